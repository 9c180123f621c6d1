/*
 * Shows a payment form for one invoice and records the payment through InvoiceVM. On view creation
 * it reads invoice_id from the arguments and asks the view model to build the form. It then routes
 * invoiceFields into update and invoiceOp into logPaymentFun. A click on the form's contained
 * button validates the form, shows progress and calls logPayment. The resulting state arrives in
 * logPaymentFun, which dismisses progress and reports the outcome, and onDestroyView removes both
 * observers.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.InvalidPaymentAmount
import co.renmeto.domain.states.PaymentFailed
import co.renmeto.domain.states.PaymentLogged
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class InvoiceRecordPayment: PagesFragment()
{
    /**
     * Stays null when the arguments hold no invoice_id, so every later use goes through a safe
     * call.
     */
    private var invoiceVM: InvoiceVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
        : View
    {
        return inflater.inflate(R.layout.page_recycler_toolbar_with_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.record_payment)

        // Without an invoice_id nothing is set up: no form, no observers and no click handling.
        arguments?.getString("invoice_id")?.let {
            invoiceVM = ViewModelProviders.of(this, InvoiceVMFactory)
                .get(InvoiceVM::class.java).apply {
                    // Clears any earlier result held by the fragment-scoped view model before
                    // observing, so a previous outcome is not delivered again to logPaymentFun; a
                    // null state there only dismisses progress.
                    invoiceOp.value = null
                    recordPaymentForm(it)
                    observe(invoiceFields, this@InvoiceRecordPayment::update)
                    observe(invoiceOp, this@InvoiceRecordPayment::logPaymentFun)
                }

            clickListeners(it)
        }
    }

    private fun clickListeners(invoiceId: String)
    {
        setAdapterEvent(object: FactoryEventsAdapter(), FactoryEventListener
        {
            override fun onItemClicked(uiField: UIField, params: Any)
            {
                super.onItemClicked(uiField, params)
                when(uiField)
                {
                    is ContainedButtonField -> {
                        if(factoryItemsAdapter.isFormValid()) {
                            showProgress()
                            // payment_id is optional and is passed as null when the argument is
                            // absent.
                            invoiceVM?.logPayment(
                                factoryItemsAdapter, invoiceId, arguments?.getString("payment_id"))
                        }
                        else context?.message(factoryItemsAdapter.formWarning())
                    }
                }
            }
        })
    }

    /**
     * Progress is dismissed for every state, including null, before the branch picks a message;
     * DataResponseError falls back to the internal server error text when its cause or the cause's
     * message is null.
     */
    fun logPaymentFun(dataState: DataStates?) {
        dismissProgress()
        when(dataState) {
            is DataResponseError -> context?.message(dataState.cause?.message ?:
                getString(R.string.internal_server_error))

            is PaymentLogged ->
            {
                context?.message(getString(R.string.payment_logged))
                // A logged payment leaves the screen through a back press.
                activity?.onBackPressed()
            }

            is InvalidPaymentAmount -> context?.message(dataState.message)

            is PaymentFailed -> {
                context?.message(getString(R.string.unable_to_log_payment))
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        invoiceVM?.run {
            invoiceOp?.removeObservers(this@InvoiceRecordPayment)
            invoiceFields?.removeObservers(this@InvoiceRecordPayment)
        }
    }

}
