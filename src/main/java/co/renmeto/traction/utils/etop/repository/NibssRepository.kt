/*
 * Connects the POS function contract to an ISO 8583 library, wrapping key download and card
 * purchase each in an RxJava Single. Key download turns the terminal and key configs into a
 * HostConfiguration and maps the keys the library downloads to PosKeys. A purchase builds request
 * and card data from PosTransactionData and hands a PurchaseService to the shared
 * processTransaction helper. It then converts the mapped response into a TMSPayment record. Work
 * inside fromCallable runs only when the Single is subscribed, so the caller's scheduler decides
 * the thread.
 */
package co.renmeto.traction.utils.etop.repository

import android.app.Application

import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.traction.exts.obtainAccountType
import co.renmeto.traction.main.pages.pos.enums.CardAccountTypeEnum
import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import co.renmeto.traction.utils.etop.domain.repository.PosFunctionRepository
import co.renmeto.traction.utils.etop.ext.toHostConnectionData
import co.renmeto.traction.utils.etop.ext.toHostKeys
import co.renmeto.traction.utils.etop.ext.toPosKeys
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosTransactionData
import co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource.TransactionRequestData
import co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource.TransactionType
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.responseMessage
import co.valnovia.iso8583nibsslib.data.service.KeyExchange
import co.valnovia.iso8583nibsslib.data.service.KeyExchangeImpl
import co.valnovia.iso8583nibsslib.data.service.PurchaseService
import co.valnovia.iso8583nibsslib.exception.ISOGenericException
import co.valnovia.iso8583nibsslib.ext.toTransactionResponse
import co.valnovia.iso8583nibsslib.mapper.MappedTransactionResponse
import co.valnovia.iso8583nibsslib.model.CardData
import co.valnovia.iso8583nibsslib.model.HostConfiguration
import co.valnovia.iso8583nibsslib.processor.TransactionProcessor
import co.valnovia.iso8583nibsslib.utils.AccountType

import io.reactivex.Single

/**
 * The key exchange defaults to the library's KeyExchangeImpl, and the application supplies the
 * Android context that is passed to that exchange.
 */
class NibssRepository(
    private val keyExchange: KeyExchange = KeyExchangeImpl(),
    private var application: Application
) : PosFunctionRepository {
    override fun downloadKeysAndParameters(
        terminalParam: ConfigParam, configKeyParam: ConfigKeyParam?, enableLogs: Boolean
    ): Single<PosKeys> {
        val connectionData = terminalParam.toHostConnectionData()
        // Key config is optional; when it is null, null host keys are handed to the builder.
        val connectionKeys = configKeyParam?.toHostKeys()

        val hostConfiguration =
            HostConfiguration.Builder().hostConnectionData(connectionData).hostKeys(connectionKeys)
                .enableLogs(enableLogs).build()

        return try {
            // The exchange runs on subscription, not when this method returns, and any exception
            // it throws reaches the subscriber as an error of the Single.
            Single.fromCallable {
                keyExchange.performKeyExchange(
                    hostConfiguration, application.applicationContext
                ).downloadedKeys.toPosKeys()
            }
        } catch (isoException: ISOGenericException) {
            Single.error(isoException)
        }
    }

    /**
     * Only purchases are built here; the amount is taken as a Long and the account type is derived
     * from the processing code through the private mapping below.
     */
    override fun performPurchase(posTransactionData: PosTransactionData): Single<TMSPayment> {
        val transactionRequest =
            TransactionRequestData(
                TransactionType.PURCHASE,
                amount = posTransactionData.amountLong,
                accountType = obtainAccountType(posTransactionData.processingCode)
            )
        val cardData = CardData(
            posTransactionData.posCardData.track2Data,
            posTransactionData.posCardData.iccData,
            posTransactionData.posCardData.panSequenceNumber,
            posTransactionData.posCardData.posEntryMode
        ).apply {
            // The PIN block is assigned after construction because the constructor, as called
            // here, takes only the track 2, ICC, PAN sequence and entry mode fields.
            pinBlock = posTransactionData.posCardData.pinBlock
        }
        val purchaseService =
            PurchaseService(
                cardData = cardData, transactionRequestData = transactionRequest
            )
        // The library response becomes a TMSPayment inside map, so an exception while building it
        // ends the Single with an error.
        return processTransaction(purchaseService).map {
            it.buildPaymentResponse()
        }
    }

    /**
     * Works for any TransactionProcessor: the processor builds its own transaction data, and the
     * other four arguments are passed as null.
     */
    private fun processTransaction(transactionProcessor: TransactionProcessor): Single<MappedTransactionResponse> {
        return Single.fromCallable {
            transactionProcessor.processTransaction(
                transactionProcessor.buildTransactionData(),
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * When an ISO response is present, it is converted and copied field by field, with amounts
     * turned into strings and a missing DE55 replaced by an empty string.
     */
    private fun MappedTransactionResponse.buildPaymentResponse(): TMSPayment {
        try {
            // The same responseCode fills both the response code and the status code. The issuer
            // name is sent empty.
            return isoResponse?.toTransactionResponse()?.run {
                TMSPayment(
                    AID,
                    amount.toString(),
                    responseCode,
                    "",
                    authCode,
                    RRN,
                    STAN,
                    cardHolderName = cardHolder,
                    cardExpireDate = cardExpiry,
                    maskedPan = maskedPan,
                    message = responseMessage,
                    terminalID = terminalId,
                    appLabel = cardLabel,
                    bank = "",
                    accountType = accountType.obtainAccountType(),
                    additionalAmount = additionalAmount.toString(),
                    acquiringInstCode = acquiringInstCode,
                    appCryptogram = appCryptogram,
                    authCode = authCode,
                    localDate_13 = localDate_13,
                    localTime_12 = localTime_12,
                    merchantId = merchantId,
                    responseCode = responseCode,
                    transactionTimeInMillis = transactionTimeInMillis,
                    transactionType = transactionType.name,
                    responseCode55 = responseDE55 ?: ""
                )
            } ?: TMSPayment(
                // Without an ISO response only the status message is reported
                responseCode = statusMessage
            )
        } catch (error: Throwable) {
            // Any failure is rethrown as a plain Throwable that carries only the localized
            // message, so the original exception type and stack trace are not kept.
            throw Throwable(error.localizedMessage)
        }
    }

    /**
     * The code is compared with the enum's processing codes in order. A match for DEFAULT gives
     * DEFAULT_UNSPECIFIED and a match for SAVINGS gives SAVINGS. Every other code, including an
     * empty or unknown one, falls through to CURRENT.
     */
    private fun obtainAccountType(processingCode: String): AccountType {
        return if (processingCode == CardAccountTypeEnum.DEFAULT.processingCode) AccountType.DEFAULT_UNSPECIFIED
        else if (processingCode == CardAccountTypeEnum.SAVINGS.processingCode) AccountType.SAVINGS
        else AccountType.CURRENT
    }
}
