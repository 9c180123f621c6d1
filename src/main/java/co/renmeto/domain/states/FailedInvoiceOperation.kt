/*
 * An InvoiceStates value carrying one message, empty when none is given.
 */
package co.renmeto.domain.states

data class FailedInvoiceOperation(val message: String = "") : InvoiceStates()
