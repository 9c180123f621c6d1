/*
 * Groups card data with amounts, terminal id and processing code for one transaction.
 */
package co.renmeto.traction.utils.etop.models

data class PosTransactionData(
    val posCardData: PosCardData,
    val amountLong: Long = 0,
    val additionalAmtLong: Long = 0,
    val terminalId: String = "",
    val processingCode: String = ""
)
