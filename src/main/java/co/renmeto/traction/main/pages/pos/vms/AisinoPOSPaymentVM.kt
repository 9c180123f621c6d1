/*
 * Runs the card-payment flow for an Aisino terminal and reports each stage through LiveData.
 * validateTerminal matches the device serial against the business's locally stored terminals and
 * emits the match on terminalLiveData. It posts a FailedOperation on cardOps when there is no
 * match. initPaymentProcessing then either starts a card read, with step text going to
 * cardStepLiveData and the card going to cardLiveData, or downloads keys and injects them into the
 * device, reporting PaymentProcessing, KeyExchanged or a failure on cardOps. makePosPayment sends
 * the card data as a purchase and posts PaymentCompleted or a failure on cardOps; every Rx
 * subscription is held in one CompositeDisposable that is disposed in onCleared.
 */
package co.renmeto.traction.main.pages.pos.vms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KeyExchanged
import co.renmeto.domain.states.PaymentCompleted
import co.renmeto.domain.states.PaymentProcessing
import co.renmeto.domain.useCases.HardwareUseCase
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.main.pages.pos.enums.CardAccountTypeEnum
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.aisino.AisinoCardResult
import co.renmeto.traction.utils.etop.AisinoTerminal
import co.renmeto.traction.utils.etop.domain.usecase.PosFunctionUseCase
import co.renmeto.traction.utils.etop.models.PosCardData
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosTransactionData
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AisinoPOSPaymentVM(
    private val mApplication: Application,
    private val hardwareUseCase: HardwareUseCase,
    private val posFunctionUseCase: PosFunctionUseCase,
) : AndroidViewModel(mApplication) {

    /**
     * Every subscription made here is added so that onCleared can dispose all of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    val uiFields = MediatorLiveData<List<UIField>>()

    /**
     * Single-shot stream of operation states (PaymentProcessing, KeyExchanged, PaymentCompleted,
     * FailedOperation) shared by the key-loading and purchase paths.
     */
    val cardOps = SingleLiveDataEvent<DataStates>()

    val cardStepLiveData = SingleLiveDataEvent<String>()

    val cardLiveData = SingleLiveDataEvent<PosCardData>()

    val terminalLiveData = SingleLiveDataEvent<TractionPOSTerminal>()

    fun buildPaymentUI() {
        uiFields.postValue(POSFactory.buildProcessCard())
    }

    fun validateTerminal(terminalSerial: String) {
        compositeDisposable.add(hardwareUseCase.localBusinessTerminals()
            .standard()
            .subscribe { businessTerminals ->
                emitTerminalWithSerial(businessTerminals, terminalSerial)
            }
        )
    }

    private fun emitTerminalWithSerial(
        businessTerminals: List<TractionPOSTerminal>?,
        terminalSerial: String
    ) {
        // A null list and a list with no equal serialNo both lead to the failure below; when
        // several terminals share the serial, the first one wins.
        val terminal = businessTerminals?.firstOrNull { it.serialNo == terminalSerial }
        if (terminal == null) {
            cardOps.postValue(
                FailedOperation(
                    "Terminal with serial: $terminalSerial not registered with business, Go to Hardware Settings to register this device"
                )
            )
            return
        }
        terminalLiveData.postValue(terminal)
    }

    fun initPaymentProcessing(tractionPOSTerminal: TractionPOSTerminal, amountLong: Long) {
        // Once the device is marked configured, key download is skipped and the card read starts
        // directly; its result comes back through the callback.
        if (AisinoTerminal.isPOSConfigured()) {
            AisinoTerminal.startCardRead(amountLong, this@AisinoPOSPaymentVM.cardStepLiveData) {
                    cardResult -> publishCardData(cardResult)
            }
            return
        }
        // If the device is not configured, this call only loads keys and no card read starts.
        loadKeysIntoPOSTerminal(tractionPOSTerminal.serialNo, tractionPOSTerminal.assignment.terminalId)
    }

    private fun publishCardData(cardResult: AisinoCardResult?) {
        // A null result posts null to cardLiveData, so observers still get a value; a null track2
        // becomes an empty string, and the entry mode is always the fixed "051".
        val cardData = cardResult?.let { result ->

            PosCardData(
                track2Data = result.track2Data.orEmpty(),
                iccData = result.icData,
                panSequenceNumber = result.panSequenceNo,
                posEntryMode = "051",
                pinBlock = result.pinBlock
            )
        }

        cardLiveData.postValue(cardData)
    }

    private fun loadKeysIntoPOSTerminal(serialNo:String, terminalId: String) {
        // Posted first so the UI shows progress before the network call starts.
        cardOps.postValue(PaymentProcessing)
        // Replaces the shared RenmeTo.configParam with a copy carrying this terminal's serial and
        // id, which the key download below then reads.
        RenmeTo.configParam = RenmeTo.configParam.copy(serialNo = serialNo, terminalId = terminalId)
        compositeDisposable.add(posFunctionUseCase.keyDownload(
                RenmeTo.configParam,
                RenmeTo.configKeyParam
            )
            .standard()
            .subscribe { keys, e ->
                keys?.let { loadKeyIntoDevice(it) }
                // A download error without a message falls back to this generic text.
                e?.let { cardOps.postValue(FailedOperation(it.message ?: "Key download failed, try again")) }
            }
        )
    }

    /**
     * The configured flag is set true only when injectKeys returns true; a false return or any
     * throwable sets it false, so the next initPaymentProcessing downloads keys again.
     */
    private fun loadKeyIntoDevice(keys: PosKeys) {
        try {
            if (AisinoTerminal.injectKeys(keys)) {
                cardOps.postValue(KeyExchanged)
                AisinoTerminal.updateTerminalIsConfigured(true)
                return
            }
            cardOps.postValue(FailedOperation("Key loading failed, try again"))
            AisinoTerminal.updateTerminalIsConfigured(false)
        } catch (e: Throwable) {
            // Logs the throwable serialized to JSON with Gson before reporting a generic failure.
            Timber.e(Gson().toJson(e))
            AisinoTerminal.updateTerminalIsConfigured(false)
            cardOps.postValue(FailedOperation("Key loading Failure, try again"))
        }
    }

    fun makePosPayment(terminalId: String, card: PosCardData, amountLong:Long, processingCode: String?) {
        val data = PosTransactionData(
            card,
            amountLong = amountLong,
            terminalId = terminalId,
            processingCode = processingCode ?: CardAccountTypeEnum.DEFAULT.processingCode
        )
        compositeDisposable.add(posFunctionUseCase.performPurchase(data)
            .standard(cardOps)
            .subscribe { payment ->
                payment?.let {
                    cardOps.postValue(PaymentCompleted(payment))
                    return@subscribe }
                // A null payment is reported as the app's generic "error occurred" string
                // resource.
                cardOps.postValue(FailedOperation(mApplication.getString(R.string.an_error_occurred_try_again)))
            }
        )
    }

    fun updateCardStepInfo(factoryAdapter: UIFactoryAdapter, text: String){
        // Does nothing if no field has key "StepInfoKey" or the field is not a TextOnlyField;
        // otherwise it edits that field in place and refreshes only its row.
        val uiField = factoryAdapter.fieldWithKey("StepInfoKey") as? TextOnlyField
        uiField?.let {
            uiField.text = text
            factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(it))
        }
    }

    override fun onCleared() {
        // Disposes pending subscriptions so their callbacks stop posting after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
