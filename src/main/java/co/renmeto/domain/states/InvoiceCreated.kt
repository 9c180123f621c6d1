/*
 * Invoice state with a mutable id, a payment option and a justSave flag.
 */
package co.renmeto.domain.states

data class InvoiceCreated(var invoiceId: String, var payOpt: String, var justSave: Boolean) : InvoiceStates()
