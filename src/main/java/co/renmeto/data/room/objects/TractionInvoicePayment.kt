/*
 * Serializable invoice payment record whose fields all default, so it can be built with no
 * arguments.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionInvoicePayment(
    var id: String = "",
    var date: String = "",
    var name: String = "",
    var currency: String = "",
    var amount: Double = 0.0
) : Serializable
