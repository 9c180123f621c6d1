/*
 * Holds one transaction receipt's values as an immutable data class; every property is a String
 * except the isFailedPayment flag, so amounts and dates arrive preformatted.
 */
package co.renmeto.traction.factory.models.data

/**
 * Equality, hashCode, toString and copy are generated from all twenty constructor properties.
 */
data class TransactionReceipt(
    val businessName: String,
    val address: String,
    val status: String,
    val copyType: String,
    val terminalNo: String,
    val transactionDate: String,
    val timeOfTransaction: String,
    val cardPan: String,
    val authNo: String,
    val cardType: String,
    val rrn: String,
    val stan: String,
    val cardExpiryDate: String,
    val isFailedPayment: Boolean,
    val reasonForFailure: String,
    val amount: String,
    val starDivider: String,
    val divider: String,
    val lineBreak: String,
    val specialMessage: String,
)
