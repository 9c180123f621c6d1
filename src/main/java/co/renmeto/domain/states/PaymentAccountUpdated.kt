/*
 * Payload-free SettingsStates singleton, so every use refers to the same instance.
 */
package co.renmeto.domain.states

object PaymentAccountUpdated : SettingsStates()
