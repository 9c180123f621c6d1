/*
 * Shows one customer's transactions as a list of factory-built rows in a recycler view. The
 * customer id comes from the "data" argument that newInstance sets. onViewCreated uses it to get a
 * CustomerVM, asks it for the customer's summary fields and the business, and observes three
 * outputs: row fields go to update, the business is stored by businessInfo, and operation states
 * are turned into on-screen messages by opsHandler. Row clicks come back through a
 * FactoryEventsAdapter, which sends each sale to the invoice or sales detail screen based on its
 * payment method.
 */
package co.renmeto.traction.main.pages.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.InvoiceField
import co.renmeto.traction.main.pages.customer.vms.CustomerVM
import co.renmeto.traction.main.pages.customer.vms.CustomerVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration

class CustomerTransactions: PagesFragment() {

    /**
     * Assigned only inside the argument block of onViewCreated, and read again by onDestroyView to
     * detach observers.
     */
    private lateinit var customerVM: CustomerVM
    /**
     * Filled by businessInfo each time the view model's business value is observed.
     */
    lateinit var business: TractionBusiness

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_customer_transactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated layout must contain factory_recycler, because the non-null assertion throws
        // otherwise; a divider is drawn between vertically stacked rows.
        this.view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.apply {
            addItemDecoration(DividerItemDecoration(requireContext(),  RecyclerView.VERTICAL, false))
        }

        // Without a "data" argument no view model is fetched, no loading starts and nothing is
        // observed.
        arguments?.getString("data")?.let {customerId ->
            CustomerVMFactory.let { vmFactory ->
                ViewModelProviders.of(this, vmFactory).get(CustomerVM::class.java).also { vm ->
                    vm.customerSummaryFields(customerId)
                    // Both loads are started before the observers below are attached, and their
                    // results reach this fragment only through those LiveData streams.
                    vm.loadBusiness()

                    observe(vm.uiFields, ::update)
                    observe(vm.business, ::businessInfo)
                    observe(vm.customerCreateOps, ::opsHandler)

                    customerVM = vm
                }

            }
        }
        // Click handling is registered even when no customer id was supplied.
        clickListeners()
    }

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when(uiField){
                    is InvoiceField -> {
                        val bundle = Bundle()
                        bundle.putString("data", uiField.dataSource.toString())
                    }
                    else -> {
                        // Every non-invoice row must carry a TractionSales, because the cast
                        // throws ClassCastException for any other data source.
                        uiField.dataSource.let {item ->
                            item as TractionSales
                            // The match ignores case, so "Invoice" or "INVOICE" also open invoice
                            // details, and every other payment method opens sales details.
                            if (item.paymentMethod.equals("invoice", true))
                                invoiceDetails(item.id)
                            else
                                salesDetails(item.id)
                        }
                    }
                }

            }
        })
    }

    /**
     * Null states are ignored. A FailedOperation shows its own message, and a DataResponseError
     * shows its cause's message only when both the cause and its message exist. All other states
     * show nothing, and nothing is shown while the fragment has no context.
     */
    internal fun opsHandler(dataStates: DataStates?) {
        dataStates?.let {states ->
            when(states){
                is FailedOperation -> {
                    context?.let {
                        it.message(states.message)
                    }
                }
                is DataResponseError -> {
                    states.cause?.message?.let {message ->
                        context?.let {
                            it.message(message)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    internal fun businessInfo(tractionBusiness: TractionBusiness?) {
        // Throws if the observed business value is null.
        business = tractionBusiness!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        customerVM.apply {
            uiFields.removeObservers(this@CustomerTransactions)
            liveCustomer.removeObservers(this@CustomerTransactions)
        }
    }

    companion object {
        /**
         * Stores the customer id under "data", the same key onViewCreated reads.
         */
        fun newInstance(customerId: String): CustomerTransactions {
            return CustomerTransactions().apply {
                arguments = Bundle().apply {
                    putString("data", customerId)
                }
            }
        }
    }

}
