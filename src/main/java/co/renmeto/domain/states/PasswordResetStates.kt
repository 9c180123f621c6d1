/*
 * Open base for password reset states, which passes null to the DataStates constructor.
 */
package co.renmeto.domain.states

open class PasswordResetStates : DataStates(null)
