package co.valnovia.iso8583nibsslib.data.localDataSource.entity

import co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource.TransactionType
import co.valnovia.iso8583nibsslib.utils.AccountType
import co.valnovia.iso8583nibsslib.utils.NibssConstants

/**
 * A card transaction's outcome as read from the host's reply (ext.toTransactionResponse). Amounts
 * are in minor units; the card details come from the EMV data of field 55; responseDE55 is that
 * field as received, or null.
 */
data class TransactionResponse(
    val transactionType: TransactionType,
    val accountType: AccountType,
    val amount: Long,
    val additionalAmount: Long,
    val maskedPan: String,
    val cardExpiry: String,
    val cardHolder: String,
    val cardLabel: String,
    val AID: String,
    val appCryptogram: String,
    val STAN: String,
    val RRN: String,
    val authCode: String,
    val responseCode: String,
    val terminalId: String,
    val merchantId: String,
    val acquiringInstCode: String,
    val localDate_13: String,
    val localTime_12: String,
    val transactionTimeInMillis: Long,
    val responseDE55: String?
)

/**
 * The text for responseCode; a code the switch does not define gives the unknown-code text.
 */
val TransactionResponse.responseMessage: String
    get() = NibssConstants.getResponseMessageFromCode(responseCode)
