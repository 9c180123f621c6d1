/*
 * Shows a bottom sheet that lets the user act on a finished sale: email its receipt, share its
 * link or print it. When the view is created it asks SalesVM to build the form from the sale's
 * customer email and link. It passes each fields emission to update and keeps the business once it
 * arrives. Taps on the form become ReceiptActionStates values, which go to the caller through
 * onReceiptActionClicked.
 */
package co.renmeto.traction.main.pages.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.InputDualLabelField
import co.renmeto.traction.factory.pageFactory.SalesFactory
import co.renmeto.traction.main.pages.sales.vms.SalesVM
import co.renmeto.traction.main.pages.sales.vms.SalesVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

/**
 * The sale lives only in this constructor argument. A dialog created with the default empty
 * TractionSales builds its form from that object's email and link.
 */
class ReIssueReceiptDialog(private val sale: TractionSales = TractionSales()) : BaseBottomSheetDialog() {
    /**
     * The caller assigns this. While it is null, taps still close the sheet but report no action.
     */
    var onReceiptActionClicked: ((ReceiptActionStates) -> Unit)? = null
    private var salesVM: SalesVM? = null
    lateinit var biz: TractionBusiness //obtained from SalesVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_reissue_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        this.view?.findViewById<TextView>(R.id.tv_dialog_title)!!.text = getString(R.string.reissue_receipt)
        val vm = ViewModelProviders.of(this, SalesVMFactory).get(SalesVM::class.java)
        vm.buildReissueReceiptForm(sale.customerEmail, sale.link)
        observe(vm.uiFields, this::update)
        observe(vm.business, this::businessDetail)
        this.salesVM = vm

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter(){
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when(uiField){
                    is InputDualLabelField -> {
                        // params is the id of the view tapped inside the dual-label row. Only the
                        // right label sends the receipt, and any other id does nothing.
                        when(params as Int){
                            R.id.tv_right_label ->{
                                // Validation covers the whole form. When it fails, the sheet stays
                                // open with the adapter's warning so the user can correct the
                                // email.
                                if(!factoryItemsAdapter.isFormValid()){
                                    context?.message(factoryItemsAdapter.formWarning())
                                }else{
                                    onReceiptActionClicked?.invoke(
                                        ReceiptActionStates.SendUserReceipt(
                                            email =  uiField.value as String
                                        )
                                    )
                                    // The sheet closes only after the action has been reported, so
                                    // an invalid email never dismisses it.
                                    dismiss()
                                }
                            }
                        }
                    }
                    is CategoryField -> {
                        // The sheet closes before the action is reported, for both sharing and
                        // printing.
                        dismiss()
                        // Every CategoryField whose key is not the share key is treated as a print
                        // request.
                        if(uiField.key == SalesFactory.Keys.shareReceiptKey) {
                            // This reads biz, which is set only once vm.business has emitted a
                            // non-null value. If the share row is tapped before that, no action
                            // is sent.
                            if (this@ReIssueReceiptDialog::biz.isInitialized)
                                onReceiptActionClicked?.invoke(ReceiptActionStates.ShareReceipt(sale.link, biz.name, sale.createdAt))
                        } else
                            onReceiptActionClicked?.invoke(ReceiptActionStates.PrintReceipt)
                    }
                }
            }
        })

        this.view?.findViewById<ImageView>(R.id.iv_close_dialog)!!.setOnClickListener { dismiss() }
    }

    /**
     * Null emissions are ignored, so a business already cached stays in biz.
     */
    private fun businessDetail(business: TractionBusiness?){
        business?.let { this.biz = it }
    }

    /**
     * Each subtype carries just what its action needs. Print carries no data, email carries the
     * validated input, and share carries the sale's link, business name and creation time.
     */
    sealed class ReceiptActionStates(){
        object PrintReceipt: ReceiptActionStates()
        data class SendUserReceipt(val email: String): ReceiptActionStates()
        data class ShareReceipt(val receiptLink: String, val businessName: String, val timeOfSale: String): ReceiptActionStates()
    }
}
