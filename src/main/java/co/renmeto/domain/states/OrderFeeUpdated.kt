/*
 * OnlineOrderStates case that carries a message plus a fee and a new total, and either of those
 * two may be null.
 */
package co.renmeto.domain.states

data class OrderFeeUpdated(val message: String, val fee: Float?, val newTotal: String?): OnlineOrderStates()
