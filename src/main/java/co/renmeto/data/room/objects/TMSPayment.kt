/*
 * Holds one card-payment result as flat fields with defaults, so any field left out when it is
 * built becomes an empty string, a null or zero. Being Serializable, the whole object can be
 * passed between components. toExternalPOSPayment copies seventeen of its fields into a fresh
 * ExternalPOSPayment and renames several of them along the way.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * Defaults let a caller fill only the fields it has: nuban and authcode default to null,
 * transactionTimeInMillis to zero and every other field to an empty string.
 */
data class TMSPayment(
    val aid: String = "",
    val amount: String = "",
    val statuscode: String = "",
    val nuban: String? = null,
    val authcode: String? = null,
    val rrn: String = "",
    val stan: String = "",
    val appLabel: String = "",
    val datetime: String = "",
    val cardHolderName: String = "",
    val cardExpireDate: String = "",
    val maskedPan: String = "",
    val message: String = "",
    val pinType: String = "",
    val terminalID: String = "",
    val cardType: String = "",
    val bank: String = "",
    val accountType: String = "",
    val additionalAmount: String = "",
    val acquiringInstCode: String = "",
    val appCryptogram: String = "",
    val authCode: String = "",
    val localDate_13: String = "",
    val localTime_12: String = "",
    val merchantId: String = "",
    val originalForwardingInstCode: String = "",
    val responseCode: String = "",
    val transactionTimeInMillis: Long = 0,
    val transactionType: String = "",
    val transmissionDateTime: String = "",
    val tvr: String = "",
    val tsi: String = "",
    val deviceName: String = "",
    val appVersion: String = "",
    val responseCode55: String = "",
    val additionalAmount54: String = "",
) : Serializable {
    /**
     * Each call builds a new ExternalPOSPayment, and its other fields keep whatever its
     * no-argument constructor sets. Fields such as merchantId, tvr and transactionTimeInMillis are
     * not carried over.
     */
    fun toExternalPOSPayment() : ExternalPOSPayment{
        val payment = ExternalPOSPayment()

        payment.aid = aid
        payment.amount = amount
        payment.appLabel = appLabel
        // The nullable lowercase authcode is copied here rather than the non-null authCode field,
        // so a null passes straight into the result.
        payment.authCode = authcode
        payment.cardExpireDate = cardExpireDate
        payment.cardHolderName = cardHolderName
        payment.dateTime = datetime
        payment.maskedPan = maskedPan
        payment.message = message
        payment.nuban = nuban
        payment.pinType = pinType
        payment.rrn = rrn
        payment.stan = stan
        payment.statusCode = statuscode
        payment.terminalId = terminalID
        // Names differ between the two types here, as with terminalID to terminalId, datetime to
        // dateTime and statuscode to statusCode.
        payment.bankName = bank
        payment.cardType = cardType

        return payment
    }

}
