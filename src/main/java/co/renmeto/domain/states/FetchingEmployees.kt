/*
 * Singleton settings state with no payload; every reference is the same object.
 */
package co.renmeto.domain.states

object FetchingEmployees: SettingsStates()
