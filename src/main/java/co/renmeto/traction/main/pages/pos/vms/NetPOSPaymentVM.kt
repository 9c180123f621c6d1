/*
 * Drives a card payment on the POS terminal. buildPaymentUI matches the device serial against the
 * business's registered terminals. initPaymentProcessing then either downloads and writes the PIN
 * key or, once the terminal is configured, listens to the card reader. A read card is emitted on
 * cardLiveData, and makePosPayment sends it with the amount as a purchase. Failures and results go
 * out as DataStates on cardOps and reader prompts on cardStepLiveData, while every Rx subscription
 * sits in one CompositeDisposable released in onCleared.
 */
package co.renmeto.traction.main.pages.pos.vms

import android.annotation.SuppressLint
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
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.etop.AisinoTerminal
import co.renmeto.traction.utils.etop.domain.usecase.PosFunctionUseCase
import co.renmeto.traction.utils.etop.models.PosCardData
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosTransactionData

import com.google.gson.Gson
import com.garnedor.netpossdk.NetPosSdk
import com.garnedor.netpossdk.emv.CardReadResult
import com.garnedor.netpossdk.emv.CardReaderEvent
import com.garnedor.netpossdk.emv.CardReaderService
import com.garnedor.netpossdk.utils.DeviceConfig

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class NetPOSPaymentVM(private val mApplication: Application,
                      private val hardwareUseCase: HardwareUseCase,
                      private val posFunctionUses: PosFunctionUseCase): AndroidViewModel(mApplication) {
    private val compositeDisposable = CompositeDisposable()

    val uiFields = MediatorLiveData<List<UIField>>()

    val cardOps = SingleLiveDataEvent<DataStates>()

    val cardStepLiveData = SingleLiveDataEvent<String>()

    val cardLiveData = SingleLiveDataEvent<PosCardData>()

    val terminalLiveData = SingleLiveDataEvent<TractionPOSTerminal>()

    fun buildPaymentUI(terminalSerial: String) {
        compositeDisposable.add(
            hardwareUseCase.localBusinessTerminals().standard().subscribe { terminal ->
                emitTerminalWithSerial(terminal, terminalSerial)
                // The process-card form is posted whether or not a matching terminal was found, so
                // a failure state and the form can both arrive.
                uiFields.postValue(POSFactory.buildProcessCard())
            }
        )
    }

    private fun emitTerminalWithSerial(terminal: List<TractionPOSTerminal>?, terminalSerial: String) {
        // A null terminal list and a serial with no match both end in the failure branch; with
        // duplicate serials only the first terminal is emitted.
        val posTerminal = terminal?.firstOrNull{ it.serialNo == terminalSerial }

        if (posTerminal == null) {
            cardOps.postValue(FailedOperation("Terminal with serial: $terminalSerial not registered with business, Go to Hardware Settings to register this device"))
        } else {
            terminalLiveData.postValue(posTerminal)
        }
    }

    /**
     * Only one branch runs per call: an unconfigured terminal gets its key set up but no card read
     * is started, so reading a card takes a later call once configuration has succeeded.
     */
    fun initPaymentProcessing(tractionPOSTerminal: TractionPOSTerminal, cardService: CardReaderService?, amountLong: Long) {
        if(NetPOSHelper.isNetPOSConfigured()) {
            obtainPaymentCard(cardService, amountLong)
        } else {
            configureNetPOSTerminal(tractionPOSTerminal.serialNo, tractionPOSTerminal.assignment.terminalId)
        }
    }

    @SuppressLint("CheckResult")
    private fun configureNetPOSTerminal(serialNo: String, terminalId: String) {
        cardOps.postValue(PaymentProcessing)

        // The shared configParam is replaced with a copy carrying this terminal's serial and
        // terminal id before the key download, which is given it.
        RenmeTo.configParam = RenmeTo.configParam.copy(serialNo = serialNo, terminalId = terminalId)
        val configKeyParam = RenmeTo.configKeyParam

        compositeDisposable.add(
            posFunctionUses.keyDownload(RenmeTo.configParam, configKeyParam).standard().subscribe { keys, error ->
                keys?.let{ loadKeyIntoDevice(it) }
                // keys and error arrive in the same callback; an error with no message falls back
                // to the fixed retry text.
                error?.let{ cardOps.postValue(FailedOperation(error.message ?: "Key download failed, try again")) }
            }
        )
    }

    private fun loadKeyIntoDevice(keys: PosKeys) {
        try {
            NetPosSdk.writeTpkKey(DeviceConfig.TPKIndex, keys.encryptedPinKey)
            // KeyExchanged is posted as soon as the key write succeeds; any throwable from the
            // write lands in the catch, which marks the terminal as not configured.
            cardOps.postValue(KeyExchanged)

            AisinoTerminal.updateTerminalIsConfigured(true)

        } catch (throwable: Throwable) {
            Timber.e(Gson().toJson(throwable))
            AisinoTerminal.updateTerminalIsConfigured(false)

            cardOps.postValue(FailedOperation("Key loading Failure, try again"))
        }
    }

    fun makePosPayment(terminalId: String,
                       card: PosCardData,
                       amountLong: Long,
                       processingCode: String?) {
        // A null processingCode falls back to the DEFAULT account type's code.
        val posData =
            PosTransactionData(
                posCardData = card,
                amountLong = amountLong,
                terminalId = terminalId,
                processingCode =  processingCode ?: CardAccountTypeEnum.DEFAULT.processingCode
            )

        compositeDisposable.add(
            posFunctionUses.performPurchase(posData).standard(cardOps).subscribe { transaction ->
                if (transaction == null) {
                    val errorMsg = mApplication.getString(R.string.an_error_occurred_try_again)
                    cardOps.postValue(FailedOperation(errorMsg))
                } else {
                    cardOps.postValue(PaymentCompleted(transaction))
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun obtainPaymentCard(cardService: CardReaderService?, amountLong: Long) {

        // The prompt is posted even when cardService is null, in which case no reader session
        // starts and nothing further is emitted.
        cardStepLiveData.postValue("Insert Card...")
        // Reader events other than CardRead and CardDetected fall through the when and are
        // ignored.
        cardService?.let { service ->
            compositeDisposable.addAll(
                service.initiateICCCardPayment(amountLong, 0)
                    .standard()
                    .subscribe({ event ->
                        when (event) {
                            is CardReaderEvent.CardRead -> {
                               // A null read result maps to a null PosCardData, which is still
                               // posted.
                               val cardData = getCardData(event.data)
                                cardLiveData.postValue( cardData)
                            }
                            is CardReaderEvent.CardDetected -> {
                                // Card entry mode reported by the reader: 1 is chip, 4 is contactless
                                val cardStepMsg = when(event.mode) {
                                    1 -> "EMV"
                                    4 -> "EMV Contactless"
                                    else -> "MAGNETIC STRIPE"
                                }

                                cardStepLiveData.postValue("Reading Card with $cardStepMsg Please Wait...")
                            }
                        }
                    }, { errorV ->
                        errorV.printStackTrace()
                        // A reader error without a message is posted as the text "null", since
                        // toString is called on the nullable message.
                        cardOps.postValue(FailedOperation(errorV.message.toString()))
                        Timber.e(errorV)
                    })
            )
        }
    }

    /**
     * Maps a reader result to PosCardData, turning missing track 2 data or PAN sequence number
     * into empty strings and setting the fixed entry mode string; pin block and ICC data pass
     * through as given.
     */
    private fun getCardData( cardResult: CardReadResult?): PosCardData?{
        val cardData = cardResult?.let { card ->
            PosCardData(
                track2Data = card.track2Data ?: "",
                pinBlock = card.encryptedPinBlock,
                iccData = card.nibssIccSubset,
                panSequenceNumber = card.applicationPANSequenceNumber ?: "",
                posEntryMode = "051"
            )
        }

        return cardData
    }

    /**
     * Changes the step prompt in place: the field keyed StepInfoKey is updated only if it exists
     * and is a TextOnlyField, and the adapter redraws just that row.
     */
    fun updateCardStepInfo(factoryAdapter: UIFactoryAdapter, text: String) {
        val cardStepInfoField = factoryAdapter.fieldWithKey("StepInfoKey")

        (cardStepInfoField as? TextOnlyField)?.apply {
            this.text = text
            factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(this))
        }
    }

    override fun onCleared() {
        // Disposing here stops pending key downloads, reader sessions and purchases from posting
        // to LiveData after the view model is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
