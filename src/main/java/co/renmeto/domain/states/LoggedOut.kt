/*
 * Singleton SettingsStates case with no payload, and every reference shares one instance.
 */
package co.renmeto.domain.states

object LoggedOut : SettingsStates()
