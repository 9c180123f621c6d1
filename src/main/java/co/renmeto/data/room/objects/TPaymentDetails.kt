/*
 * Holds payment details with empty or zero defaults.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * Properties are val, so changes need a new instance.
 */
open class TPaymentDetails(
        val channel: String = "",
        val cardType: String = "",
        val cardNumber: String = "",
        val paymentReceipt: String = "",
        val receiptUrl: String = "", // url to receipt document
        val amountPaid: Double = 0.0 // amount paid
): Serializable
