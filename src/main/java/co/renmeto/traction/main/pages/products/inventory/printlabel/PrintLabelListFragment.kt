/*
 * Shows a paged, searchable list of products and opens the print-label screen for the one tapped.
 * Typing in the search box is debounced, resets paging and requests page 0; scrolling near the end
 * requests the next page, and each request advances currentPage. Product lists from the view model
 * arrive through productsData and are handed to updatePaged, while results of delete and refresh
 * operations arrive through productOps and end the progress and refresh indicators. When the
 * hosting activity was started for a result, the toolbar and card titles come from intent extras
 * instead of the defaults.
 */
package co.renmeto.traction.main.pages.products.inventory.printlabel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductDeleted
import co.renmeto.domain.states.ProductUpdated
import co.renmeto.domain.states.RefreshingState
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.products.vms.AllItemsVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.InfiniteRecyclerViewScrollListener
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PrintLabelListFragment : PagesFragment() {

    private lateinit var productsVM: AllItemsVM
    private var searchQuery = ""
    private var realProduct: TractionProducts? = null
    private var stockTitle: String? = ""
    private var productTitle: String? = ""

    private var searchSubscription: Subscription? = null

    private var sourceStoreId: String? = null
    private var destinationStoreId: String? = null
    private var isInventoryTransfer = false

    /**
     * Page number sent with the next request; loadBusinessProduct raises it after each call and
     * resetCurrentPage sets it back to 0.
     */
    private var currentPage = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_print_label_list, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarCreateTitle = view.findViewById<TextView>(R.id.toolbar_create_title)
        toolbarCreateTitle.text = getString(R.string.all_product_items)

        updateSwipeRefreshEmptyState(
            R.string.create_your_products,
            R.string.tap_on_the_blue_button_below_to_start_creating_your_products,
            R.drawable.ic_product_empty
        )

        // Intent extras select transfer mode and the two store ids passed with every list request;
        // with no activity, the defaults above stay in place.
        activity?.let { activity ->

            isInventoryTransfer = activity.intent.getBooleanExtra("is_inventory_transfer", false)
            sourceStoreId = activity.intent.getStringExtra("source_store")
            destinationStoreId = activity.intent.getStringExtra("destination_store")
            stockTitle = activity.intent.getStringExtra("stock_title")
            productTitle = activity.intent.getStringExtra("product_title")

        }

        val vmFactory = ProductVMFactory
        // The view model is scoped to the fragment, not its view, so it outlives a destroyed and
        // recreated view.
        productsVM = ViewModelProviders.of(this, vmFactory)[AllItemsVM::class.java]


        // Observed with the fragment as owner rather than the view's owner, so onDestroyView must
        // remove this observer by hand or a recreated view would add a second one.
        observe(this, productsVM.productsData) { productFields(it) }
        observe(viewLifecycleOwner, productsVM.productOps) { productOpsHandler(it) }

        swipeToRefreshView { fetchProductUpdates() }

        setupSearch()
        navigationListeners()

        val layoutManager = view.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager as LinearLayoutManager
        // Each time the list nears its end, the next page is requested with the current search
        // text.
        mRecyclerScrollListener = object : InfiniteRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                loadBusinessProduct()
            }
        }
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.factory_recycler)
        mRecyclerView.addOnScrollListener(mRecyclerScrollListener)

        // Swipe-to-delete is set up only when the employee permission allows deleting products.
        if (EmployeePermissions().canDeleteProduct()) {
            swipeToDeleteItem(
                    title = "Confirm Delete Product",
                    message = "Product will be removed from list, Do you want to continue ?"
            ) { deleteProduct(it) }
        }

    }

    private fun fetchProductUpdates() {
        productsVM.fetchProduct()
    }

    /**
     * Paging uses currentPage as it stands when results arrive, and loadBusinessProduct has
     * already raised it by then; a request for page 0 leaves it at 1.
     */
    private fun productFields(fields: List<UIField>) = updatePaged(fields, currentPage)

    private fun setupSearch() {
        requireView().findViewById<AutoCompleteTextView>(R.id.et_product_search).let {

            it.hint = getString(R.string.search_all_products)

            // Keystrokes within 300 ms of each other produce one search, run on the main thread.
            searchSubscription = RxTextView.afterTextChangeEvents(it)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { textEvent ->
                    searchQuery = textEvent.editable().toString()

                    // A new query restarts paging, so page 0 is requested and the scroll listener
                    // forgets pages loaded for the old query.
                    resetCurrentPage()
                    loadBusinessProduct()
                }
        }
    }

    private fun loadBusinessProduct() {
        productsVM.productList(searchQuery,  isInventoryTransfer, currentPage, sourceStoreId, destinationStoreId)
        // The counter rises right after the request is sent, so the next scroll load asks for the
        // page after this one.
        this.currentPage++
    }

    private fun navigationListeners() {

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The tapped row's product is passed to the print-label screen as a serializable
                // argument under "data".
                val dataSource = uiField.dataSource as TractionProducts?
                val bundle = Bundle()
                bundle.putSerializable("data", dataSource)
                navigateWithArgsTo(R.id.action_printlabellist_to_printLabelFragment, bundle)
            }
        })

        // callingActivity is set only when this activity was started for a result; in that case
        // the toolbar shows stockTitle instead of the default title.
        activity?.callingActivity?.let {

            view?.findViewById<TextView>(R.id.toolbar_create_title)?.let {

                it.text = stockTitle
            }

            // In transfer mode the light card title shows productTitle and the regular card title
            // is hidden; otherwise the reverse.
            if (isInventoryTransfer) {

                view?.findViewById<TextView>(R.id.tvCardTitle_light)?.let {
                    it.text = productTitle
                }
                view?.findViewById<TextView>(R.id.tvCardTitle_light)?.let {
                    it.visibility = View.VISIBLE
                }

                view?.findViewById<TextView>(R.id.tvCardTitle)?.let {
                    it.visibility = View.GONE
                }

            } else {
                view?.findViewById<TextView>(R.id.tvCardTitle_light)?.let {
                    it.visibility = View.GONE
                }
                view?.findViewById<TextView>(R.id.tvCardTitle)?.let {
                    it.visibility = View.VISIBLE
                }
            }

            requireView().findViewById<AppCompatImageView>(R.id.action_back).setOnClickListener {
                activity?.onBackPressed()
            }


        }

        requireView().findViewById<AppCompatImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }

    }

    private fun deleteProduct(productIdPos:Int) {
        showProgress()
        // The adapter and the swiped position go to the view model, which reports the outcome
        // through productOps; the progress shown here is dismissed in productOpsHandler.
        productsVM.deleteProduct(factoryItemsAdapter, productIdPos)
    }

    private fun resetCurrentPage() {
        currentPage = 0
        // Clears the listener's stored paging state so that loading starts again from the top of
        // the list.
        mRecyclerScrollListener.resetState()
    }

    /**
     * Only the deferred search callback uses this before onViewCreated assigns it; that callback
     * is delivered on the main thread, so it cannot run until onViewCreated returns.
     */
    private lateinit var mRecyclerScrollListener: InfiniteRecyclerViewScrollListener

    private fun productOpsHandler(dataStates: DataStates) {

        // Progress and swipe-refresh indicators are cleared for every state before the state is
        // inspected.
        dismissProgress()

        dismissSwipeRefresh()

        when(dataStates) {
            is RefreshingState-> {
                showRefreshing()
            }
            is ProductDeleted -> {
                context?.message("Product deleted successfully")
            }
            is ProductUpdated -> {

                dismissSwipeRefresh()

            }
            is FailedOperation -> {
                context?.message(dataStates.message)
            }
            else -> {
                (dataStates as DataResponseError).cause?.message?.let { context?.showErrorAlert(it) }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a successful variant selection, the chosen product and realProduct are returned to
        // the caller under "data" and "variant_main_prod", and the activity finishes.
        if (requestCode == SELECT_VARIANT && resultCode == Activity.RESULT_OK) {
            val variantsAdded = data?.getSerializableExtra("data") as TractionProducts
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("data", variantsAdded).putExtra("variant_main_prod", realProduct))
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productsVM.productsData.removeObservers(this)
        // The search watches this view's box; onViewCreated subscribes again to the new view's.
        searchSubscription?.unsubscribe()

    }

    override fun onDestroy() {
        // The subscription may already have ended in onDestroyView; calling unsubscribe again on a
        // finished RxJava subscription does nothing.
        searchSubscription?.unsubscribe()
        super.onDestroy()
    }
}
