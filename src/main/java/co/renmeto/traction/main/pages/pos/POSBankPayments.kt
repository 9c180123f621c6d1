/*
 * Shows the bank-transfer step of a point-of-sale checkout and drives it through POSVM. The sale
 * arrives in the fragment arguments under "data" and is passed to initBankPayments. Copies pushed
 * through salesData later replace it. Clicks and adapter events call into the view model, and its
 * results return through posOperations, where progress ends and the page navigates to completion,
 * redraws the form or reports an error. The showNextButton stream swaps which action button is
 * visible, and businessLiveData must deliver the business before any navigation, since
 * gotoPOSPaymentComplete reads it.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PosCreated
import co.renmeto.domain.states.SalesFetchedById
import co.renmeto.domain.states.SalesPMUpdated
import co.renmeto.domain.states.TicketSaved
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.POSThreeColumnImageTextField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.pos.vms.POSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import java.io.Serializable

class POSBankPayments: PagesFragment() {
    private var _sale: TractionSales? = null
    /**
     * Throws while no sale is set, so every use must come after onViewCreated reads the arguments
     * or salesData emits.
     */
    private val sale get() = _sale!!
    /**
     * Set only by businessInfo; reading it before businessLiveData emits a non-null business
     * throws, which gotoPOSPaymentComplete would hit.
     */
    lateinit var business: TractionBusiness
    private var posVM : POSVM? = null
    /**
     * Request code given to the ticket-name bottom sheet; onActivityResult acts only on results
     * carrying this code and RESULT_OK.
     */
    private val BANK_PAYMENT_NEW_TICKET = 255

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.page_bank_transfer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.payment_method)
        // Labels and click listeners are set before the sale is read; the listeners touch sale
        // only when clicked, so this order works.
        updateUI()
        navListeners()
        val dataKey = arguments?.getSerializable("data")
        // A missing or wrongly typed argument leaves _sale null, and the sale read on the next
        // call then throws.
        _sale = dataKey as? TractionSales
        this.posVM = ViewModelProviders.of(this, POSVMFactory).get(POSVM::class.java)
        showProgress()
        this.posVM?.initBankPayments(this.sale)
        // Results of the view model calls arrive through these streams, and posOperations is where
        // the progress shown above is dismissed.
        observe(viewLifecycleOwner, this.posVM!!.uiFields, this::update)
        observe(viewLifecycleOwner, this.posVM!!.businessLiveData, this::businessInfo)
        observe(viewLifecycleOwner, this.posVM!!.salesData, this::tractionSaleObs)
        observe(viewLifecycleOwner, this.posVM!!.posOperations, this::paymentOpsHandler)
        observe(viewLifecycleOwner, this.posVM!!.showNextButton, this::buttonHandler)
    }

    /**
     * Null emissions are ignored, so the current sale is kept.
     */
    fun tractionSaleObs(tractionSales: TractionSales?) { tractionSales?.let { _sale = it } }

    private fun navListeners (){
        view!!.findViewById<View>(R.id.btnSaveTicket)!!
            .findViewById<MaterialButton>(R.id.btn_action_field)!!
            .setOnClickListener { saveSaleAsTicket() }
        view!!.findViewById<View>(R.id.btnNext)!!
            .findViewById<MaterialButton>(R.id.btn_action_field)!!
            .setOnClickListener { validateAndCompleteSale() }
        setAdapterEvent(object: FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when(uiField){
                    is POSThreeColumnImageTextField -> {
                        val msgToShare =  posVM?.shareAccountInfo(factoryItemsAdapter)?:""
                        // The clicked column picks the channel the account info is shared through
                        when(params as Int){
                            R.id.tvImage1 -> shareTextWithSpecificApp(msgToShare, "com.whatsapp")
                            R.id.tvImage2 -> shareTextWithSpecificApp(msgToShare, "org.telegram.messenger")
                            R.id.tvImage3 -> sendSMS("", msgToShare)
                        }
                    }
                    is TitleField -> {
                        // The refresh title asks the view model to re-check payment status; the
                        // answer comes back through posOperations as SalesFetchedById.
                        if(uiField.key == "RefreshKey"){
                            showProgress()
                            posVM?.refreshPaymentStatus(this@POSBankPayments.sale.id)
                        }
                    }
                    is OutlineInputField -> {
                        if(uiField.key == "OwnBankAcountKey"){
                            // params carries the typed text and dataSource the amount the field
                            // was built with; empty text skips the check, so the button state
                            // stays as it was.
                            val enteredAmount = params as String
                            val originalAmount = uiField.dataSource as Double
                            if(enteredAmount.isNotEmpty())
                                posVM?.checkAmountToSwitchButton(originalAmount, enteredAmount.toDouble())
                        }
                    }
                }
            }
        })
    }

    fun buttonHandler(shouldShowNextButton: Boolean?){
        // Null leaves both buttons unchanged; true shows Next and hides Save ticket, false does
        // the reverse.
        if(shouldShowNextButton != null)
            if(shouldShowNextButton) showNextButton() else showSaveButton()
    }

    private fun saveSaleAsTicket() = showSingleInputBottomSheet(
        BANK_PAYMENT_NEW_TICKET,
        getString(R.string.new_ticket),
        getString(R.string.ticket_name),
        this@POSBankPayments.sale.ticketName,
        getString(R.string.save)
    )

    private fun validateAndCompleteSale (){
        // An invalid form shows the adapter's warning and goes no further.
        if(factoryItemsAdapter.isFormValid()){
            // Only own-bank-account payments read the typed amount and create the sale here; any
            // other method goes straight to the completion page.
            if(sale.paymentMethod == PaymentOptionEnums.OWN_BANK_ACCOUNT.key){
                val ownBankAccount = factoryItemsAdapter
                    .fieldWithKey("OwnBankAcountKey") as OutlineInputField
                val amount = ownBankAccount.value
                // A null result from updatedSale ends the flow quietly: no sale is created and no
                // progress is shown.
                posVM?.updatedSale(sale, amount.toString())?.let {
                    _sale = it
                    makeTractionPayment(it)
                }
            } else gotoPOSPaymentComplete(sale)
        } else context?.message(factoryItemsAdapter.formWarning())
    }

    private fun updateUI(){
        view!!.findViewById<View>(
            R.id.btnNext)!!.findViewById<MaterialButton>(
            R.id.btn_action_field)!!.text = getString(R.string.next)
        view!!.findViewById<View>(
            R.id.btnSaveTicket)!!.findViewById<MaterialButton>(
            R.id.btn_action_field)!!.text = getString(R.string.save_ticket_for_later)
    }

    private fun showNextButton(){
        // Hides the refresh row once the Next button is offered.
        posVM?.toggleRefreshView(factoryItemsAdapter, sale.paymentMethod, false)
        view!!.findViewById<View>(R.id.btnNext)!!.findViewById<MaterialButton>(R.id.btn_action_field)!!.show()
        view!!.findViewById<View>(R.id.btnSaveTicket)!!.findViewById<MaterialButton>(R.id.btn_action_field)!!.hide()
    }

    private fun showSaveButton(){
        if(sale.paymentMethod != PaymentOptionEnums.OWN_BANK_ACCOUNT.name)
            posVM?.toggleRefreshView(factoryItemsAdapter, sale.paymentMethod, true)
        // Next is hidden so the sale can only be kept as a ticket until the view model signals
        // otherwise.
        view!!.findViewById<View>(R.id.btnNext)!!.findViewById<MaterialButton>(R.id.btn_action_field)!!.hide()
        view!!.findViewById<View>(R.id.btnSaveTicket)!!.findViewById<MaterialButton>(R.id.btn_action_field)!!.show()
    }

    private fun makeTractionPayment(sale: TractionSales){
        // Progress stays up until posOperations returns PosCreated or an error state.
        showProgress()
        this@POSBankPayments.posVM?.createSale(sale)
    }

    fun businessInfo(tractionBusiness: TractionBusiness?){
        tractionBusiness?.let { business = it }
    }

    fun paymentOpsHandler(dataStates: DataStates?){
        // Progress is dismissed first on every emission, null included, because each view model
        // call that shows progress ends here.
        dismissProgress()
        dataStates?.let {
            when(it){
                is PosCreated -> gotoPOSPaymentComplete(it.data)
                is SalesPMUpdated -> gotoPOSPaymentComplete(it.data)
                is TicketSaved -> gotoPOSPaymentComplete(sale)
                is SalesFetchedById -> posVM?.updateSalesWithView(factoryItemsAdapter, it.data)
                is FailedOperation -> {
                    context?.message(it.message)
                    // After a failure the message is shown and the page is left by going back.
                    activity?.onBackPressed()
                }
                is DataResponseError -> it.cause?.message?.let {er -> context?.message(er) }

                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BANK_PAYMENT_NEW_TICKET && resultCode == Activity.RESULT_OK) {
            // The ticket name comes back in the "data" extra; without it nothing happens and no
            // progress is shown.
            data?.getStringExtra("data")?.let{ newTicketName ->
                showProgress()
                this@POSBankPayments.posVM?.addUnCompletedSaleToTicket(2, newTicketName, sale)
            }
        }
    }

    private fun gotoPOSPaymentComplete(salesData: TractionSales){
        val bundle = Bundle()
        // Both values travel as Serializable under "saleKey" and "biz_key"; business must already
        // be set or this throws.
        bundle.putSerializable("saleKey", salesData as Serializable)
        bundle.putSerializable("biz_key", business as Serializable)
        navigateWithArgsTo(action = R.id.action_paymentPos_to_posCompleteFragment, args = bundle)
    }

}
