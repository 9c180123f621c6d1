/*
 * Password-reset state whose message falls back to a fixed text when none is passed.
 */
package co.renmeto.domain.states

data class resetFailed(val message: String = "unable to reset password"): PasswordResetStates()
