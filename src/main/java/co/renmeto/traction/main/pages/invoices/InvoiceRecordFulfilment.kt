/*
 * A page that records fulfilment for the invoice whose id arrives in the "invoice_id" argument. It
 * reuses the customer-create layout, renames its title and save action, and asks InvoiceVM to
 * record fulfilment for that id. Fields coming back on invoiceFields go to update for the factory
 * list, and results on invoiceOp go to logPaymentFun. Tapping a fulfilment row adds or removes a
 * partial-payment field through the view model. With no invoice id, no view model, observers or
 * click listeners are set up.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.PaymentFailed
import co.renmeto.domain.states.PaymentLogged
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.InvoiceRecordFulfilmentField
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class InvoiceRecordFulfilment : PagesFragment() {


    /**
     * Assigned only when an invoice id is present.
     */
    private lateinit var invoiceVM: InvoiceVM


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Set the title
        view.findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.record_fulfillment)
        view.findViewById<TextView>(R.id.action_save).text = getString(R.string.confirm)
        view.findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    DividerItemDecoration.VERTICAL
                )
            )

        val invoiceId = arguments?.getString("invoice_id")
        invoiceId?.let {
            // Initialize InvoiceVM
            invoiceVM =
                ViewModelProviders.of(this, InvoiceVMFactory).get(InvoiceVM::class.java).apply {
                    // Clearing invoiceOp before observing keeps a state left from an earlier
                    // operation on this view model from being handled as a new result.
                    invoiceOp.value = null

                    // Record fulfilment
                    recordInvoiceFulfilment(invoiceId)
                    observe(this@InvoiceRecordFulfilment, invoiceFields, ::update)
                    observe(this@InvoiceRecordFulfilment, invoiceOp, ::logPaymentFun)
                }

            view.findViewById<TextView>(R.id.action_save).setOnClickListener {
                // A valid form only shows progress here; an invalid one shows the adapter's own
                // warning text.
                if (factoryItemsAdapter.isFormValid()) {
                    showProgress()
                } else {
                    context?.message(factoryItemsAdapter.formWarning())
                }
            }

            // Set click listener
            setAdapterEvent(object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    if (uiField is InvoiceRecordFulfilmentField) {
                        // A row with no fulfilled value gets a partial-payment field added, and
                        // any other row has it removed, so tapping switches the field between the
                        // two states.
                        if (uiField.fulfilled === null) {
                            invoiceVM.updatePartialPaymentField(
                                factorAdapter = factoryItemsAdapter,
                                uiField = uiField,
                                addField = true
                            )
                        } else {
                            invoiceVM.updatePartialPaymentField(
                                factorAdapter = factoryItemsAdapter,
                                uiField = uiField,
                                addField = false
                            )
                        }
                    }
                }
            })

            // Back
            view.findViewById<ImageView>(R.id.action_back).setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    fun logPaymentFun(dataStates: DataStates?) {
        // Progress is dismissed on every state, null included, before any outcome is handled.
        dismissProgress()
        dataStates?.let {
            when (it) {
                is DataResponseError -> {
                    // Falls back to the generic server-error text when the error has no cause or
                    // the cause has no message.
                    context?.message(it.cause?.message ?: getString(R.string.internal_server_error))
                }
                is PaymentLogged -> {
                    context?.message(getString(R.string.order_fulfillment_recorded))
                    // On success the page closes itself through back navigation.
                    activity?.onBackPressed()
                }
                is PaymentFailed -> {
                    context?.message(getString(R.string.unable_to_record_fulfilment))
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers registered with this fragment as owner in onViewCreated.
        invoiceVM.invoiceOp.removeObservers(this)
        invoiceVM.invoiceFields.removeObservers(this)
    }


}
