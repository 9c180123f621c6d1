/*
 * Shows an add-stock page by reusing the customer create layout, retitling its toolbars, hiding
 * save and turning the back icon into a close button. Once the view exists it gets a ProductsVM
 * from ProductVMFactory, feeds productsData into update, and installs an event adapter that only
 * passes clicks to the base handling.
 */
package co.renmeto.traction.main.pages.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.ProductsVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

/**
 * Add stock page, built on the customer create layout
 */
class AddStockFragment : PagesFragment() {

    /**
     * Null until onViewCreated assigns it, so the !! uses must run after that.
     */
    private var productsVM: ProductsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Found through the activity, so a missing activity or title view skips this silently.
        activity?.findViewById<AppCompatTextView>(R.id.toolbar_title)?.text =
            getString(R.string.add_stock)

        this.view!!.findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.add_stock)

        this.view!!.findViewById<View>(R.id.action_save).hide()
        // The close drawable needs a context; with none, the back icon keeps its layout default.
        context?.let {
            this.view!!.findViewById<ImageView>(R.id.action_back).setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_close_black_24dp
                )
            )
        }


        productsVM = ViewModelProviders.of(this, ProductVMFactory).get(ProductsVM::class.java)

        // Tied to the view's lifecycle, so updates stop when the view is destroyed, not the
        // fragment.
        observe(viewLifecycleOwner, productsVM!!.productsData, ::update)

        getFactoryItemsAdapter().setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
            }
        })


        this.view!!.findViewById<ImageView>(R.id.action_back)
            .setOnClickListener {
                // Defers to the activity's back handling, so closing acts like the system back
                // button.
                activity?.onBackPressed()
            }
    }
}
