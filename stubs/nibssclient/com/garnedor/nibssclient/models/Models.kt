// Stand-in for the NIBSS card switch client's models (com.garnedor.nibssclient.models): the
// requests the app builds and the replies it reads.
package com.garnedor.nibssclient.models

data class ConfigurationParams(val nibbsTerminalId: String, val serialNo: String)

/** The terminal keys: the clear master key, the PIN key under the master key, and the clear PIN key. */
data class KeyHolder(val masterKey: String?, val pinKey: String?, val clearPinKey: String?)

data class CardData(
    val iccData: String,
    val track2Data: String,
    val panSequenceNumber: String,
    val posEntryMode: String
)

enum class TransactionType { PURCHASE }

enum class IsoAccountType { DEFAULT_UNSPECIFIED, SAVINGS, CURRENT }

data class MakePaymentParams(
    val nibssTerminalId: String,
    val amount: Long,
    val otherAmount: Long,
    val cardData: CardData,
    val transactionType: TransactionType,
    val accountType: IsoAccountType
)

data class TransactionResponse(
    val responseCode: String,
    val amount: Long,
    val terminalId: String,
    val stan: String,
    val rrn: String,
    val authCode: String,
    val maskedPan: String,
    val cardExpiry: String,
    val accountType: IsoAccountType,
    val transactionTimeInMillis: Long,
    val localDate_13: String,
    val localTime_12: String,
    val aid: String = "",
    val cardLabel: String = "",
    val cardHolder: String = "",
    val acquiringInstCode: String = "",
    val appCryptogram: String = "",
    val merchantId: String = "",
    val responseDE55: String? = null
)

/** The ISO 8583 meaning of the reply's response code. */
val TransactionResponse.responseMessage: String
    get() = when (responseCode) {
        "00" -> "Approved"
        "14" -> "Invalid card number"
        "54" -> "Expired card"
        else -> "Declined ($responseCode)"
    }
