/*
 * StockCountStates value that holds a nullable string declared var, so it stays reassignable.
 */
package co.renmeto.domain.states

data class CountCreated(var data: String?): StockCountStates()
