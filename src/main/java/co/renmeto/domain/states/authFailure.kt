/*
 * Password reset state whose mutable message falls back to a default text.
 */
package co.renmeto.domain.states

data class authFailure(var message: String = "unable to authenticate user") : PasswordResetStates()
