/*
 * Invoice state holding a list of invoices from the Room object types.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionInvoice

data class InvoiceLoaded(var invoices: List<TractionInvoice>): InvoiceStates()
