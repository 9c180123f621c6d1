/*
 * Runs a POS card payment screen. When the view is created it reads the amount and account type
 * from the host activity's intent, gets a POSCardVM and subscribes to its streams, then asks the
 * view model for a card, passing the amount in kobo. When card data arrives, cardObs submits the
 * payment with the terminal ID. cardOpsHandler turns payment states into a progress indicator, an
 * error alert that navigates back, or, on completion, a RESULT_OK hand-back of the TMSPayment.
 * Card-step text from the view model is passed back to it to update the factory adapter's list.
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

import java.io.Serializable

import timber.log.Timber

class POSProcessCard : PagesFragment() {

    private var amountDouble: Double? = null
    private var accountType: String? = null
    private var posVM: POSCardVM? = null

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

        // getDoubleExtra returns 0.0 when the extra is missing, so amountDouble is null only when
        // there is no activity or intent, and a zero amount still counts as present in the checks
        // below.
        amountDouble = activity?.intent?.getDoubleExtra("amount_key", 0.0)
        accountType = activity?.intent?.getStringExtra("account_type")

        val vm = ViewModelProviders.of(this, POSVMFactory).get(POSCardVM::class.java)
        vm.processCard()

        observe(vm.uiFields, ::update)
        observe(vm.cardStepLiveData, ::cardStepObs)
        observe(vm.cardLiveData, ::cardObs)
        observe(vm.cardOps, ::cardOpsHandler)
        // posVM is assigned before initPayment runs, which needs it; calling initPayment earlier
        // would show the invalid-amount message.
        this.posVM = vm
        navigationListener()
        initPayment()
    }

    fun cardObs(cardData: PosCardData?) {

        var done = false

        // The amount is converted to kobo by multiplying by 100 and rounding, so 12.345 becomes
        // 1234.5 and then 1235.
        if (this.amountDouble != null && cardData != null) {

            //convert amount to kobo
            val amount: Long = Math.round((amountDouble ?: 0.0) * 100)

            posVM?.let {
                it.makePosPayment(
                    AppPref.getTerminalID(),
                    cardData,
                    amount,
                    accountType
                )

                done = true

            }
        }

        // done stays false when the amount or the card is null or no view model is set yet;
        // progress is then dismissed and the user is asked to reconnect.
        if (done.not()) {
            dismissProgress()
            context?.message("An error occurred, please reconnect MPOS and try again")
        }
    }

    fun cardStepObs(cardInfo: String?) {
        cardInfo?.let { showResult(it) }
    }


    fun cardOpsHandler(dataStates: DataStates?) {

        dataStates?.let {
            when (it) {
                is PaymentProcessing -> showProgress()
                is FailedOperation -> {
                    dismissProgress()
                    checkAndFormatErrorMsg(it.message)
                }
                is PaymentCompleted -> {
                    dismissProgress()
                    processTransaction(it.transaction)
                }
                else -> {
                    // In any other state progress is dismissed, but an alert appears only for a
                    // DataResponseError whose cause has a message; other states pass silently.
                    dismissProgress()
                    (it as? DataResponseError)?.cause?.message?.let { message ->
                        checkAndFormatErrorMsg(message)
                    }
                }
            }
        }
    }

    private fun checkAndFormatErrorMsg(message: String) {
        var msg = message
        // A case-insensitive match on the kobo-amount prompt is replaced by the naira-amount error
        // text before it is shown.
        if (message.equals(getString(R.string.netplus_kobo_amount_prompt),
                ignoreCase = true)
        ) {
            msg = getString(R.string.netplus_amount_error_in_naira)

        }

        // Dismissing the alert presses back, leaving the screen.
        context?.showErrorAlert(msg) { activity?.onBackPressed() }
    }

    private fun processTransaction(tmsPayment: TMSPayment) {
        Timber.e("I am done processing tranS == ${tmsPayment.message}")
        activity?.apply {
            // The caller receives the payment under the "data" key as a Serializable extra.
            this.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("data", tmsPayment as Serializable)
            )
            this.finish()
        }
    }

    private fun initPayment() {
        var done = false
        this.amountDouble?.let { amount ->

            //convert amount to kobo
            val finalAmount = Math.round(amount * 100)
            // Uses the same kobo rounding as cardObs; done is set only when both the amount and
            // the view model exist.
            this.posVM?.let {

                done = true
                it.obtainPaymentCard(finalAmount)
            }
        }

        if (done.not()) {
            context?.message("Invalid amount error")
        }
    }

    private fun showResult(result: String) {
        // Gives the view model the inherited factoryItemsAdapter so it can show the step text in
        // the list.
        posVM?.updateCardStepInfo(factoryItemsAdapter, result)
    }

    private fun navigationListener() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // MediumButtonField clicks are matched, but nothing happens beyond the base
                // handler.
                when (uiField) {
                    is MediumButtonField -> {


                    }
                }
            }
        })
    }
}
