/*
 * Singleton password reset state with no payload, paired with authFailure.
 */
package co.renmeto.domain.states

object authSuccess:PasswordResetStates()
