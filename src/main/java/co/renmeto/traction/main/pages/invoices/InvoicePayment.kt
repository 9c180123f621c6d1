/*
 * Builds and edits one invoice form in one of two modes, then returns the edited invoice to the
 * calling activity. The mode flag and the invoice are read from the hosting activity's intent in
 * onCreateView, before onViewCreated needs them. onViewCreated gets the view model, starts it with
 * the mode's setup call, and observes its form fields and its operation states. Clicks and form
 * events go through clickListener to view model methods, each given the shared
 * factoryItemsAdapter. Confirm validates the form, then builds the result in returnActivityResult.
 */
package co.renmeto.traction.main.pages.invoices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedInvoiceOperation
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showNotificationAlert
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.InvoiceMilestoneEntryField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

class InvoicePayment : PagesFragment() {

    companion object {
        const val INVOICE_DATA = "invoice_data"
        /**
         * Intent key for a boolean extra; true opens the payment terms form, and absent or false
         * opens the details form.
         */
        val TYPE_INVOICE_PAYMENT: String = "invoice_view"
    }

    private var invoiceVM: InvoiceVM? = null
    private var tractionInvoice: TractionInvoice? = null
    private var isPaymentView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A missing activity or extra both give false, so the details form is the default.
        isPaymentView = activity?.intent?.getBooleanExtra(TYPE_INVOICE_PAYMENT, false) ?: false
        // The safe cast gives null when the extra is missing or of another type, and that null is
        // passed on to the view model.
        tractionInvoice = activity?.intent?.getSerializableExtra(INVOICE_DATA) as? TractionInvoice

        return inflater.inflate(R.layout.page_invoice_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        val vm = ViewModelProviders.of(this, InvoiceVMFactory)[InvoiceVM::class.java]
        // Clears any operation state the view model still holds, since it outlives configuration
        // changes, so an old failure is not shown again when invoiceOp is observed below.
        vm.invoiceOp.value = null

        if (isPaymentView) {
            view.findViewById<TextView>(R.id.toolbar_create_title).text =
                getString(R.string.payment_terms)
            vm.invoicePaymentView(tractionInvoice)
        } else {
            view.findViewById<TextView>(R.id.toolbar_create_title).text =
                getString(R.string.invoice_details)
            vm.newInvoiceDetail(tractionInvoice)
        }

        observe(vm.invoiceFields, ::update)

        observe(vm.invoiceOp, ::invoiceOpsHandler)

        invoiceVM = vm

        // Must run after the view exists, because clickListener reads view with a non-null
        // assertion.
        clickListener()
    }

    private fun clickListener() {

        view!!.findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }

        view!!.findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // An invalid form shows the adapter's warning text and keeps the screen open.
            if (factoryItemsAdapter.isFormValid())
                returnActivityResult()
            else
                context?.message(factoryItemsAdapter.formWarning())
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // Dispatches on the field's type: a spinner pick changes the invoice type, a
                // milestone entry is removed, and the add item field appends a milestone.
                if (uiField is SpinnerField)
                    invoiceVM?.updateInvoiceType(factoryItemsAdapter, params as SpinnerFieldData)
                else if (uiField is InvoiceMilestoneEntryField)
                    invoiceVM?.removeMilestone(factoryItemsAdapter, uiField)
                else if (uiField is AdditemField)
                    invoiceVM?.addMilestoneItem(factoryItemsAdapter)
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)

                // With an account set, only switching ONLINE_PAYMENT on shows a fee notice.
                // Without one, a warning offers the bank account settings.
                if (AppPref.isAccountSet()) {
                    if (uiFieldKey == PaymentOptionEnums.ONLINE_PAYMENT.name && checked)
                        context?.showNotificationAlert("Please note that you will be charged 1.5% of your payment by our service provider if you proceed with this option")

                } else {
                    context?.showWarningAlert(
                        getString(R.string.business_account_not_set),
                        getString(R.string.no_bank_account_detected_prompt),
                        action = {
                            bankAccountSettings()
                        },
                        actionText = "add Account",
                        cancelText = "Cancel"
                    )
                    // Runs as soon as the warning is shown, without waiting for the user, so the
                    // option just switched on does not stay selected.
                    invoiceVM?.uncheckPaymentOption(factoryItemsAdapter, uiFieldKey)
                }
            }
        })
    }

    private fun returnActivityResult() {
        // The mode picks which view model method reads the form into the invoice.
        val invoice: TractionInvoice? = if (isPaymentView) {
            invoiceVM?.updateInvoicePaymentTerms(factoryItemsAdapter, tractionInvoice)
        } else {
            invoiceVM?.updateInvoiceTitleStoreDetails(factoryItemsAdapter, tractionInvoice)
        }


        // When the result is null, for example because no view model was set, no result is sent
        // and the activity stays open. Otherwise the invoice goes back under the key "data" with
        // RESULT_OK.
        invoice?.let {
            activity?.apply {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", invoice))
                finish()
            }
        }
    }


    /**
     * Only the two failure states show a message. A null state and any other state are ignored.
     */
    fun invoiceOpsHandler(dataStates: DataStates?) {
        dataStates?.let {
            when (it) {
                is FailedOperation -> {
                    context?.message(it.message)
                }
                is FailedInvoiceOperation -> {
                    context?.message(it.message)
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops invoiceOp observers owned by this fragment when its view goes away.
        invoiceVM?.invoiceOp?.removeObservers(this)
    }
}
