/*
 * Shows a paged, searchable customer list. A tap opens that customer's details, or, when the
 * screen was launched for picking, returns the tapped customer to the calling activity.
 * onViewCreated sets up the toolbar, divider, empty state and create button, then gets
 * CustomerListVM and observes its uiFields (passed to updatePaged) and customerOps (passed to
 * customerResponse). Search, swipe-to-refresh and scroll paging call back into loadCustomers or
 * fetchCustomerUpdates, which forward to the view model, and results return through those observed
 * streams.
 */
package co.renmeto.traction.main.pages.customer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.domain.states.CustomerDeleted
import co.renmeto.domain.states.CustomerUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingCustomers
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.customer.vms.CustomerListVM
import co.renmeto.traction.main.pages.customer.vms.CustomerVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.Serializable

import timber.log.Timber

class CustomerFragment : PagesFragment() {

    /**
     * Null until onViewCreated assigns it, so the forwarding methods below use safe calls and do
     * nothing before then.
     */
    private var customerVM: CustomerListVM? = null
    /**
     * Read from the host activity's intent on each view creation; onItemClicked uses it to choose
     * between finishing with a result and navigating.
     */
    private var isSelectCustomer: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_new_home_customers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideSearchBarFilter()

        // When opened for picking, the chosen customer is returned to the caller
        isSelectCustomer = this.activity?.intent?.getBooleanExtra("constant_extra", false) ?: false
        if (isSelectCustomer) {
            setFragmentToolbarTitle(R.string.select_a_customer)
        } else {
            setFragmentToolbarTitle(R.string.customer_list)
        }

        view
            .findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL, false))

        updateSwipeRefreshEmptyState(
            R.string.add_customers,
            R.string.tap_on_the_blue_button_below_to_create_your_first_customer,
            R.drawable.ic_target_market
        )

        // Without the manage-customers permission the create button is hidden and the scroll
        // listener that takes that button is never attached.
        if (!EmployeePermissions().canManageCustomers()) {
            view.findViewById<FloatingActionButton>(R.id.fab_create).hide()
        } else {
            setupRecyclerViewItemScrollListener(
                view?.findViewById<RecyclerView>(R.id.factory_recycler)!!,
                view?.findViewById(R.id.fab_create)!!
            )
        }
        // Both observers are registered before customerVM is stored, so emissions go to
        // updatePaged and customerResponse as soon as the view model produces them.
        val vm = ViewModelProviders.of(this, CustomerVMFactory).get(CustomerListVM::class.java)
            .also {
                observe(it.uiFields, ::updatePaged)
                observe(it.customerOps, ::customerResponse)
            }

        this.customerVM = vm

        swipeToRefreshView { fetchCustomerUpdates() }

        setupPagedSearch(::loadCustomers, R.string.search_by_customer_name)

        swipeToRefreshView { fetchCustomerUpdates() }

        // The cast assumes the recycler's layout manager is a LinearLayoutManager; any other
        // manager makes this line throw a ClassCastException while the view is being created.
        setupPagedScrollListener(
            view?.findViewById<RecyclerView>(R.id.factory_recycler)?.layoutManager as LinearLayoutManager,
            ::loadCustomers
        )
        navigationListener()
    }

    /**
     * The progress indicator shown here stays up until customerResponse runs, which dismisses it
     * for every state it receives.
     */
    private fun deleteCustomer(position: Int) {
        showProgress()
        customerVM?.deleteCustomer(factoryItemsAdapter, position)
    }

    private fun fetchCustomerUpdates() {
        customerVM?.fetchCustomerUpdates()
    }

    internal fun loadCustomers() {
        // The request uses the current search text and activePage, so search, refresh and scroll
        // paging all share one page counter.
        customerVM?.customersList(searchBoxQuery, activePage)
        nextPage
    }

    private fun navigationListener() {
        view?.findViewById<FloatingActionButton>(R.id.fab_create)
            ?.setOnClickListener { navigateTo(actionId = R.id.action_customerFragment_to_customerCreate) }

        setAdapterEvent(object : FactoryEventsAdapter() {

            override fun onItemClicked(uiField: UIField, params: Any) {
                // In picking mode the dataSource must be Serializable or the cast throws; the
                // caller reads it back under the key "data".
                if (isSelectCustomer) {
                    activity?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("data", uiField.dataSource as Serializable)
                    )
                    activity?.finish()
                } else {
                    // In details mode the dataSource is assumed to be a TractionCustomer; only its
                    // id and display name are passed, under "data" and "customer_name".
                    val bundle = Bundle().apply {
                        putString("data", (uiField.dataSource as TractionCustomer).id)
                        putString("customer_name", (uiField.dataSource as TractionCustomer).simpleName())
                    }

                    navigateWithArgsTo(
                        actionId = R.id.action_customerFragment_to_customerDetails,
                        args = bundle
                    )
                }
            }
        })
    }

    internal fun customerResponse(dataStates: DataStates?) {
        // The spinners are dismissed for every emission, including null, so FetchingCustomers
        // shows refreshing again afterwards. Any state not matched below is cast to
        // DataResponseError, and another type would throw; a message is shown only when the cause
        // and its message are both non-null.
        dismissProgress()
        dismissSwipeRefresh()
        dataStates?.let {
            when (it) {
                is FetchingCustomers ->
                    showRefreshing()
                is CustomerUpdated ->
                    Timber.e("Customer updated successfully")
                is CustomerDeleted ->
                    context?.message("Customer deleted successfully")
                is FailedOperation ->
                    context?.message(it.message)
                else ->
                    (it as DataResponseError).cause?.message?.let { message ->
                        context?.message(message)
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the uiFields observers are removed here; customerOps keeps its observer.
        customerVM?.uiFields?.removeObservers(this)
    }
}
