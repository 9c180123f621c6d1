/*
 * Runs a card payment screen: it reads the amount and account type from the host activity's
 * intent, starts a card reader through a view model, and returns the finished payment to the
 * caller. The view model drives the flow through LiveData. A terminal emission starts processing.
 * Card data triggers the payment call. Card-operation states show or hide progress, restart
 * processing after a key exchange, show errors, or finish with the result. The observers share the
 * terminal, amount and view model fields, which hold state between callbacks.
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
import co.renmeto.traction.exts.getDeviceSerial
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.main.pages.pos.vms.NetPOSPaymentVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.etop.models.PosCardData
import com.garnedor.netpossdk.emv.CardReaderService
import java.io.Serializable
import timber.log.Timber

class NetPOSPayment : PagesFragment() {

    /**
     * Null when the intent has no "account_type" extra; it is passed unchanged to makePosPayment.
     */
    private var accountType: String? = null
    private var posVM: NetPOSPaymentVM? = null

    private var cardReaderService: CardReaderService? = null
    private var activeTerminal: TractionPOSTerminal? = null
    /**
     * Holds the amount in naira. It is 0.0 when the intent lacks "amount_key" and null only when
     * there is no activity or intent, so a zero amount still reaches the view model.
     */
    private var amountDouble: Double? = null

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

        // read from intent
        amountDouble = activity?.intent?.getDoubleExtra("amount_key", 0.00)
        accountType = activity?.intent?.getStringExtra("account_type")

        // Built before the view model so that initPayment can hand this reader to
        // initPaymentProcessing.
        cardReaderService = CardReaderService(
            requireActivity(),
            listOf(1, 4)
        )

        val vm = ViewModelProviders.of(this, POSVMFactory)
            .get(NetPOSPaymentVM::class.java)

        vm.buildPaymentUI(NetPOSHelper.getDeviceSerialNo())

        observe(vm.uiFields, this@NetPOSPayment::update)
        observe(vm.cardStepLiveData, ::cardStepObs)
        observe(vm.cardLiveData, ::cardObs)
        observe(vm.terminalLiveData, ::terminalObs)
        observe(vm.cardOps, ::cardOpsHandler)

        posVM = vm

        Timber.e("device serial == ${context?.getDeviceSerial()}")
    }

    /**
     * A null terminal clears activeTerminal, which makes initPayment do nothing until a terminal
     * arrives.
     */
    private fun terminalObs(tractionPOSTerminal: TractionPOSTerminal?) {
        activeTerminal = tractionPOSTerminal
        initPayment()
    }

    /**
     * handled is null when there is no terminal, amount or view model. In that case the progress
     * shown for the payment is dismissed and the user is told to reconnect. Rounding matters here:
     * 0.29 * 100 is 28.999999999999996, which rounds to 29 kobo instead of truncating to 28.
     */
    private fun cardObs(card: PosCardData?) {
        card?.let {
            val handled = activeTerminal?.let {
                amountDouble?.let { amount ->
                    showProgress()
                    // naira to kobo, rounded to avoid floating point truncation
                    val amountInLong = Math.round(amount * 100)
                    posVM?.makePosPayment(
                        it.assignment.terminalId,
                        card,
                        amountInLong,
                        accountType
                    )
                }
            }

            if (handled == null) {
                dismissProgress()

                context?.message("An error occurred, please reconnect MPOS and try again")
            }
        }
    }

    /**
     * Each step message is written into the fragment's item adapter through the view model.
     */
    private fun cardStepObs(cardInfo: String?) {
        dismissProgress()
        cardInfo?.let {
            showResult(it)
        }
    }

    /**
     * KeyExchanged marks the terminal as configured and calls initPayment again, so processing
     * starts over once keys exist. In the fallback branch, only a DataResponseError that has a
     * cause message shows an alert; other states just hide progress.
     */
    private fun cardOpsHandler(dataStates: DataStates?) {
        dataStates?.let {
            when (it) {
                is PaymentProcessing -> showProgress()
                is KeyExchanged -> {
                    NetPOSHelper.updateTerminalIsConfigured(true)
                    initPayment()
                }
                is FailedOperation -> {
                    dismissProgress()
                    checkAndFormatErrorMsg(it.message)
                }
                is PaymentCompleted -> {
                    dismissProgress()
                    processTransaction(it.transaction)
                }
                else -> {
                    dismissProgress()
                    (it as? DataResponseError)?.cause?.message?.let { errorMessage ->
                        checkAndFormatErrorMsg(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * A message equal to the kobo prompt, ignoring case, is swapped for the naira error and leaves
     * the configured flag alone. Every other error clears the flag. Closing the alert presses back
     * and leaves the screen.
     */
    private fun checkAndFormatErrorMsg(message: String) {

        val msg = if (message.equals(
                getString(R.string.netplus_kobo_amount_prompt),
                ignoreCase = true
            )
        ) {
            getString(R.string.netplus_amount_error_in_naira)
        } else {
            NetPOSHelper.updateTerminalIsConfigured(false)
            message
        }

        context?.showErrorAlert(msg) {
            activity?.onBackPressed()
        }
    }

    /**
     * process transaction and return
     */
    private fun processTransaction(tmsPayment: TMSPayment) {
        activity?.let {
            // The caller reads the payment from the "data" extra; the activity then finishes.
            it.setResult(Activity.RESULT_OK, Intent().putExtra("data", tmsPayment as Serializable))
            it.finish()
        }
    }

    /**
     * Runs both when a terminal is emitted and after a key exchange. The "Invalid amount" message
     * appears only when there is a terminal but the amount or view model is null.
     */
    private fun initPayment() {
        activeTerminal?.let {
            val handled = amountDouble?.let { amount ->
                // naira to kobo, rounded to avoid floating point truncation
                val amountInLong = Math.round(amount * 100)
                posVM?.initPaymentProcessing(it, cardReaderService, amountInLong)
            }

            if (handled == null) {
                context?.message("Invalid amount error")
            }
        }
    }

    private fun showResult(result: String) {
        // factoryItemsAdapter comes from PagesFragment.
        posVM?.updateCardStepInfo(factoryItemsAdapter, result)
    }
}
