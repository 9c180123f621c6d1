/*
 * Builds the send-invoice form for one invoice and sends it through InvoiceVM. On view creation it
 * reads the invoice id and payment option from the arguments and asks the view model for the form
 * fields. It subscribes update and sendInvoiceResponse to invoiceFields and invoiceOp. A category
 * field opens ResultActivity for customisation, while the medium button validates the form and
 * sends, warning first when no bank account is set. sendInvoice shows progress, and
 * sendInvoiceResponse dismisses it when the view model reports a result.
 */
package co.renmeto.traction.main.pages.invoices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedInvoiceOperation
import co.renmeto.domain.states.InvoiceSent
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.main.sharedScreens.ResultActivity

class InvoiceSend: PagesFragment()
{
    private lateinit var invoiceVM: InvoiceVM
    /**
     * Read from AppPref once per view creation, it decides whether the send button sends at once
     * or shows the missing-account warning first.
     */
    private var isAccountSet: Boolean = false
    /**
     * The payment option from the arguments is passed unchanged to the view model on send and is
     * empty when the argument is absent.
     */
    private var paymentOpt: String = ""
    private lateinit var invoiceId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.send_invoice)
        isAccountSet = AppPref.isAccountSet()

        arguments?.let { bundle ->
            invoiceId = bundle.getString("data", "")
            paymentOpt = bundle.getString("payment_option", "")

            invoiceVM = ViewModelProviders.of(this, InvoiceVMFactory)
                    .get(InvoiceVM::class.java).apply {
                        // Clears an earlier result kept by the fragment-scoped view model, so
                        // re-observing does not replay a past send outcome.
                        invoiceOp.value = null
                        sendInvoiceUI(invoiceId)
                        observe(invoiceFields, this@InvoiceSend::update)
                        observe(invoiceOp, this@InvoiceSend::sendInvoiceResponse)
                    }

            // Covers the unchecked cast of the button's dataSource to a list of strings below.
            @Suppress("UNCHECKED_CAST")
            setAdapterEvent(object : FactoryEventsAdapter(), FactoryEventListener
            {
                override fun onItemClicked(uiField: UIField, params: Any)
                {
                    super.onItemClicked(uiField, params)
                    when(uiField)
                    {
                        is CategoryField ->
                        {
                            // Starts ResultActivity for a result with the customize destination
                            // id, an empty invoice URL and a fixed colour, using the PICK_CUSTOMER
                            // request code.
                            startActivityForResult(
                                    Intent(context, ResultActivity::class.java)
                                            .putExtra("data", R.id.action_sharedFragment_to_invoiceCustomize)
                                            .putExtra("invoice_url", "")
                                            .putExtra("invoice_color", "#d4451c")
                                    , PICK_CUSTOMER)
                        }

                        is MediumButtonField -> {
                            // The button's dataSource is taken as the payment methods and handed
                            // to sendInvoice as is.
                            val paymentMethods = uiField.dataSource as MutableList<String>

                            if(factoryItemsAdapter.isFormValid())
                            {
                                // Without an account the alert offers two actions: one opens bank
                                // account settings and the other sends the invoice anyway, so a
                                // missing account does not block sending.
                                when(isAccountSet) {
                                    true -> sendInvoice(paymentMethods)

                                    else -> context?.showWarningAlert("",
                                        getString(R.string.no_bank_account_detected_prompt), {bankAccountSettings()},
                                        getString(R.string.add_account), {sendInvoice(paymentMethods)}, "Later")
                                }
                            }
                            else
                            {
                                context?.message(factoryItemsAdapter.formWarning())
                            }
                        }

                        else -> return
                    }
                }
            })

            requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Progress stays shown until invoiceOp delivers a state to sendInvoiceResponse.
     */
    fun sendInvoice(paymentMethods: List<String>)
    {
        showProgress()

        invoiceVM.sendInvoice(factoryItemsAdapter, invoiceId, paymentOpt, paymentMethods)
    }

    fun sendInvoiceResponse(dataStates: DataStates?)
    {
        dismissProgress()
        when(dataStates)
        {
            is InvoiceSent -> {
                // A sent invoice closes the screen by back press before the confirmation message
                // is shown; any other unlisted state only dismisses progress.
                activity?.onBackPressed()
                context?.message(getString(R.string.invoice_sent))
            }

            is FailedInvoiceOperation -> {
                context?.message(dataStates.message)
            }
            else -> {}
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Removes the observers registered in onViewCreated so they stop calling into this
        // fragment once its view is gone.
        invoiceVM.invoiceOp.removeObservers(this)
        invoiceVM.invoiceFields.removeObservers(this)
    }
}
