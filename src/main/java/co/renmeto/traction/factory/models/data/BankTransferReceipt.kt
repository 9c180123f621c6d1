/*
 * Holds a bank transfer receipt as plain strings, including amount, date and a lineBreak value,
 * with no formatting or checks done here.
 */
package co.renmeto.traction.factory.models.data

data class BankTransferReceipt(
    val merchantName: String,
    val address: String,
    val amount: String,
    val date: String,
    val sourceBank: String,
    val accountName: String,
    val status: String,
    val remark: String,
    val lineBreak: String,
)
