/*
 * Runs a card payment on a device with a chip reader. The view model first checks the terminal by
 * the device serial number. When the terminal arrives, a timer polls the reader and starts payment
 * processing once a card is present. The view model then reports steps, card data and payment
 * states through live data: a key exchange marks the terminal configured and restarts processing,
 * and card data triggers the payment request. A completed payment goes back to the calling
 * activity as its result. Failures show an alert or a short message.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KeyExchanged
import co.renmeto.domain.states.PaymentCompleted
import co.renmeto.domain.states.PaymentProcessing
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.main.pages.pos.vms.AisinoPOSPaymentVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.etop.models.PosCardData

import com.vanstone.trans.api.IcApi

import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AisinoPOSPayment : PagesFragment() {

    /**
     * Set by terminalObs. Until it is non-null, initPayment does nothing and cardObs only shows an
     * error.
     */
    private var activeTerminal: TractionPOSTerminal? = null
    private var posVM: AisinoPOSPaymentVM? = null
    /**
     * getDoubleExtra falls back to 0.0 when the extra is missing, so this is null only when there
     * is no activity or intent.
     */
    private var amountDouble: Double? = null
    private var accountType: String? = null
    /**
     * Replaced on each cardCheckTask call. It is cancelled once a card is detected and again in
     * onDestroyView.
     */
    var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_pos_card_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.payment_method)
        amountDouble = activity?.intent?.getDoubleExtra("amount_key", 0.0)
        accountType = activity?.intent?.getStringExtra("account_type")
        // The observers are registered before validateTerminal is called, so the terminal it emits
        // is handled.
        posVM = ViewModelProviders.of(this, POSVMFactory)[AisinoPOSPaymentVM::class.java].also {
            it.buildPaymentUI()

            observe(it.uiFields, ::update)
            observe(it.cardStepLiveData, ::cardStepObs)
            observe(it.cardLiveData, ::cardObs)
            observe(it.terminalLiveData, ::terminalObs)
            observe(it.cardOps, ::cardOpsHandler)
        }
        posVM?.validateTerminal(AisinoHelper.deviceSerialNo)
    }

    private fun terminalObs(terminal: TractionPOSTerminal?) {
        activeTerminal = terminal
        launch(Dispatchers.IO) {
            cardCheckTask()
        }
    }

    // Polls the chip reader every second until a card is detected
    private fun cardCheckTask() {
        val task = object : TimerTask() {
            override fun run() {
                // A return of 0 is taken as a card being present. Any other status lets the timer
                // poll again one second later.
                val st: Int = IcApi.IccDetect_Api(0)
                if (st == 0) {
                    initPayment()
                    // initPayment runs on the timer thread before the timer is stopped.
                    timer?.cancel()
                }
            }
        }
        // Cancels any earlier timer, so repeated terminal emissions do not leave two pollers
        // running.
        timer?.cancel()
        timer = Timer()
        // The first check runs after one second, then every second after that.
        timer?.schedule(task, 1000,1000)
    }


    private fun cardObs(card: PosCardData?) {
        if (card != null) {
            val terminal = activeTerminal
            val amount = amountDouble
            val cardTx = card

            // Stays false if the terminal, amount or view model is missing, which leads to the
            // error message below.
            var wasCalled = false
            if (terminal != null && amount != null) {
                // Amount in minor currency units
                val integerAmount = Math.round(amount * 100)
                showProgress()

                posVM?.let {
                    it.makePosPayment(
                        terminal.assignment.terminalId,
                        cardTx,
                        integerAmount,
                        accountType
                    )

                    wasCalled = true
                }
            }

            if (!wasCalled) {
                dismissProgress()

                context?.let {
                    message(it, getString(R.string.an_error_occurred_try_again))
                }
            }
        }
    }

    private fun cardStepObs(cardInfo: String?) {
        dismissProgress()

        if (cardInfo != null) {
            showResult(cardInfo)
        }
    }

    private fun cardOpsHandler(dataStates: DataStates?) {
        if (dataStates != null) {
            when(dataStates) {
                is PaymentProcessing -> {
                    showProgress()
                }

                is KeyExchanged -> {
                    NetPOSHelper.updateTerminalIsConfigured(true)
                    // After a key exchange, processing restarts with the same terminal and amount.
                    initPayment()
                }

                is FailedOperation -> {
                    dismissProgress()
                    checkAndFormatErrorMsg(dataStates.message)
                }

                is PaymentCompleted -> {
                    dismissProgress()
                    processTransaction(dataStates.transaction)
                }

                else -> {
                    dismissProgress()

                    // Other states only dismiss progress. Text is shown only for a
                    // DataResponseError whose cause has a message.
                    if (dataStates is DataResponseError) {
                        val errorText = dataStates.cause?.message

                        if (errorText != null) {
                            context?.let {
                                message(it, errorText)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkAndFormatErrorMsg(message: String) {
        var displayMsg = message

        // Case-insensitive match against the amount prompt. Only this failure keeps the terminal's
        // configured flag.
        if (message.equals(getString(R.string.netplus_kobo_amount_prompt), true)) {
            displayMsg = getString(R.string.netplus_amount_error_in_naira)
        } else {
            // Any other failure marks the terminal as not configured.
            NetPOSHelper.updateTerminalIsConfigured(false)
        }

        context?.let {
            showErrorAlert(it, displayMsg) {
                // Dismissing the alert leaves the screen.
                activity?.onBackPressed()
            }
        }
    }

    private fun processTransaction(tmsPayment: TMSPayment) {
        activity?.let {
            // The payment is returned under the key "data" with RESULT_OK, and the activity then
            // finishes.
            val intent = Intent().putExtra("data", tmsPayment as Serializable)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    private fun initPayment() {
        val terminal = activeTerminal
        val amount = amountDouble

        // A null terminal is ignored with no message. A missing amount or view model shows the
        // invalid-amount message.
        if (terminal != null) {
            var wasCalled = false
            if (amount != null) {
                val integerAmount = Math.round(amount * 100)
                posVM?.let {
                    it.initPaymentProcessing(terminal, integerAmount)
                    wasCalled = true
                }
            }

            if (!wasCalled) {
                context?.let {
                    message(it, getString(R.string.error_invalid_amount))
                }
            }
        }
    }

    private fun showResult(result: String) {
        posVM?.updateCardStepInfo(factoryItemsAdapter, result)
    }

    override fun onDestroyView() {
        // Stops polling so the chip reader is not queried after the view is gone.
        timer?.cancel()
        super.onDestroyView()
    }
}
