/*
 * Open base that passes null to DataStates, so subclasses inherit that null argument.
 */
package co.renmeto.domain.states

open class RequestTerminalStates : DataStates(null)
