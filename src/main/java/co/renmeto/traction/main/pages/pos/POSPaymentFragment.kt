/*
 * Runs the payment step of a point-of-sale sale: it shows a form that POSVM builds for the chosen
 * payment type and the sale total, and turns the sale into a paid one when the confirm button is
 * pressed. Cash and fixed-account payments, and other types on non-terminal devices, go straight
 * to posVM.createSale. On a POS device, other payment types first launch an external terminal app,
 * and onActivityResult records its reference before creating the sale. The result arrives through
 * the posOperations observer, which either opens the completion screen or, for a terminal-paid
 * sale, retries once with offline saving.
 */
package co.renmeto.traction.main.pages.pos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PosCreated
import co.renmeto.domain.states.SalesPMUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.pos.enums.PaymentTypeEnum
import co.renmeto.traction.main.pages.pos.vms.POSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils
import it.sephiroth.android.library.xtooltip.ClosePolicy

class POSPaymentFragment : PagesFragment() {
    /**
     * Set true once an external terminal reports success on either terminal channel; it decides
     * whether a failed creation is retried offline and whether the completion screen is told to
     * show receipt printing.
     */
    private var isCitiServeTxn = false
    private lateinit var posVM: POSVM
    lateinit var business: TractionBusiness
    /**
     * The sale being paid, assigned in the button handler before any payment call so that
     * onActivityResult and the offline retry act on that same object; the local sale read in
     * onViewCreated shadows it.
     */
    lateinit var sale: TractionSales
    /**
     * Text form of the balance that updatedSale computed for a cash payment; other payment types
     * leave it unchanged.
     */
    var balance = ""
    private var isPOSTour = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.payment_method)
        // Both arguments are cast without a fallback, so the fragment expects a sale under data
        // and a payment type under type.
        val sale = arguments?.getSerializable("data") as TractionSales
        val paymentType = arguments?.getSerializable("type") as PaymentTypeEnum
        posVM = ViewModelProviders.of(this, POSVMFactory).get(POSVM::class.java)
        // The form is built from the payment type and the sale total before the observers below
        // are attached.
        posVM.buildPOSPaymentView(paymentType, sale.totalPrice)
        observe(posVM.uiFields, ::update)
        observe(posVM.posOperations, ::posCreationUpdate)
        observe(posVM.businessLiveData, ::businessInfo)
        cashPaymentTour()
        navigationListener(sale, paymentType)
    }

    private fun cashPaymentTour() {
        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)
        if (isPOSTour) {
            recyclerAdapterListener()
        }
    }

    /**
     * Calls showCashPaymentTour on every layout pass of the recycler and unregisters only once a
     * field keyed TenderPaymentKey is in the adapter (fieldIndexWithKey no longer -1), so the
     * tooltip attempt repeats as fields arrive.
     */
    private fun recyclerAdapterListener() {
        view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                showCashPaymentTour()
                if (factoryItemsAdapter.fieldIndexWithKey("TenderPaymentKey") != -1) {
                    view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            }
        })
    }

    private fun showCashPaymentTour() {
        // Does nothing while the amount-tendered field or its item view is unavailable, which is
        // why it is driven from the layout listener.
        factoryItemsAdapter.fieldWithKey("AmountTenderedKey")?.fieldItemView()?.let {
            showToolTip(
                msg = R.string.enter_amount_collected_from_customer,
                anchorView = it,
                closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME
            )
        }
    }

    private fun navigationListener(sale: TractionSales, paymentTypeEnum: PaymentTypeEnum) {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {

                when (uiField) {
                    is TitleField -> {
                        // Only the title keyed CheckPaymentLogKey reacts, by calling payments();
                        // other titles are ignored.
                        if (uiField.key == "CheckPaymentLogKey") {
                            payments()
                        }
                    }
                    is ContainedButtonField -> {
                        // No payment path runs unless the form validates; otherwise the adapter's
                        // form warning is shown.
                        if (factoryItemsAdapter.isFormValid()) {
                            when (paymentTypeEnum) {
                                PaymentTypeEnum.CASH -> {
                                    (factoryItemsAdapter.fieldWithKey("AmountTenderedKey") as OutlineInputField).value.let {
                                        // The typed amount is passed as text, e.g. 1000 becomes
                                        // "1000"; when updatedSale returns null, nothing is sent
                                        // and no message appears.
                                        posVM.updatedSale(sale, it.toString())?.let { txnSale ->
                                            balance = txnSale.balance.toString()
                                            this@POSPaymentFragment.sale = txnSale
                                            makeTractionPayment(this@POSPaymentFragment.sale)
                                        }
                                    }

                                }
                                PaymentTypeEnum.FIXED_ACCOUNT -> {
                                    // A fixed-account sale counts as paid in full: a total of 250
                                    // gives amountTendered 250 and balance 0.0.
                                    sale.amountTendered = sale.totalPrice
                                    sale.balance = 0.0
                                    this@POSPaymentFragment.sale = sale
                                    makeTractionPayment(this@POSPaymentFragment.sale)
                                }
                                else -> {
                                    sale.amountTendered = sale.totalPrice
                                    sale.balance = 0.0
                                    // The reference is read once and used both on the sale and in
                                    // the terminal call, so the two match.
                                    val tractionRef = Utils.tractionRef
                                    sale.tractionPosRef = tractionRef
                                    this@POSPaymentFragment.sale = sale

                                    // Only POS devices go through an external terminal; other
                                    // devices create the sale directly.
                                    if (AppPref.isPOSDevice()) {
                                        handlePOSTerminalPayment(sale.totalPrice, tractionRef)
                                    } else {
                                        makeTractionPayment(this@POSPaymentFragment.sale)
                                    }
                                }
                            }
                        } else {
                            context?.let {
                                message(it, factoryItemsAdapter.formWarning())
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * A settlement account must be set first; if the device matches neither known terminal,
     * nothing happens and no progress is shown.
     */
    private fun handlePOSTerminalPayment(totalPrice: Double, tractionRef: String) {
        if (AppPref.isAccountSet()) {
            if (isCitiServePOSDevice()) {
                makeCitiServePOSPayment(totalPrice)
            } else if (isSmartPeakPOSDevice()) {
                makeSmartPeakPayment(totalPrice, tractionRef)
            }
        } else {
            showAddSettlementAccountWarning()
        }
    }


    /**
     * Shows progress that posCreationUpdate dismisses when a state arrives; saveOffline is true
     * only on the retry from cacheFailedCitiServeTransaction.
     */
    fun makeTractionPayment(sale: TractionSales, saveOffline: Boolean = false) {
        showProgress()
        posVM.createSale(sale, saveOffline)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result Intent is ignored entirely, so a terminal that returns without data leaves
        // the sale unsent and shows no message.
        data?.also {
            if (requestCode == CITISERVE_POS_PAYMENT) {
                val paymentData =
                    it.getSerializableExtra("data") as ResponseData.ExternalPOSDevice.CitiServePaymentData
                if (paymentData.success) {
                    // The terminal's rrn becomes the sale's POS reference, tagged with the
                    // citiserve channel.
                    sale.posReference = paymentData.message.rrn
                    sale.paymentChannel = "citiserve"
                    isCitiServeTxn = true
                    makeTractionPayment(sale)
                } else {
                    context?.let { c ->
                        message(c, "Transaction not successful, Try again")
                    }
                }
            } else if (requestCode == SMART_PEAK_PAYMENT) {
                // A missing code falls back to -1, which is not the success code 00, so it takes
                // the failure path with the terminal's message or the default text.
                val responseCode = it.getStringExtra("responseCode") ?: "-1"
                val responseMessage =
                    it.getStringExtra("responseMessage") ?: "Transaction not successful, Try again"
                val ref = it.getStringExtra("ref") ?: ""
                when (responseCode) {
                    "00" -> {
                        sale.posReference = ref
                        sale.paymentChannel = "rubies"
                        // The flag is set for this channel too, so the offline retry and the
                        // receipt switch apply to both terminal types.
                        isCitiServeTxn = true
                        makeTractionPayment(sale)
                    }
                    else -> {
                        context?.let { c ->
                            message(c, responseMessage)
                        }
                    }
                }
            }
        }
    }

    private fun posCreationUpdate(state: DataStates?) {
        // Progress is dismissed on every emission, including a null state.
        dismissProgress()
        state?.let { dtState ->
            when (dtState) {
                is PosCreated -> {
                    gotoPOSPaymentComplete(dtState.data)
                }
                is SalesPMUpdated -> {
                    gotoPOSPaymentComplete(dtState.data)
                }
                is FailedOperation -> {
                    context?.let {
                        message(it, dtState.message)
                    }
                    // Every non-success state, including unrecognised ones, goes through the
                    // offline retry, which acts only for terminal-paid sales.
                    cacheFailedCitiServeTransaction()
                }
                is DataResponseError -> {
                    dtState.cause?.message?.let {
                        context?.let { ctx ->
                            message(ctx, it)
                        }
                    }
                    cacheFailedCitiServeTransaction()
                }
                else -> cacheFailedCitiServeTransaction()
            }
        }
    }


    private fun businessInfo(tractionBusiness: TractionBusiness?) {
        // Null emissions keep the last business received; this is the business passed to the
        // completion screen.
        tractionBusiness?.let {
            this@POSPaymentFragment.business = it
        }
    }

    /*
     * Retries a failed POS terminal sale, saving it offline.
     */
    private fun cacheFailedCitiServeTransaction() {
        // Resetting the flag after the call means a failure of the retry itself arrives here with
        // the flag false and is not retried again.
        if (isCitiServeTxn) {
            makeTractionPayment(sale, true)
            isCitiServeTxn = false
        }
    }

    /**
     * The completion screen receives the sale from the success state, the last business seen, and
     * isCitiServeTxn as the print-receipt switch.
     */
    private fun gotoPOSPaymentComplete(salesData: TractionSales) {
        val bundle = Bundle().apply {
            putSerializable("saleKey", salesData)
            putSerializable("biz_key", business)
            putBoolean("show_print_receipt", isCitiServeTxn)
        }
        navigateWithArgsTo(
            actionId = R.id.action_paymentPos_to_posCompleteFragment, args = bundle
        )
    }
}
