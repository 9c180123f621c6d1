/*
 * An AuthStates value with a single message string, defaulting to empty.
 */
package co.renmeto.domain.states

data class FailedToSendOtp(val message: String = "") : AuthStates()
