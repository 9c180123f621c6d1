/*
 * Settings state with a message that defaults to an empty string.
 */
package co.renmeto.domain.states

data class InviteFailed(val message: String = "") : SettingsStates()
