/*
 * Settings state with a required message and an optional, mutable, untyped extra value.
 */
package co.renmeto.domain.states

data class FailedOperation(val message: String, var data: Any? = null) : SettingsStates()
