package co.renmeto.data.room.objects

import co.renmeto.data.utils.Constants
import java.io.Serializable

/**
 * One wallet transaction as the wallet screens list and detail it.
 */
data class WalletTransaction(
    val title: String = "",
    val status: String = "",
    val amount: Double = 0.0,
    val isCredit: Boolean = false,
    val transactionType: String? = null,
    val createdOn: String? = null,
    val refNo: String? = null,
    val accNumber: String? = null,
    val accountName: String? = null,
    val bank: String? = null,
    val pdfLink: String? = null
) : Serializable

/**
 * The label shown for a raw transaction type name, e.g. "WalletToBank" gives "Transfer"; a name
 * without a label is shown as it is.
 */
fun transactionTypeLabel(type: String?): String = when (type) {
    Constants.WALLET_TO_WALLET -> Constants.FORMATTED_WALLET_TO_WALLET
    Constants.WALLET_TO_BANK -> Constants.FORMATTED_WALLET_TO_BANK
    Constants.TRANSFER_FEE -> Constants.FORMATTED_TRANSFER_FEE
    else -> type ?: ""
}
