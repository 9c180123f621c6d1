/*
 * StockCountStates singleton that carries no data, so every reference is the same instance.
 */
package co.renmeto.domain.states

object CountsFetched: StockCountStates()
