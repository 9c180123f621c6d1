/*
 * Implements PosFunctionRepository on top of NibssApiWrapper, which does the terminal
 * configuration and payment work. downloadKeysAndParameters configures the terminal and turns the
 * returned KeyHolder into PosKeys. performPurchase turns PosTransactionData into MakePaymentParams
 * and the returned TransactionResponse into a TMSPayment. Both return RxJava Singles and convert
 * inside map, so the conversion runs only when the wrapper's Single emits. Errors from the wrapper
 * pass on to the subscriber unchanged.
 */
package co.renmeto.traction.utils.etop.repository

import android.app.Application

import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.traction.exts.formatToCitiServeNairaAmount
import co.renmeto.traction.exts.toTractionDateFormatWithZ
import co.renmeto.traction.main.pages.pos.enums.CardAccountTypeEnum
import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import co.renmeto.traction.utils.etop.domain.repository.PosFunctionRepository
import co.renmeto.traction.utils.etop.models.PosCardData
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosTransactionData

import com.garnedor.nibssclient.models.CardData
import com.garnedor.nibssclient.models.ConfigurationParams
import com.garnedor.nibssclient.models.IsoAccountType
import com.garnedor.nibssclient.models.KeyHolder
import com.garnedor.nibssclient.models.MakePaymentParams
import com.garnedor.nibssclient.models.TransactionResponse
import com.garnedor.nibssclient.models.responseMessage
import com.garnedor.nibssclient.models.TransactionType
import com.garnedor.nibssclient.service.NibssApiWrapper

import io.reactivex.Single

/**
 * The only state kept is the Application, whose applicationContext is passed to every wrapper
 * call. Nothing is kept between calls.
 */
class NetPlusRepository(
    private val application: Application
) : PosFunctionRepository {

    override fun downloadKeysAndParameters(
        terminalParam: ConfigParam,
        configKeyParam: ConfigKeyParam?,
        enableLogs: Boolean
    ): Single<PosKeys> {
        // Only terminalId and serialNo are read from terminalParam. The result is built by
        // toPosKeys once the wrapper's Single succeeds.
        return NibssApiWrapper.configureTerminal(
            application.applicationContext,
            ConfigurationParams(
                nibbsTerminalId = terminalParam.terminalId,
                serialNo = terminalParam.serialNo
            )
        ).map { toPosKeys(it) }
    }

    override fun performPurchase(posTransactionData: PosTransactionData): Single<TMSPayment> {
        // The transaction type is always PURCHASE and otherAmount is always 0. The account type
        // comes from the processing code through obtainAccountType. On success,
        // buildNetPlusTMSPayment renders the amount with toString before
        // formatToCitiServeNairaAmount. That mapping also puts cardLabel into both appLabel and
        // cardType, and authCode into both authcode and authCode.
        return NibssApiWrapper.makePayment(
            context = application.applicationContext,
            MakePaymentParams(
                nibssTerminalId = posTransactionData.terminalId,
                amount = posTransactionData.amountLong,
                otherAmount = 0L,
                cardData = toCardData(posTransactionData.posCardData),
                transactionType = TransactionType.PURCHASE,
                accountType = obtainAccountType(posTransactionData.processingCode)
            )
        ).map { buildNetPlusTMSPayment(it) }
    }

    /**
     * Copies the four card fields one to one. The data is not changed or checked here.
     */
    private fun toCardData(posCardData: PosCardData) =
        CardData(
            iccData = posCardData.iccData,
            track2Data = posCardData.track2Data,
            panSequenceNumber = posCardData.panSequenceNumber,
            posEntryMode = posCardData.posEntryMode
        )

    private fun obtainAccountType(processingCode: String): IsoAccountType {
        // Compares whole strings with equals, and the first branch that matches wins. So if
        // DEFAULT and SAVINGS ever shared a processing code, that code would map to
        // DEFAULT_UNSPECIFIED.
        return when (processingCode) {
            CardAccountTypeEnum.DEFAULT.processingCode -> {
                IsoAccountType.DEFAULT_UNSPECIFIED
            }
            CardAccountTypeEnum.SAVINGS.processingCode -> {
                IsoAccountType.SAVINGS
            }
            else -> {
                // Any code that matches neither branch becomes CURRENT, including an empty string.
                IsoAccountType.CURRENT
            }
        }
    }

    /**
     * A null responseDE55 becomes an empty string. Fields the response has no value for are set to
     * blank strings, or to null for nuban.
     */
    private fun buildNetPlusTMSPayment(transactionResponse: TransactionResponse) =
        TMSPayment(
            aid = transactionResponse.aid,
            amount = formatToCitiServeNairaAmount(transactionResponse.amount.toString()),
            statuscode = transactionResponse.responseCode,
            nuban = null,
            authcode = transactionResponse.authCode,
            rrn = transactionResponse.rrn,
            stan = transactionResponse.stan,
            appLabel = transactionResponse.cardLabel,
            datetime = transactionResponse.transactionTimeInMillis.toTractionDateFormatWithZ(),
            cardHolderName = transactionResponse.cardHolder,
            cardExpireDate = transactionResponse.cardExpiry,
            maskedPan = transactionResponse.maskedPan,
            message = transactionResponse.responseMessage,
            pinType = "",
            terminalID = transactionResponse.terminalId,
            cardType = transactionResponse.cardLabel,
            tvr = "",
            accountType = transactionResponse.accountType.name,
            transmissionDateTime = "",
            acquiringInstCode = transactionResponse.acquiringInstCode,
            appCryptogram = transactionResponse.appCryptogram,
            authCode = transactionResponse.authCode,
            localDate_13 = transactionResponse.localDate_13,
            localTime_12 = transactionResponse.localTime_12,
            merchantId = transactionResponse.merchantId,
            responseCode55 = transactionResponse.responseDE55 ?: ""
        )

    /**
     * A null master or pin key becomes an empty string. sessionKey is always empty, because the
     * KeyHolder is read only for its master and pin keys.
     */
    private fun toPosKeys(keyHolder: KeyHolder): PosKeys {
        return PosKeys(
            clearMasterKey = keyHolder.masterKey ?: "",
            encryptedPinKey = keyHolder.pinKey ?: "",
            sessionKey = ""
        )
    }
}
