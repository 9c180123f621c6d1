/*
 * StockCountStates singleton with no data, one instance for every use.
 */
package co.renmeto.domain.states

object CountDeleted: StockCountStates()
