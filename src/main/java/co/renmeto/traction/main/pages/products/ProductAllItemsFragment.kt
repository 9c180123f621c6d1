package co.renmeto.traction.main.pages.products

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductDeleted
import co.renmeto.domain.states.ProductUpdated
import co.renmeto.domain.states.RefreshingState
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ProductField
import co.renmeto.traction.main.pages.products.vms.AllItemsVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import it.sephiroth.android.library.xtooltip.Tooltip
import kotlinx.android.synthetic.main.page_product_list_all.*

class ProductAllItemsFragment : PagesFragment() {

    // Assigned in onViewCreated; onDestroyView relies on that having run first.
    private lateinit var productsVM: AllItemsVM

    private var stockTitle: String = ""
    private var productTitle: String = ""
    private var sourceStoreId:String? = null
    private var destinationStoreId:String? = null
    private var isInventoryTransfer:Boolean=false

    private var realProduct: TractionProducts? = null
    private var handler: Handler? = null
    private var isCreateProductTour = false
    private var isSelectProduct = false

    companion object {
        /**
         * Creates a new instance with the product tour flag stored in its arguments
         */
        fun newInstance(isProductTour: Boolean): ProductAllItemsFragment {
            val args = Bundle()
            // The flag is keyed by the enum's name, the same key gotoProductCreate uses for the
            // bundle it passes to the create screen.
            args.putBoolean(TourGuideEnum.PRODUCT_TOUR.name, isProductTour)
            val fragment = ProductAllItemsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // inflate the view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_product_list_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Update the API Analytics tool with screen view
        recordScreenView("Products", javaClass.simpleName)

        updateSwipeRefreshEmptyState(
            R.string.create_your_products,
            R.string.tap_on_the_blue_button_below_to_start_creating_your_products,
            R.drawable.ic_product_empty
        )

        // Retrieve the select-product flag from the intent
        val intentInfo = activity?.intent?.getBooleanExtra("constant_extra", false) ?: false
        // Defaults to false when there is no host activity or the extra is absent.
        isSelectProduct = intentInfo
        // Retrieve tourguide information from the tour guide map
        isCreateProductTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.PRODUCT_TOUR.name)

        // Set up the ViewModel
        productsVM = ViewModelProviders.of(this, ProductVMFactory).get(AllItemsVM::class.java)
        productsVM.apply {
            observe(productsData, ::updatePaged)
            observe(this@ProductAllItemsFragment, productOps, ::productOpsHandler)
        }

        // Set up the onRefreshListener
        swipeToRefreshView {
            fetchProductUpdates()
        }

        // Call the method to set up navigation listeners
        navigationListeners()

        // Call the method to set up the paged search with a hint
        setupPagedSearch(::loadBusinessProduct, R.string.search_all_products)
        // The recycler must already have a LinearLayoutManager by this point; any other manager,
        // or none, makes this cast throw.
        val layoutManager = view.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager as LinearLayoutManager
        setupPagedScrollListener(layoutManager, ::loadBusinessProduct)

        // Swipe-to-delete is only attached when the employee may delete products, so without that
        // permission swiping does nothing.
        if (EmployeePermissions().canDeleteProduct()) {
            // Set up item swipe to delete
            swipeToDeleteItem(
                "Confirm Delete Product",
                "Product will be removed from list, Do you want to continue ?",
                ::deleteProduct
            )
        }

        // Check if the user has permission to manage products
        if (!EmployeePermissions().canManageProducts()) {
            // If no permission, hide the floating action button
            view.findViewById<FloatingActionButton>(R.id.fab_create).hide()
        } else {
            // If permission is granted, set up item scroll listener for the floating action button
            setupRecyclerViewItemScrollListener(view.findViewById(R.id.factory_recycler), view.findViewById(R.id.fab_create))
        }
        // If isCreateProductTour is true, execute the recyclerAdapterListener function
        if (isCreateProductTour) {
            recyclerAdapterListener()
        }
    }

    private fun recyclerAdapterListener() {
        handler = Handler()
        // The tooltip is posted 50 ms later on this thread's looper instead of shown at once, so
        // it runs after onViewCreated has finished setting up the view.
        handler?.postDelayed({
            // Show tooltip
            showToolTip(
                fab_create,
                R.string.click_on_the_blue_button_to_add_a_new_product,
                Tooltip.Gravity.LEFT
            )
        }, 50)
    }

    // Fetches product updates
    private fun fetchProductUpdates() {
        productsVM.fetchProduct()
    }

    // Loads business products
    internal fun loadBusinessProduct() {
        //fetches the search query entered by the user using the 'getSearchBoxQuery()' method.
        val query = getSearchBoxQuery()
        // fetches the business products from the productsVM using the query, inventory transfer flag,
        // active page number, source store ID and destination store ID.
        productsVM.productList(query, isInventoryTransfer, activePage, sourceStoreId, destinationStoreId)
        //This invokes the getNextPage() method to handle the transition to the next page of products.
        getNextPage()
    }

    // Navigation listeners
    private fun navigationListeners() {
        // Set up event listener for factory event adapter
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {

            override fun onItemClicked(uiField: UIField, params: Any) {
                // Handle click event on a product field
                if (uiField is ProductField) {
                    val bundle = Bundle().apply {
                        // Every ProductField here must carry a TractionProducts as its dataSource,
                        // or this cast throws; the create screen reads it under the "data" key.
                        putSerializable("data", uiField.dataSource as TractionProducts)
                    }
                    // Navigate to the product create screen with the selected product data

                    navigateWithArgsTo(actionId = R.id.action_allItemsFragment_to_productCreate, bundle = bundle)
                }
            }
        })

        // Set up click listener for the floating action button (FAB)
        fab_create.setOnClickListener {
            // Call the method to navigate to the product create screen
            gotoProductCreate(false)
        }
    }

    // Navigate to the product create screen
    private fun gotoProductCreate(isCreateTour:Boolean) {
        // Navigate to the product create screen with the provided arguments
        tooltip?.dismiss()
        navigateWithArgsTo(
            actionId = R.id.action_allItemsFragment_to_productCreate,
            bundle = bundleOf(TourGuideEnum.PRODUCT_TOUR.name to isCreateTour)
        )
    }

    private fun deleteProduct(position: Int) {
        // This progress indicator stays up until the view model reports through productOpsHandler,
        // which dismisses it for every state.
        showProgress()
        // Delete the corresponding product using the productsVM's deleteProduct() method
        productsVM.deleteProduct(factoryItemsAdapter, position)
    }

    /**
     * This function is used to handle the operations for products.
     * @param dataState represents the state of the data operation.
     * It can be of different types, such as RefreshingState, ProductDeleted, ProductUpdated, FailedOperation, or DataResponseError.
     */
    internal fun productOpsHandler(dataState: DataStates) {
        // Dismiss any progress dialogs and the swipe refresh indicator
        dismissProgress()
        // Both indicators are cleared before branching, so every outcome, including failures,
        // stops the spinner started by deleteProduct or a swipe refresh.
        dismissSwipeRefresh()
        // handling different cases of the data state using "when" statement
        when (dataState) {
            is RefreshingState -> showRefreshing() // Show the refreshing status

            is ProductDeleted -> context?.message("Product deleted successfully")// Show a success message for product deletion

            is ProductUpdated -> {
                // Dismiss the swipe refresh indicator
                dismissSwipeRefresh()

            }

            is FailedOperation -> context?.message(dataState.message) // Show a failure message

            else -> {
                // Handle the data response error and show an error alert
                val dataResponseError = dataState as DataResponseError
                // When the error has no cause or the cause has no message, no alert is shown at
                // all.
                dataResponseError.cause?.message?.let { context?.showErrorAlert(it) }
            }
        }
    }


    // ActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_VARIANT && resultCode == RESULT_OK) {
            // The variant screen must return a TractionProducts under "data"; a null intent or
            // missing extra makes this non-null cast throw.
            val variantProduct = data?.getSerializableExtra("data") as TractionProducts
            activity?.setResult(
                RESULT_OK,
                Intent().putExtra("data", variantProduct)
                    .putExtra("variant_main_prod", realProduct)
            )
            activity?.finish()
        }
    }

    override fun onDestroy() {
        // Dismissed here as well as before navigating, so a tooltip still open cannot outlive the
        // fragment.
        tooltip?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending tooltip post so it cannot run after the view, and fab_create with
        // it, is gone.
        handler?.removeCallbacksAndMessages(null)
        // The view model is scoped to the fragment and outlives its view, so this observer is
        // dropped here; otherwise each new onViewCreated would register another updatePaged
        // observer on the same productsData.
        productsVM.productsData.removeObservers(this)
        productsVM.productOps.removeObservers(this)
    }

}
