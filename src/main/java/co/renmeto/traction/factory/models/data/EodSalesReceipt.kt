/*
 * Holds an EOD sales receipt as data: an optional logo Bitmap that defaults to null, preformatted
 * strings for title, business, stores, date, table header, divider and line break, one nullable
 * string per sale, and the count and total kept as strings.
 */
package co.renmeto.traction.factory.models.data

import android.graphics.Bitmap

data class EodSalesReceipt(
    val logo: Bitmap? = null,
    val receiptTitle: String,
    val businessName: String,
    val stores: String,
    val eodDate: String,
    val tableHeader: String,
    val sales: List<String?>,
    val salesCount: String,
    val totalSalesAmount: String,
    val divider: String,
    val lineBreak: String,
)
