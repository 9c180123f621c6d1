/*
 * Holds an end-of-day receipt's content as immutable values: an optional logo bitmap, text fields,
 * and one string per transaction line.
 */
package co.renmeto.traction.factory.models.data

import android.graphics.Bitmap

/**
 * Only logo has a default, so callers may omit it; every other field must be supplied.
 */
data class EodTransactionReceipt(
    val logo: Bitmap? = null,
    val receiptTitle: String,
    val businessName: String,
    val stores: String,
    val eodDate: String,
    val tableHeader: String,
    val transactions: List<String>,
    val totalApproved: String,
    val approvedAmount: String,
    val amountPOS: String,
    val amountBankTransfer: String,
    val amountOnline: String,
    val divider: String,
    val lineBreak: String
)
