/*
 * Singleton settings state with no data, so every use shares one instance.
 */
package co.renmeto.domain.states

object InviteSent : SettingsStates()
