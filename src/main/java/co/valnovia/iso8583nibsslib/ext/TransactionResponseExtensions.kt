package co.valnovia.iso8583nibsslib.ext

import co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource.TransactionType
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionResponse
import co.valnovia.iso8583nibsslib.utils.AccountType
import co.valnovia.iso8583nibsslib.utils.DataElements

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Reads a transaction reply keyed by field number (as MappedTransactionResponse.isoResponse holds
 * it). Fields the reply lacks give empty values or 0.
 */
fun Map<String, String>.toTransactionResponse(): TransactionResponse {
    val field = { number: Int -> this[number.toString()].orEmpty() }
    val track2 = field(DataElements.TRACK_2_DATA_35).uppercase(Locale.US).replace('D', '=')
    val pan = field(DataElements.PRIMARY_ACCOUNT_NUMBER_2).ifEmpty { track2.substringBefore('=') }
    val processingCode = field(DataElements.PROCESSING_CODE_3)
    val emvTags = parseEmvTags(field(DataElements.INTEGRATED_CIRCUIT_CARD_SYSTEM_RELATED_DATA_55))
    return TransactionResponse(
        transactionType = TransactionType.values().firstOrNull { it.processingCode == processingCode.take(2) }
            ?: TransactionType.PURCHASE,
        accountType = AccountType.fromCode(processingCode.drop(2).take(2)),
        amount = field(DataElements.AMOUNT_TRANSACTION_4).toLongOrNull() ?: 0L,
        // Field 54 is made of 20-character blocks: account type, amount type, currency, sign, amount.
        additionalAmount = field(DataElements.ADDITIONAL_AMOUNTS_54).take(20).drop(8).toLongOrNull() ?: 0L,
        maskedPan = if (pan.length > 10) pan.take(6) + "*".repeat(pan.length - 10) + pan.takeLast(4) else pan,
        cardExpiry = field(DataElements.DATE_EXPIRATION_14).ifEmpty { track2.substringAfter('=', "").take(4) },
        cardHolder = emvTags["5F20"]?.let { hexToText(it) }.orEmpty(),
        cardLabel = emvTags["50"]?.let { hexToText(it) }.orEmpty(),
        AID = emvTags["4F"] ?: emvTags["84"] ?: emvTags["9F06"].orEmpty(),
        appCryptogram = emvTags["9F26"].orEmpty(),
        STAN = field(DataElements.SYSTEMS_TRACE_AUDIT_NUMBER_11),
        RRN = field(DataElements.RETRIEVAL_REFERENCE_NUMBER_37),
        authCode = field(DataElements.AUTHORIZATION_CODE_38).trim(),
        responseCode = field(DataElements.RESPONSE_CODE_39),
        terminalId = field(DataElements.CARD_ACCEPTOR_TERMINAL_ID_41),
        merchantId = field(DataElements.CARD_ACCEPTOR_ID_CODE_42).trim(),
        acquiringInstCode = field(DataElements.ACQUIRING_INSTITUTION_ID_CODE_32),
        localDate_13 = field(DataElements.DATE_LOCAL_TRANSACTION_13),
        localTime_12 = field(DataElements.TIME_LOCAL_TRANSACTION_12),
        transactionTimeInMillis = localTimeInMillis(
            field(DataElements.DATE_LOCAL_TRANSACTION_13),
            field(DataElements.TIME_LOCAL_TRANSACTION_12)
        ),
        responseDE55 = this[DataElements.INTEGRATED_CIRCUIT_CARD_SYSTEM_RELATED_DATA_55.toString()]
    )
}

/**
 * Fields 13 (MMdd) and 12 (HHmmss) carry no year: the current one is taken. Without them, now.
 */
private fun localTimeInMillis(mmdd: String, hhmmss: String): Long {
    val year = Calendar.getInstance().get(Calendar.YEAR)
    return try {
        SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse("$year$mmdd$hhmmss")!!.time
    } catch (e: ParseException) {
        System.currentTimeMillis()
    }
}

/**
 * BER-TLV as hex: tag (more bytes follow while the low five bits of the first are all set, then
 * while bit 8 is set), length (short form, or 81/82 and one or two length bytes), value. The
 * values of constructed tags are read for their inner tags too. Stops at malformed data.
 */
private fun parseEmvTags(hex: String, into: MutableMap<String, String> = HashMap()): Map<String, String> {
    val data = hex.uppercase(Locale.US)
    var i = 0
    while (i + 4 <= data.length) {
        val first = data.substring(i, i + 2).toIntOrNull(16) ?: return into
        var tagEnd = i + 2
        if (first and 0x1F == 0x1F) {
            do {
                val next = data.substring(tagEnd, minOf(tagEnd + 2, data.length)).toIntOrNull(16) ?: return into
                tagEnd += 2
            } while (next and 0x80 != 0 && tagEnd + 2 <= data.length)
        }
        val tag = data.substring(i, tagEnd)
        var lengthByte = data.substring(tagEnd, minOf(tagEnd + 2, data.length)).toIntOrNull(16) ?: return into
        var valueStart = tagEnd + 2
        if (lengthByte and 0x80 != 0) {
            val count = lengthByte and 0x7F
            lengthByte = data.substring(valueStart, minOf(valueStart + 2 * count, data.length)).toIntOrNull(16) ?: return into
            valueStart += 2 * count
        }
        val valueEnd = valueStart + 2 * lengthByte
        if (valueEnd > data.length) return into
        val value = data.substring(valueStart, valueEnd)
        into[tag] = value
        if (first and 0x20 != 0) parseEmvTags(value, into)
        i = valueEnd
    }
    return into
}

private fun hexToText(hex: String): String =
    hex.chunked(2).mapNotNull { it.toIntOrNull(16)?.toChar() }.joinToString("").trim()
