/*
 * A subclass hands over card and request data through buildTransactionData, and the caller passes
 * that data to processTransaction. processTransaction resolves connection, keys and config from
 * its arguments or from the library database, then calls buildRequest to fill a 0200 message.
 * buildRequest derives PAN, expiry and service code from track 2 and uses fixed defaults for every
 * field that additionalTransParams leaves null. The session key is put on the request, not on the
 * HostConfiguration, and TransactionImpl sends it and maps the reply. A key exchange must have
 * stored connection, keys and config before a call that passes nulls.
 */
package co.valnovia.iso8583nibsslib.processor

import co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource.OriginalDataElements
import co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource.TransactionRequestData
import co.valnovia.iso8583nibsslib.app.PosTransactionLib
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys
import co.valnovia.iso8583nibsslib.data.service.TransactionImpl
import co.valnovia.iso8583nibsslib.exception.ISOGenericException
import co.valnovia.iso8583nibsslib.ext.toHostConnectionData
import co.valnovia.iso8583nibsslib.mapper.MappedTransactionResponse
import co.valnovia.iso8583nibsslib.model.CardData
import co.valnovia.iso8583nibsslib.model.HostConfiguration
import co.valnovia.iso8583nibsslib.model.ISORequestMsg
import co.valnovia.iso8583nibsslib.utils.DataElements
import co.valnovia.iso8583nibsslib.utils.ISO8583Utils
import co.valnovia.iso8583nibsslib.utils.NibssConstants

import java.util.Locale

import org.jpos.iso.ISOUtil

/**
 * Builds a card transaction request (MTI 0200) from the card and request data of
 * buildTransactionData, sends it with the session key of the last key exchange and returns the
 * mapped reply.
 */
abstract class TransactionProcessor {

    /**
     * processTransaction does not call this itself, so the caller passes its result in as data.
     */
    abstract fun buildTransactionData(): TransactionProcessorData

    /**
     * A null connectionData, transactionKeys or configData is read from the database that the last
     * key exchange filled; with neither, nothing is sent and ISOGenericException is thrown. A null
     * enableLogs leaves the logs off.
     */
    @Throws(ISOGenericException::class)
    fun processTransaction(
        data: TransactionProcessorData,
        connectionData: ConnectionData?,
        transactionKeys: TransactionKeys?,
        configData: ConfigData?,
        enableLogs: Boolean?
    ): MappedTransactionResponse {
        // INSTANCE is nullable. With no database, each missing argument stays null, and the check
        // below throws before anything is built.
        val db = PosTransactionLib.INSTANCE
        val connection = connectionData ?: db?.connectionDataDao()?.getConnectionData()
        val keys = transactionKeys ?: db?.transactionKeysDao()?.getTransactionKeys()
        val config = configData ?: db?.configDataDao()?.getConfigData()
        if (connection == null || keys == null || config == null) {
            throw ISOGenericException("No terminal keys or parameters: perform a key exchange first")
        }
        // Only connection data and the log flag go in. With no HostKeys, the component-key getters
        // return null, and the session key travels on the request instead.
        val hostConfiguration = HostConfiguration.Builder()
            .hostConnectionData(connection.toHostConnectionData())
            .enableLogs(enableLogs ?: false)
            .build()
        // The terminal ID comes from the stored connection data, not from the request data.
        val request = buildRequest(data, connection.terminalId, config)
        // Set after building, because buildRequest never sees the keys.
        request.sessionKey = keys.sessionKey
        return TransactionImpl().performISOTransaction(hostConfiguration, request)
    }

    private fun buildRequest(data: TransactionProcessorData, terminalId: String, config: ConfigData): ISORequestMsg {
        val card = data.cardData
        val request = data.transactionRequestData
        val extra = request.additionalTransParams
        // Track 2 equivalent data from a chip uses D as separator and may end in F padding.
        val track2 = card.track2Data.uppercase(Locale.US).replace('D', '=').trimEnd('F')
        // Example: 4111111111111111D29122011234567890F becomes 4111111111111111=29122011234567890,
        // so pan is 4111111111111111 and afterSeparator is 29122011234567890. Field 14 is then
        // 2912 and field 40 is 201. Without a separator, pan is the whole string and fields 14 and
        // 40 are empty.
        val pan = track2.substringBefore('=')
        val afterSeparator = track2.substringAfter('=', "")
        // STAN and local time are read once, so the default RRN (local time followed by STAN, e.g.
        // 103015 + 000123 = 103015000123) agrees with fields 11 and 12.
        val stan = extra?.stanF11 ?: ISO8583Utils.getStan()
        val localTime = extra?.localTimeF12 ?: ISO8583Utils.getISOTransactionTime()
        return ISORequestMsg().apply {
            setMTI(NibssConstants.MTI.TRANSACTION_REQUEST_MTI)
            setString(DataElements.PRIMARY_ACCOUNT_NUMBER_2, pan)
            // Six digits: the type's two digits, the account code (SAVINGS gives 10) and 00.
            setString(
                DataElements.PROCESSING_CODE_3,
                request.transactionType.processingCode + request.accountType.code + "00"
            )
            // Zero-padded to twelve digits, e.g. 9900 becomes 000000009900.
            setString(DataElements.AMOUNT_TRANSACTION_4, String.format(Locale.US, "%012d", request.amount))
            setString(
                DataElements.TRANSMISSION_DATE_TIME_7,
                extra?.transmissionDateF7 ?: ISO8583Utils.getISOTransactionDateTime()
            )
            setString(DataElements.SYSTEMS_TRACE_AUDIT_NUMBER_11, stan)
            setString(DataElements.TIME_LOCAL_TRANSACTION_12, localTime)
            setString(DataElements.DATE_LOCAL_TRANSACTION_13, extra?.localDateF13 ?: ISO8583Utils.getISOTransactionDate())
            setString(DataElements.DATE_EXPIRATION_14, afterSeparator.take(4))
            setString(DataElements.MERCHANT_TYPE_18, config.merchantCategoryCode)
            // A blank entry mode falls back to 051.
            setString(DataElements.POS_ENTRY_MODE_MANDATORY_22, card.posEntryMode.ifBlank { "051" })
            // The last three characters are zero-padded on the left, e.g. "1" or "01" gives 001. A
            // blank sequence number stays empty.
            setString(DataElements.CARD_SEQUENCE_NUMBER_23, card.panSequenceNumber.trim().takeLast(3).let {
                if (it.isEmpty()) it else it.padStart(3, '0')
            })
            setString(DataElements.POS_CONDITION_CODE_25, extra?.posConditionCodeF25 ?: "00")
            setString(DataElements.POS_PIN_CAPTURE_CODE_26, extra?.pinCaptureModeF26 ?: "04")
            // The default is sign C followed by eight zeros.
            setString(DataElements.AMOUNT_TRANSACTION_FEE_28, extra?.amountTransactionFeeF28 ?: "C00000000")
            // The acquirer is identified by the card's BIN.
            setString(DataElements.ACQUIRING_INSTITUTION_ID_CODE_32, pan.take(6))
            setString(DataElements.TRACK_2_DATA_35, track2)
            setString(DataElements.RETRIEVAL_REFERENCE_NUMBER_37, extra?.rrnF37 ?: (localTime + stan))
            setString(DataElements.SERVICE_RESTRICTION_CODE_40, afterSeparator.drop(4).take(3))
            setString(DataElements.CARD_ACCEPTOR_TERMINAL_ID_41, terminalId)
            setString(DataElements.CARD_ACCEPTOR_ID_CODE_42, config.cardAcceptorIdCode)
            // Cut to 40 characters, however long the stored name and location are.
            setString(DataElements.CARD_ACCEPTOR_NAME_LOCATION_43, config.merchantNameAndLocation.take(40))
            setString(DataElements.CURRENCY_CODE_49, config.currencyCode)
            // The hex PIN block is sent as raw bytes. Field 52 is left out when the block is null
            // or blank.
            card.pinBlock?.takeIf { it.isNotBlank() }?.let { setByte(DataElements.PIN_DATA_52, ISOUtil.hex2byte(it)) }
            // Field 54 is sent only when otherAmount is positive. Example: savings, currency 566,
            // amount 500 gives 1040566C000000000500.
            if (request.otherAmount > 0) {
                // One block: account type, amount type 40 (cash), currency, sign, amount.
                setString(
                    DataElements.ADDITIONAL_AMOUNTS_54,
                    request.accountType.code + "40" + config.currencyCode + "C" +
                        String.format(Locale.US, "%012d", request.otherAmount)
                )
            }
            setString(DataElements.INTEGRATED_CIRCUIT_CARD_SYSTEM_RELATED_DATA_55, card.iccData)
            request.echoData?.let { setString(DataElements.TRANSPORT_ECHO_DATA_59, it) }
            // Field 90 joins the original MTI, STAN and transmission time with the two institution
            // codes, each zero-padded to 11 characters, e.g. 123456 becomes 00000123456.
            request.originalDataElements?.let { setString(DataElements.ORIGINAL_DATA_ELEMENTS_90, it.toField90()) }
            // The default POS data code applies when the caller gives none.
            setString(DataElements.POS_DATA_CODE_123, extra?.posDataCodeF123 ?: "510101511344101")
        }
    }

    private fun OriginalDataElements.toField90() =
        originalTransactionMti + originalStan + originalTransmissionDateTime +
            originalAcquiringInstCode.padStart(11, '0') + originalForwardingInstCode.padStart(11, '0')

    /**
     * The card and request data of one transaction.
     */
    class TransactionProcessorData(
        val cardData: CardData,
        val transactionRequestData: TransactionRequestData
    )
}
