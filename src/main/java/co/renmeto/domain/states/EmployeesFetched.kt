/*
 * Singleton settings state with no payload, so an identity check is enough to match it.
 */
package co.renmeto.domain.states

object EmployeesFetched : SettingsStates()
