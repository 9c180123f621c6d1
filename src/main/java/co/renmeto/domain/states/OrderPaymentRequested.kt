/*
 * An OnlineOrderStates value with one message; the same message means equal values.
 */
package co.renmeto.domain.states

data class OrderPaymentRequested(val message: String = "") : OnlineOrderStates()
