/*
 * Shows a paged, searchable list of products that works in two modes, depending on whether the
 * host activity was started for a result. Started normally, tapping a product or the create button
 * opens the product editor. When a calling activity is waiting, a tap returns the chosen product
 * as the activity result, or first opens a variant picker for products with variations. Intent
 * extras read in onViewCreated shape the list query and the titles, and AllItemsVM supplies the
 * paged data plus operation states that productOpsHandler turns into progress changes, messages
 * and alerts.
 */
package co.renmeto.traction.main.pages.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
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
import co.renmeto.traction.factory.models.uiFields.ProductField
import co.renmeto.traction.main.pages.products.vms.AllItemsVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import java.io.Serializable
import kotlinx.android.synthetic.main.page_home_all_products.*
import timber.log.Timber

class AllItemsFragment : PagesFragment() {
    private lateinit var productsVM: AllItemsVM
    /**
     * Filled from intent extras in onViewCreated; a missing string extra leaves the field null,
     * replacing the empty-string defaults of the titles.
     */
    private var isInventoryTransfer = false
    private var sourceStoreId:String? = null
    private var destinationStoreId:String? = null
    private var stockTitle:String? = ""
    private var productTitle:String? = ""
    /**
     * Holds the parent product while the variant picker is open, so onActivityResult can return it
     * alongside the chosen variant.
     */
    private var realProduct:TractionProducts? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  = inflater.inflate(R.layout.page_home_all_products, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.all_product_items)
        hideSearchBarFilter()

        updateSwipeRefreshEmptyState(R.string.create_your_products, R.string.tap_on_the_blue_button_below_to_start_creating_your_products, R.drawable.ic_product_empty)
        activity?.let {
            // Read before the view model and listeners are set up, because loadBusinessProduct and
            // navigationListeners depend on these values.
            isInventoryTransfer = it.intent.getBooleanExtra("is_inventory_transfer", false)
            sourceStoreId = it.intent.getStringExtra("source_store")
            destinationStoreId = it.intent.getStringExtra("destination_store")
            stockTitle = it.intent.getStringExtra("stock_title")
            productTitle = it.intent.getStringExtra("product_title")

        }

        // productOps is observed against the view lifecycle, while productsData observers are
        // removed explicitly in onDestroyView.
        productsVM = ViewModelProviders.of(this, ProductVMFactory).get(AllItemsVM::class.java).apply {
                        observe(productsData, ::updatePaged)
                        observe(viewLifecycleOwner, productOps, ::productOpsHandler)
                    }

        swipeToRefreshView(::fetchProductUpdates)

        navigationListeners()

        // Both a search change and scrolling near the end call loadBusinessProduct, so each builds
        // its query from the same search text and page state.
        setupPagedSearch({ loadBusinessProduct() }, R.string.search_all_products)

        setupPagedScrollListener(factory_recycler.layoutManager as LinearLayoutManager, ::loadBusinessProduct)

        // Swipe-to-delete is registered only when the permission allows it; the swiped adapter
        // position goes to deleteProduct.
        if (EmployeePermissions().canDeleteProduct())
            swipeToDeleteItem("Confirm Delete Product", "Product will be removed from list, Do you want to continue ?",
                    ::deleteProduct)

        if (!EmployeePermissions().canManageProducts()) fab_create.hide()
        else setupRecyclerViewItemScrollListener(factory_recycler, fab_create)

    }

    private fun loadBusinessProduct() {
        val itemName = this.getSearchBoxQuery()
        // The request uses the current search text and active page, and getNextPage is called only
        // after the request has been issued.
        productsVM.productList( itemName, isInventoryTransfer,getActivePage(),sourceStoreId, destinationStoreId)
        getNextPage()
    }

    private fun fetchProductUpdates() {
        productsVM.fetchProduct()
    }

    private fun navigationListeners() {
        getFactoryItemsAdapter().setEventAdapter(object : FactoryEventsAdapter(){
            override fun onItemClicked(uiField: UIField, params: Any) {
                // Open the product for editing unless a calling activity is picking a product
                if(activity?.callingActivity == null){
                    when (uiField) {
                        is ProductField -> navigateWithArgsTo(actionId = R.id.action_allItemsFragment_to_productCreate, args = Bundle().apply { putSerializable("data", uiField.dataSource as TractionProducts) })
                    }
                }else{
                    // The parent product is stored before the dialog opens; if variations is true
                    // but varieties is null, the !! throws.
                    realProduct = uiField.dataSource as TractionProducts
                    if((uiField.dataSource as TractionProducts).variations){
                        showProductVariantSelectDialog(( uiField.dataSource as TractionProducts).varieties!!)
                    }else{
                        // A product without variations is returned directly under the "data" key,
                        // and the picking activity finishes.
                        activity?.setResult(Activity.RESULT_OK, Intent().putExtra( "data", ( uiField.dataSource as Serializable) ) )
                        activity?.finish()
                    }
                }
            }
        })

        // In pick mode, the toolbar shows the stock title, and an inventory transfer swaps in the
        // light card title carrying the product title.
        if(activity?.callingActivity != null){
            toolbar_create_title?.text = stockTitle
            if(isInventoryTransfer){
                tvCardTitle_light?.text = productTitle
                tvCardTitle_light?.visibility = View.VISIBLE
                tvCardTitle?.visibility = View.GONE
            }else{
                tvCardTitle_light?.visibility = View.GONE
                tvCardTitle?.visibility = View.VISIBLE
            }
        }

        fab_create.setOnClickListener {
            // Pick mode navigates through a separate create action; otherwise the regular
            // product-create action is used.
            val id = if(activity?.callingActivity != null) R.id.action_allItemsFragment_to_productCreate2 else null
            navigateTo(actionId = id?:R.id.action_allItemsFragment_to_productCreate)
        }
    }

    private fun deleteProduct(position: Int) {
        showProgress()
        // The progress shown here is dismissed in productOpsHandler once the view model reports a
        // state for the delete.
        productsVM.deleteProduct(getFactoryItemsAdapter(), position)
    }

    private fun productOpsHandler(dataStates: DataStates) {
        // Every state first clears progress and swipe refresh, so a RefreshingState then shows
        // refreshing again from a clean state.
        dismissProgress()
        dismissSwipeRefresh()
        when(dataStates) {
            is RefreshingState -> showRefreshing()
            is ProductDeleted -> context?.message("Product deleted successfully")
            is ProductUpdated -> { Timber.e("Product updated successfully"); dismissSwipeRefresh() }
            is FailedOperation -> { context?.message(dataStates.message) }
            else -> (dataStates as DataResponseError).cause?.message?.let { context?.showErrorAlert(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful variant pick returns the variant under "data" and the parent under
        // "variant_main_prod". Any other result code leaves the list open for another choice.
        if(requestCode == SELECT_VARIANT){
            if(resultCode == Activity.RESULT_OK){
                val selectedProduct = data?.getSerializableExtra("data") as TractionProducts
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra( "data", ( selectedProduct as Serializable) ).putExtra("variant_main_prod",  (realProduct as Serializable?)))
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the productsData observers that were registered with this fragment as owner.
        productsVM.productsData.removeObservers(this)
    }

}
