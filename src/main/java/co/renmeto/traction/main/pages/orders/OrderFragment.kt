/*
 * Shows a paged, searchable list of orders for one tab and opens an order's details when its row
 * is tapped. The tab name arrives through the fragment arguments and is mapped to a
 * CommerceFilter, and each load passes that filter with the current search query and active page
 * to OrderListVM. Results come back through two observed streams: uiFields feeds the paged list,
 * and orderOps reports progress and errors. Resuming the screen, changing the search text and
 * paging all go through the same load method, and resume and search first reset the active page.
 */
package co.renmeto.traction.main.pages.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.filters.CommerceFilter
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingOrders
import co.renmeto.domain.states.OnlineOrderUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.interfaces.SearchableListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.OrderMainRowField
import co.renmeto.traction.main.pages.orders.vms.OrderListVM
import co.renmeto.traction.main.pages.orders.vms.OrdersVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class OrderFragment : PagesFragment(),
    SearchableListener {
    companion object {
        /**
         * Stores the tab name under the same "selected_tab" key that onViewCreated reads back, so
         * the two must stay in sync.
         */
        fun newInstance(tabName: String): OrderFragment {
            val args = Bundle()
            args.putString("selected_tab", tabName)
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var ordersVM: OrderListVM? = null

    /**
     * Keys must match the tab names passed to newInstance exactly, including case; a name with no
     * entry makes every load silently do nothing.
     */
    private val filterTypeByTabName = hashMapOf(
        "All" to CommerceFilter.All,
        "Shipped" to CommerceFilter.Shipped,
        "Received" to CommerceFilter.Received,
        "Returned" to CommerceFilter.Returned,
        "Cancelled" to CommerceFilter.Cancelled,
        "Delivered" to CommerceFilter.Delivered
    )

    private var searchQuery = ""
    private var currentTab = "All"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.page_home_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar is hidden before the base class sets up the view.
        requireView().findViewById<View>(R.id.toolbar2).hide()

        super.onViewCreated(view, savedInstanceState)

        updateEmptyState()

        // OrdersVMFactory supplies the view model; scoping it to this fragment keeps it across
        // configuration changes.
        val vm = ViewModelProviders.of(this, OrdersVMFactory)
            .get(OrderListVM::class.java)

        observe(vm.uiFields, ::updatePaged)
        observe(vm.orderOps, ::observeOrderOps)
        ordersVM = vm
        // Defaults to "All" when the fragment was created without arguments or without a tab name.
        currentTab = arguments?.getString("selected_tab") ?: "All"
        swipeToRefreshView {
            ordersVM?.fetchLatestOrders()
        }

        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager
        // The recycler must use a LinearLayoutManager, or this cast throws; the scroll listener
        // calls the load method again when more pages are needed.
        setupPagedScrollListener(layoutManager as LinearLayoutManager, ::loadBusinessOrdersTabName)

        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()

        // Starting again from the first page on every resume makes a return from the details
        // screen reload the list rather than append to it.
        resetActivePage()
        loadBusinessOrdersTabName()
    }

    private fun loadBusinessOrdersTabName() {
        // The load runs only after onViewCreated has set ordersVM; before that the safe call skips
        // it.
        filterTypeByTabName[currentTab]?.let {
            ordersVM?.loadPagedOrders(it, searchQuery, activePage)
            nextPage
        }
    }

    private fun setupClickListeners() {
        factoryItemsAdapter.eventAdapter = object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // Only main order rows navigate, and their dataSource must be a TractionCommerce,
                // or the cast throws.
                if (uiField is OrderMainRowField) {
                    val commerce = uiField.dataSource as TractionCommerce
                    val bundle = Bundle()
                    bundle.putString("data", commerce.id)
                    // Send the commerce id to the details page
                    navigateWithArgsTo(
                        destination = R.id.action_orderFragment_to_orderDetails,
                        args = bundle
                    )
                }
            }
        }
    }

    private fun observeOrderOps(dataStates: DataStates?) {
        // Progress and the swipe indicator are cleared for every state, and FetchingOrders then
        // turns refreshing back on.
        dismissProgress()
        dismissSwipeRefresh()
        when(dataStates) {
            is FailedOperation -> context?.let { message(it, dataStates.message) }
            is OnlineOrderUpdated -> { /* Ignore */ }
            is FetchingOrders -> showRefreshing()
            is DataResponseError ->
                dataStates.cause?.message?.let { context?.let { ctx -> message(ctx, it) } }
            else -> {}
        }
    }

    private fun updateEmptyState() {
        requireView().findViewById<TextView>(R.id.textView16).text = getString(R.string.no_orders_yet)
        requireView().findViewById<TextView>(R.id.textView20).text = getString(R.string.when_a_customer_places_an_order)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the uiFields observers are removed here.
        ordersVM?.uiFields?.removeObservers(this)
    }

    override fun onSearchFieldActive(editText: EditText?) {
        // A null field or null text is treated as an empty query, and the page is reset so search
        // results start from the first page.
        this.searchQuery = editText?.text?.toString() ?: ""
        resetActivePage()
        loadBusinessOrdersTabName()
    }
}
