/*
 * Singleton password-reset state with no data attached, shared by every caller.
 */
package co.renmeto.domain.states

object passwordResetted: PasswordResetStates()
