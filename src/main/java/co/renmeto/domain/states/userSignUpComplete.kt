/*
 * Object with no payload, declared as a case of PasswordResetStates and shared as one instance.
 */
package co.renmeto.domain.states

object userSignUpComplete: PasswordResetStates()
