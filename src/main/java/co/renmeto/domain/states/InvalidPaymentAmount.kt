package co.renmeto.domain.states

/**
 * A payment above the outstanding amount of an invoice or an order.
 */
data class InvalidPaymentAmount(val message: String = "") : InvoiceStates()
