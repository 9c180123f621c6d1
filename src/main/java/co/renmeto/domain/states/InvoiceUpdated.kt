/*
 * Invoice state with the same fields as InvoiceCreated: a mutable id, a payment option and a
 * justSave flag.
 */
package co.renmeto.domain.states

data class InvoiceUpdated(var invoiceId: String, var payOpt: String, var justSave: Boolean) : InvoiceStates()
