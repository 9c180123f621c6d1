/*
 * Open base for registration states, which passes null to the DataStates constructor.
 */
package co.renmeto.domain.states

open class RegisterStates : DataStates(null)
