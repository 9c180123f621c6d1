/*
 * Open base type under DataStates from which TMSStates subtypes derive.
 */
package co.renmeto.domain.states

open class TMSStates : DataStates()
