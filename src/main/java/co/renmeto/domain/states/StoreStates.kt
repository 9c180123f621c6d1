/*
 * Open base type under DataStates from which store states derive.
 */
package co.renmeto.domain.states

open class StoreStates : DataStates()
