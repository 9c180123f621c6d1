/*
 * An AuthStates value carrying a message; copy can change that message.
 */
package co.renmeto.domain.states

data class InvalidOtp(val message: String = "") : AuthStates()
