/*
 * Runs a card payment screen. When the view is created it reads the amount and account type from
 * the hosting activity's intent and gets a POSCardVM. It starts card processing and asks the view
 * model for a card for the amount in hundredths. Subclasses pass the card read into cardObs, which
 * requests the POS payment, and step text into cardStepObs. The cardOps states then drive a
 * progress indicator, an error alert that backs out, or an RESULT_OK result carrying the payment,
 * after which the activity finishes. Both subclass callbacks do nothing if posVM is still null.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PaymentCompleted
import co.renmeto.domain.states.PaymentProcessing
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.main.pages.pos.vms.POSCardVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.etop.models.PosCardData

abstract class BaseNetPlusCardPayment : PagesFragment() {

    private var posVM: POSCardVM? = null

    protected var amountDouble: Double? = null
    protected var accountType: String? = null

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
        // getDoubleExtra falls back to 0.0, so a missing extra gives an amount of 0.0, not null;
        // the value is null only when there is no activity.
        amountDouble = activity?.intent?.getDoubleExtra("amount_key", 0.0)
        accountType = activity?.intent?.getStringExtra("account_type")
        // The view model is scoped to this fragment, and both observers use viewLifecycleOwner, so
        // they are dropped when the view is destroyed.
        posVM = ViewModelProviders.of(this, POSVMFactory).get(POSCardVM::class.java).also { vm ->
            vm.processCard()
            observe(viewLifecycleOwner, vm.uiFields, ::update)
            observe(viewLifecycleOwner, vm.cardOps, ::cardOpsHandler)
        }
        navigationListener()
        initPayment()
    }

    /**
     * A null card dismisses the progress indicator and asks the user to reconnect. A card with a
     * null amount is silently ignored. The amount goes out in hundredths, for example 25.5 becomes
     * Math.round(2550.0) = 2550.
     */
    protected fun cardObs(card: PosCardData?) {
        card?.let {
            amountDouble?.let { a ->
                posVM?.makePosPayment(
                    terminalId = AppPref.terminalID,
                    card = it,
                    amountLong = Math.round(a * 100),
                    processingCode = accountType
                )
            }
        } ?: kotlin.run {
            dismissProgress()
            context?.message("An error occurred, please reconnect device and try again")
        }
    }

    protected fun cardStepObs(cardInfo: String?) {
        cardInfo?.let { showResult(it) }
    }

    private fun cardOpsHandler(op: DataStates?) {
        op?.apply {
            // Only a DataResponseError with a cause message shows an alert from the else branch;
            // any other state just hides the progress indicator.
            when {
                this is PaymentProcessing -> showProgress()
                this is FailedOperation -> {
                    dismissProgress()
                    checkAndFormatErrorMsg(this.message)
                }
                this is PaymentCompleted -> {
                    dismissProgress()
                    processTransaction(this.transaction)
                }
                else -> {
                    dismissProgress()
                    (this as? DataResponseError)?.cause?.message?.also {
                        checkAndFormatErrorMsg(it)
                    }
                }
            }
        }
    }

    private fun checkAndFormatErrorMsg(msg: String) {
        // The comparison ignores case, so the view model's kobo prompt text is swapped for the
        // naira message. Any other text is shown as it is. Closing the alert backs out of the
        // screen.
        val message = if (msg.equals(getString(R.string.netplus_kobo_amount_prompt), true)) {
            getString(R.string.netplus_amount_error_in_naira)
        } else msg
        context?.showErrorAlert(message) {
            activity?.onBackPressed()
        }
    }

    /**
     * RESULT_OK is sent even when tmsPayment is null, with a null "data" extra.
     */
    private fun processTransaction(tmsPayment: TMSPayment?) {
        activity?.also {
            it.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("data", tmsPayment)
            )
            it.finish()
        }
    }

    private fun initPayment() {
        // The card request uses the same hundredths conversion as cardObs, so both calls send the
        // same minor-unit amount.
        amountDouble?.let { a ->
            posVM?.obtainPaymentCard(Math.round(a * 100))
        } ?: context?.message("Invalid amount error")
    }

    private fun showResult(result: String) {
        posVM?.updateCardStepInfo(factoryItemsAdapter, result)
    }

    private fun navigationListener() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is MediumButtonField -> {
                    }
                }
            }
        })
    }
}
