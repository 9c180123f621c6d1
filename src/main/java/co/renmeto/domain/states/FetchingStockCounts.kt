/*
 * Singleton stock count state with no payload, shared by every use.
 */
package co.renmeto.domain.states

object FetchingStockCounts : StockCountStates()
