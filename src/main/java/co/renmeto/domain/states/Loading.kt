/*
 * Singleton state with no payload that extends SettingsStates and no other state hierarchy.
 */
package co.renmeto.domain.states

object Loading: SettingsStates()
