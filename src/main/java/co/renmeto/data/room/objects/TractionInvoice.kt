/*
 * Serializable invoice aggregate holding client, dates, statuses, notes and payment options, plus
 * nested balance, type, milestones, line items and payments, each kept as its own object type.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * Each instance gets its own new empty lists and its own fresh note, balance and type objects, so
 * instances never share these defaults. Balance and type are nullable yet start non-null.
 */
open class TractionInvoice(
    var id: String = "",
    var business_id: String = "",
    var client_id: String = "",
    var createdAt: String = "",
    var due_date: String = "",
    var invoice_status: String = "",
    var order_status: String = "",
    var order_note: String = "",
    var payment_option: String = "",
    var pdfLink: String = "",
    var note: TractionInvoiceNote = TractionInvoiceNote(),
    var title: String = "",
    var paymentMethods: MutableList<String> = ArrayList(),
    var sn: Int = 0,
    var order_percent: Int = 0,
    var sent: Boolean = false,
    var opened: Boolean = false,
    var overdue: Boolean = false,
    var owing: Boolean = false,
    var balance: TractionInvoiceBalance? = TractionInvoiceBalance(),
    var type: TractionInvoiceType? = TractionInvoiceType(),
    var milestone: MutableList<TractionInvoiceMilestone> = ArrayList(),
    var items: MutableList<TractionInvoiceItems> = ArrayList(),
    var payment: MutableList<TractionInvoicePayment> = ArrayList(),
    var storeId: String = "",
    var storeName: String = ""
) : Serializable
