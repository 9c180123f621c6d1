/*
 * Shows a paged two-column grid of one store's products in a point-of-sale screen. The user builds
 * a sale basket by tapping quantity buttons, scanning a barcode or returning a picked variant. The
 * fragment gets its store from its arguments or from the host activity's intent. It then observes
 * three streams from NewPOSVM: UI fields feed the paged grid, updated products replace the local
 * basket and reach basketListener, and barcode lookups become sale items. Scrolling, searching and
 * resetting all load products through loadProductByCategory, and an optional tour adds tooltips to
 * the first add-to-basket button and then to the parent's charge button.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.interfaces.SearchableListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.POSGridField
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.pos.vms.NewPOSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.products.ScanBarcodeFragment
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap

import it.sephiroth.android.library.xtooltip.Tooltip

import kotlinx.android.synthetic.main.page_new_pos.*

class NewPOSFragment : POSPagedFragment(), POSTabbedMain.ShowScannerListener,
    SearchableListener {
    // Nullable so onDestroyView can drop it; every use goes through ?., so calls made after the
    // view is destroyed do nothing.
    private var posvm: NewPOSVM? = null
    private var activeStore : TractionBusinessStore? = null
    // Category id sent with each grid request; "all" is the fallback when the arguments hold no
    // Constants.CONSTANT_ID.
    private var category = "all"
    // Records whether a ScanBarcodeFragment is attached, so showScannerView neither adds a second
    // one nor removes one that is absent.
    private var scannerIsShowing = false
    private var isRegisterEnabled = false
    // Search text sent with each page request; resetFields clears it.
    private var searchQuery = ""

    //tour
    private var isPOSTour = false

    companion object{
        /**
         * The bundle becomes the arguments: onViewCreated reads the store under "data" and the
         * category under Constants.CONSTANT_ID.
         */
        fun newInstance(storeAndCategoryBundle : Bundle) : NewPOSFragment{
            val frag = NewPOSFragment()
            frag.arguments = storeAndCategoryBundle
            return frag
        }
    }

    // Local copy of the basket, replaced as a whole each time the view model publishes
    // updatedPOSProducts, and handed back to the view model for every quantity change.
    var tractionSaleBasket : MutableList<TractionSaleItem> = ArrayList()
    // Called with the new basket each time updateProductBasket gets a non-null list, including the
    // empty list from resetFields.
    var basketListener : ((List<TractionSaleItem>) ->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_new_pos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments take precedence over the activity extra "stores_extra"; the next line
        // writes the result back under "data" so a recreated view finds it in the arguments.
        activeStore = arguments?.getSerializable("data") as? TractionBusinessStore ?: activity?.intent?.getSerializableExtra("stores_extra") as? TractionBusinessStore
        arguments?.putSerializable("data", activeStore)
        isRegisterEnabled = activeStore?.has_register ?: false
        // The same layout manager goes to the paged scroll listener below, which uses it to decide
        // when to load more.
        val layoutManager = GridLayoutManager(context,2)
        factory_recycler.layoutManager = layoutManager

        category = arguments?.getString(Constants.CONSTANT_ID) ?: "all"

        // Scoped to this fragment and built by POSVMFactory; uiFields go to updatePaged,
        // updatedPOSProducts to the basket and barcodeProduct to the barcode handler.
        posvm = ViewModelProviders.of(this, POSVMFactory)[NewPOSVM::class.java].apply {
            observe(this@NewPOSFragment, uiFields, this@NewPOSFragment::updatePaged)

            observe(this@NewPOSFragment, updatedPOSProducts, this@NewPOSFragment::updateProductBasket)

            observe(this@NewPOSFragment, barcodeProduct, this@NewPOSFragment::productFromBarcode)
        }
        clickListeners()
        setupPagedScrollListener(layoutManager){
            loadProductByCategory()
        }
        // Makes the first page request and starts with an empty basket.
        resetFields()
        posPickItemTour()
    }

    //start pos pick item tour
    private fun posPickItemTour() {
        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)
        if (isPOSTour)
            recyclerAdapterListener()
    }

    //add global layout listener to the recycler
    private fun recyclerAdapterListener() {
        // Runs after every layout pass and shows the tip each time; it stays attached until the
        // adapter holds at least one POSGridField, so the tip is retried until grid items exist.
        factory_recycler.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                showPickItemTour()
                val lastGridField =
                    factoryItemsAdapter.items().filterIsInstance<POSGridField>().lastOrNull()
                if (lastGridField != null) {
                    factory_recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun loadProductByCategory(){
        // The current page is requested first and the counter then moves on through getNextPage;
        // with no activeStore, nothing loads and the page does not advance.
        val activePage = getActivePage()
        activeStore?.let {
            posvm?.posProductGridByCategory(it._id, category, searchQuery, activePage)
            getNextPage()
        }
    }


    private fun clickListeners(){
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                if (uiField is POSGridField) {
                    // params is the id of the tapped view inside the grid item; other ids are
                    // ignored.
                    when (params) {
                        R.id.ibDecreaseQty -> {
                            posvm?.incrementDecrementBasketQty(
                                factoryItemsAdapter,
                                uiField, tractionSaleBasket,
                                false
                            )
                        }

                        // The plus button and the add-to-basket area both raise the quantity;
                        // during the tour the next tip points at the charge button.
                        R.id.ibIncreaseQty, R.id.llAddBasket -> {
                            posvm?.incrementDecrementBasketQty(
                                factoryItemsAdapter,
                                uiField, tractionSaleBasket,
                                true
                            )
                            if (isPOSTour)
                                showChargeButtonTour()
                        }
                    }
                }
            }
        })
    }

    private fun updateProductBasket(baskets : List<TractionSaleItem>?){
        // Null lists are ignored; the list is copied into a new mutable list rather than kept as
        // the view model's instance.
        baskets?.let {
            tractionSaleBasket = it.toMutableList()
            basketListener?.invoke(tractionSaleBasket)
        }
    }

    // Starts a fresh sale: clears the search, restarts paging and requests the first page, empties
    // the basket, notifies the listener with an empty list and clears the recycler.
    fun resetFields(){
        searchQuery = ""
        resetActivePage()
        loadProductByCategory()
        tractionSaleBasket = ArrayList()
        updateProductBasket(ArrayList())
        clearRecycler()
    }

    // The view model updates grid quantities in the adapter from these items, and the same list
    // becomes the basket.
    fun updateProductsViaIntent(items : List<TractionSaleItem>){
        posvm?.updatePOSGridView(factoryItemsAdapter, items)
        updateProductBasket(items)
    }

    private fun productFromBarcode(products: TractionProducts?){
        products?.let {
            // Built from the current basket and the store id; a null result adds nothing.
            val item = posvm?.saleItemFromTractionProduct(tractionSaleBasket, products, activeStore?._id)
            item?.let {
                addItemToBasket(it)
            }
        }
    }

    // Opening adds the scanner under the tag "scanner_frag" only when none is showing; closing
    // looks it up by that tag and uses commitAllowingStateLoss, which does not throw when state is
    // already saved, as it can be during onDestroyView.
    private fun showScannerView(showScanner : Boolean){
        if (showScanner && !scannerIsShowing){
            val scannerFrag = ScanBarcodeFragment.newInstance(this)
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.frame_scanner_container,
                    scannerFrag,
                    "scanner_frag"
                )
                .commit()

            frame_scanner_container.show()
            scannerIsShowing = true

            //close scanner view
            tv_close_scanner.setOnClickListener {
                frame_scanner_container.hide()
                childFragmentManager.beginTransaction()
                    .remove(scannerFrag)
                    .commit()

                scannerIsShowing = false
            }
        } else if (!showScanner && scannerIsShowing){
            val fragment = childFragmentManager.findFragmentByTag("scanner_frag")
            val fragTransaction = childFragmentManager.beginTransaction()
            fragTransaction.remove(fragment!!).commitAllowingStateLoss()
            frame_scanner_container.hide()
            scannerIsShowing = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanned text arrives under "data"; the lookup result returns later through
        // barcodeProduct, while the raw barcode is shown as a message at once.
        if (requestCode == SCAN_BARCODE_RESULT && resultCode == Activity.RESULT_OK){
            data?.let {
                val barcode = it.getStringExtra("data")
                barcode?.let {barcode ->
                    posvm?.productByBarcode(barcode)
                    this.context?.let { context->
                        context.message(barcode)
                    }
                }
            }
        }

        //handle picked variant product
        if (requestCode == POS_VARIANT_PRODUCT && resultCode == Activity.RESULT_OK){
            data?.let {
                val variant = it.getSerializableExtra("data")
                variant?.let { posProduct->
                    addItemToBasket(posProduct as TractionSaleItem)
                }
            }
        }
    }

    private fun addItemToBasket(posProduct: TractionSaleItem) {
        // The updated basket is not returned here; it arrives through updatedPOSProducts.
        posvm?.updateBasketProduct(tractionSaleBasket, posProduct)
    }

    override fun onShowScannerClicked() {
        if (!scannerIsShowing){
            showScannerView(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scanner is closed before the observers are detached and the view model is dropped.
        showScannerView(false)
        posvm?.uiFields?.removeObservers(this)
        posvm?.productsData?.removeObservers(this)
        posvm?.updatedPOSProducts?.removeObservers(this)
        posvm?.barcodeProduct?.removeObservers(this)
        posvm = null
    }

    override fun onSearchFieldActive(editText: EditText?) {
        // A null editText gives an empty query, the same as the reset state; each search restarts
        // paging from the first page.
        val query = editText?.text?.toString().orEmpty()
        searchQuery = query
        resetActivePage()
        loadProductByCategory()
    }

    private fun showPickItemTour() {
        // Only the first grid item gets the tooltip, placed below its add-to-basket area.
        val reqItemView = factoryItemsAdapter.items().filterIsInstance<POSGridField>().firstOrNull()?.fieldItemView()
        reqItemView?.let { gridItemView ->
            val itemLayout: LinearLayoutCompat? = gridItemView.findViewById(R.id.llAddBasket)
            showToolTip(itemLayout!!, R.string.click_on_add_to_basket, Tooltip.Gravity.BOTTOM)
        }
    }

    private fun showChargeButtonTour() {
        // The charge button belongs to the parent POSTabbedMain's view; under another parent, or
        // with no such button, no tip appears.
        val posTabbedMain = parentFragment as? POSTabbedMain
        posTabbedMain?.let { pos ->
            val chargeButton: LinearLayoutCompat? = pos.view?.findViewById(R.id.btn_charge)
            chargeButton?.let {
                showToolTip(
                    it,
                    R.string.click_here_to_proceed,
                    Tooltip.Gravity.TOP
                )
            }
        }
    }

}
