/*
 * Drives a card payment on an attached card reader. obtainPaymentCard reads the card inside a
 * background Single, reporting reader steps as text through cardStepLiveData, and posts a usable
 * card as PosCardData on cardLiveData. makePosPayment later wraps that card with the amount and
 * terminal into a purchase, and its outcome lands on cardOps. cardOps also carries
 * PaymentProcessing once a card is accepted, and FailedOperation on a read or payment error. All
 * subscriptions share one CompositeDisposable, which is disposed when the view model is cleared.
 */
package co.renmeto.traction.main.pages.pos.vms

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PaymentCompleted
import co.renmeto.domain.states.PaymentProcessing
import co.renmeto.domain.useCases.TMSUseCase
import co.renmeto.traction.R
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.main.pages.pos.enums.CardAccountTypeEnum
import co.renmeto.traction.main.pages.settings.hardware.mpos.utils.TMSUtils
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.etop.domain.usecase.PosFunctionUseCase
import co.renmeto.traction.utils.etop.models.PosCardData
import co.renmeto.traction.utils.etop.models.PosTransactionData

import com.mf.mpos.pub.CommEnum
import com.mf.mpos.pub.Controler
import com.mf.mpos.pub.param.ReadCardParam
import com.mf.mpos.pub.result.ReadCardResult

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class POSCardVM(private val mApplication: Application,
                private val tmsUseCase: TMSUseCase,
                private val posFunctionUsecase: PosFunctionUseCase)
    : AndroidViewModel(mApplication) {

    private val compositeDisposable = CompositeDisposable()

    val uiFields = MediatorLiveData<List<UIField>>()
    val cardOps = SingleLiveDataEvent<DataStates>()
    val cardStepLiveData = SingleLiveDataEvent<String>()
    val cardLiveData = SingleLiveDataEvent<PosCardData>()

    /**
     * Posts the process-card layout with postValue, so this can be called from any thread.
     */
    fun processCard() = uiFields.postValue(POSFactory.buildProcessCard())

    fun makePosPayment(terminalId: String,
                       card: PosCardData,
                       amountLong: Long,
                       processingCode: String?) {
        // A null processingCode falls back to the code of CardAccountTypeEnum.DEFAULT.
        val data = PosTransactionData(
                posCardData = card,
                amountLong = amountLong,
                terminalId = terminalId,
                processingCode = processingCode ?: CardAccountTypeEnum.DEFAULT.processingCode)

        // A null payment is reported as a failure with the localized retry message; anything else
        // becomes PaymentCompleted.
        compositeDisposable.add(posFunctionUsecase.performPurchase(data).standard(cardOps).subscribe { payment ->
            if (payment == null) {
                val message = mApplication.getString(R.string.an_error_occurred_try_again)
                cardOps.postValue(FailedOperation(message))
            } else {
                cardOps.postValue(PaymentCompleted(payment))
            }
        })
    }

    fun obtainPaymentCard(amountLong: Long) {
        // fromCallable runs the reader call only on subscribe, and any exception thrown inside it
        // becomes the Single's error.
        val singledOp = Single.fromCallable {
            // The step listener maps reader step codes 1, 2 and 3 to prompts; other codes post
            // nothing.
            val cardResult = readCardDetails(amountLong) { step ->
                when (step.toInt()) {
                    3 -> cardStepLiveData.postValue("Waiting for PIN...")
                    2 -> cardStepLiveData.postValue("Reading Card...")
                    1 -> cardStepLiveData.postValue("Insert Card...")
                }
            }

            // Any communication result other than NOERROR aborts the read, with that result in the
            // error message.
            if (cardResult.commResult != CommEnum.COMMRET.NOERROR) {
                throw Exception("CardRead Error: ${cardResult.commResult}")
            }

            val result = validateCardKeyParams(cardResult)

            // The card is wrapped in a list because the Single cannot emit null. A rejected card
            // becomes an empty list, so the subscriber posts nothing to cardLiveData or cardOps;
            // only the step message from validateCardKeyParams is shown.
            return@fromCallable listOfNotNull(result)
        }

        val obsDisposable = singledOp.standard().subscribe { result, error ->
            val card = result?.firstOrNull()
            if (card != null) {
                cardLiveData.postValue(card)
            }
            if (error != null) {
                cardOps.postValue(FailedOperation(error.message.toString()))
            }
        }
        compositeDisposable.addAll(obsDisposable)
    }

    /**
     * cardType 0, 4 and 5 each post their step message and yield null. Any other value posts
     * "Processing..." and PaymentProcessing before the card is built.
     */
    private fun validateCardKeyParams(cardResult: ReadCardResult?): PosCardData? {
        return when (cardResult?.cardType) {
            0 -> {
                cardStepLiveData.postValue("User cancelled operation")
                null
            }
            4 -> {
                cardStepLiveData.postValue("Operation timeout")
                null
            }
            5 -> {
                cardStepLiveData.postValue("Read card error")
                null
            }
            else -> {
                cardStepLiveData.postValue("Processing...")
                cardOps.postValue(PaymentProcessing)
                buildTransactionCard(cardResult)
            }
        }
    }

    /**
     * Builds a purchase read request with a 30-second card timeout and a PIN of at most 4 digits.
     * A fresh trace number comes from TMSUtils on every call. Controler.ReadCard's result is
     * returned directly, so this runs on the thread that subscribes the Single in
     * obtainPaymentCard.
     */
    private fun readCardDetails(
            transactionAmount: Long,
            listener: ReadCardParam.onStepListener): ReadCardResult {
        val param = ReadCardParam().apply {
            transName = "Purchase"
            allowfallback = false
            transType = CommEnum.TRANSTYPE.FUNC_SALE
            amount = transactionAmount
            pinInput = 1.toByte()
            pinMaxLen = 4.toByte()//4 digits pin
            cardTimeout = 30.toByte()
            requireReturnCardNo = 1.toByte()//get card no
            tags = TMSUtils.getUpdatedTags()
            onSteplistener = listener
            lsh = TMSUtils.generateStan() //System trace number
        }
        param.cardmode = 2.toByte()
        param.emvTransactionType = 0.toByte()
        return Controler.ReadCard(param)
    }

    /**
     * A null result gives null, and a missing track2 becomes an empty string. pansn gets a leading
     * zero, so "1" becomes "01".
     */
    private fun buildTransactionCard(cardResult: ReadCardResult?): PosCardData? {
        return cardResult?.run {
            val pan = String.format("0%s", pansn)
            val dataTrack2 = track2 ?: ""
            val data = icData
            val pin = pinblock
            PosCardData(dataTrack2, data, pan, "051", pin)
        }
    }

    /**
     * If the StepInfoKey field is missing or is not a TextOnlyField, nothing happens. Otherwise
     * only that row is redrawn.
     */
    fun updateCardStepInfo(factoryAdapter: UIFactoryAdapter, text: String) {
        val field: UIField? = factoryAdapter.fieldWithKey("StepInfoKey")
        (field as? TextOnlyField)?.apply {
            this.text = text
            factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(this))
        }
    }

    override fun onCleared() {
        // Disposing first stops pending read or payment callbacks from posting after the view
        // model is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
