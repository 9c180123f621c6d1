/*
 * Builds the stock-management step of product creation: it takes a product from its arguments,
 * asks ProductsVM to build a stock form for it, and renders what the ViewModel publishes. The
 * factory adapter's clicks come back into the ViewModel. Toggling stock management adds or removes
 * fields using the cached temporary variants, and picking a spinner item switches the store's
 * stock. The listener receives the adapter in onCreate. The productsData observer is dropped with
 * each view and re-attached when the next view is created.
 */
package co.renmeto.traction.main.pages.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TempTProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.main.pages.products.interfaces.CreateProductCallback
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.ProductsVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

class ProductCreateStock: PagesFragment() {

    /**
     * Set from the "data" argument in onCreate; it stays null when the fragment was created with
     * no product.
     */
    private var tractionProducts: TractionProducts? = null
    /**
     * Holds the most recent non-null tempVariants emission; it stays null until the first one
     * arrives, and is only read when the stock-management toggle fires.
     */
    private var tempTProductVariants: List<TempTProductVariants>? = null
    private var productsVM: ProductsVM? = null
    /**
     * Assigned directly on the instance by newInstance rather than through the arguments bundle.
     */
    private var itemListener: CreateProductCallback? = null

    companion object {
        /**
         * The product goes into the arguments as a Serializable under "data", which onCreate reads
         * back with the same key.
         */
        fun newInstance(tractionProducts: TractionProducts?, listener: CreateProductCallback): ProductCreateStock {
            val bundle = Bundle().apply {
                this.putSerializable("data", tractionProducts)
            }
            val fragment = ProductCreateStock()
            fragment.setCreateProductListener(listener)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null both when the key is absent and when it holds some other type.
        tractionProducts = this.arguments?.getSerializable("data") as? TractionProducts

        // Hands the listener this fragment's factory adapter before any ViewModel work runs.
        itemListener?.onStockChangeComplete(getFactoryItemsAdapter())


        val vm = ViewModelProviders.of(this, ProductVMFactory).get(ProductsVM::class.java).apply {
            observe(productsData) { update(it) }
            observe(tempVariants) { obsTempVariant(it) }
        }
        productsVM = vm

        // Only a fresh start builds the form; after recreation the retained ViewModel already
        // holds it.
        if(savedInstanceState == null) {
            vm.createProductStockMgtForm(tractionProducts)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.page_product_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView removes productsData observers, so a recreated view must re-attach one.
        // The hasObservers check avoids a second registration on the first view, where onCreate's
        // observer is still live.
        productsVM?.productsData?.let { data ->
            if (!data.hasObservers()) observe(data) { update(it) }
        }
        ui()
    }

    private fun ui() {


        getFactoryItemsAdapter().setEventAdapter(object : FactoryEventsAdapter() {
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                if (uiFieldKey == "IsStockManagementKey") {
                    // Converts the cached variants into a mutable list, or passes null if none
                    // have arrived yet, together with the toggle's checked state.
                    productsVM?.addStockManagementFields(getFactoryItemsAdapter(), tempTProductVariants?.map{it.toTractionProductVariant()}?.toMutableList(), checked)
                }
            }

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when(uiField) {
                    is SpinnerField -> {
                        // Spinner clicks must carry SpinnerFieldData as params, or this cast
                        // throws.
                        productsVM?.switchStoreProductStock(getFactoryItemsAdapter(), params as SpinnerFieldData)
                    }
                }
            }
        })
    }

    internal fun obsTempVariant(tempTProductVariant: List<TempTProductVariants>?) {
        // A null emission is ignored, so the previous variant list is kept.
        tempTProductVariant?.run {
            this@ProductCreateStock.tempTProductVariants = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productsVM?.productsData?.removeObservers(this)
    }

    fun setCreateProductListener(listener: CreateProductCallback) {
        this.itemListener = listener
    }
}
