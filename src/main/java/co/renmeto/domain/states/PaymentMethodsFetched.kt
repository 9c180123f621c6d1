/*
 * PaymentStates result holding a fetched list of strings, which may be null.
 */
package co.renmeto.domain.states

data class PaymentMethodsFetched(val data: List<String>?) : PaymentStates()
