/*
 * Singleton SettingsStates value with no data, shared as one instance and compared by identity.
 */
package co.renmeto.domain.states

object AccountVerified: SettingsStates()
