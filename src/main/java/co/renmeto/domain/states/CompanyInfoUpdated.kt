/*
 * SettingsStates singleton with no fields, so all references share one object.
 */
package co.renmeto.domain.states

object CompanyInfoUpdated: SettingsStates()
