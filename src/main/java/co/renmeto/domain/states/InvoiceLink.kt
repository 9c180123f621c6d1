/*
 * Invoice state bundling an invoice and its business with PDF and payment links, either of which
 * may be null.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionInvoice

data class InvoiceLink(var invoice: TractionInvoice, var business: TractionBusiness, val pdfLink: String?, val paymentLink: String?) : InvoiceStates()
