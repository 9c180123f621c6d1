/*
 * Open base type under DataStates from which stock count states derive.
 */
package co.renmeto.domain.states

open class StockCountStates : DataStates()
