/*
 * Singleton settings state with no payload; every use shares one instance.
 */
package co.renmeto.domain.states

object FetchingPaymentAccounts : SettingsStates()
