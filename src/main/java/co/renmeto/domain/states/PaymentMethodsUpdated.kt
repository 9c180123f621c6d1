/*
 * PaymentStates result that pairs a nullable string list with a non-null message.
 */
package co.renmeto.domain.states

data class PaymentMethodsUpdated(val data: List<String>?, val message: String) : PaymentStates()
