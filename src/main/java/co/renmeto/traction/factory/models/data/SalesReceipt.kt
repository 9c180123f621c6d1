/*
 * Holds the parts of a sales receipt as finished text, plus an optional logo bitmap; amounts and
 * dates are already strings here, so formatting happens before construction.
 */
package co.renmeto.traction.factory.models.data

import android.graphics.Bitmap

data class SalesReceipt(
    val businessLogo: Bitmap?,
    val businessName: String,
    val address: String,
    val businessPhone: String,
    val receiptTitle: String,
    val dateOfPayment: String,
    val amountPaid: String,
    val balance: String,
    val receiptNo: String,
    val paymentMethod: String,
    val customerName: String,
    val tableHeader: String,
    val salesItem: List<String>,
    val salesSummary: String,
    val total: String,
    val discount: String,
    val salesAgent: String,
    val lineBreak: String,
    val divider: String
)
