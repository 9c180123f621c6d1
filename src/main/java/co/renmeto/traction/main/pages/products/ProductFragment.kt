/*
 * Shows the products page: it builds its list of items through ProductsVM and renders each
 * productsData emission via update. The ViewModel request runs only on a fresh start. The observer
 * is removed with each view and re-attached when the view is recreated, so emissions only reach an
 * existing view. Once the view exists, it adds row dividers, sets the activity's toolbar title and
 * installs a click handler on the factory adapter.
 */
package co.renmeto.traction.main.pages.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.ProductsVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

class ProductFragment: PagesFragment() {

    /**
     * Assigned in onCreate, so it must not be read in any earlier callback.
     */
    private lateinit var productsVM: ProductsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm = ViewModelProviders.of(this, ProductVMFactory).get(ProductsVM::class.java).apply {
            observe(productsData) { update(it) }
        }
        productsVM = vm

        // Skipped after recreation, because the retained ViewModel still holds its earlier data.
        if(savedInstanceState == null) {
            productsVM.productItemView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-attaches the observer that onDestroyView removed; on the first view, onCreate's
        // observer is still present, so nothing is added.
        if (!productsVM.productsData.hasObservers()) {
            observe(productsVM.productsData) { update(it) }
        }
        setHasOptionsMenu(true)
        (this.view?.findViewById<View>(R.id.factory_recycler) as RecyclerView).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The title view belongs to the host activity; if it has none, the safe call leaves the
        // title unchanged.
        val toolbarTitle = activity?.findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolbarTitle?.text = getString(R.string.products)
        // Clicks are dispatched by the clicked field's key.
        getFactoryItemsAdapter().setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when(uiField.key) {

                    "AllItemsKey" -> {}

                    "InventoryControlKey" -> {}
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productsVM.productsData.removeObservers(this)
    }

}
