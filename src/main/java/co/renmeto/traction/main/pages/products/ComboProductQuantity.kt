/*
 * Edits one quantity inside a combo product. It reuses a shared create-page layout and relabels
 * its toolbar and buttons. On view creation it reads a name and a starting quantity from the host
 * activity's intent and passes them to ProductsVM to build the form, then routes productsData
 * changes to update. Saving sets an OK result that carries the view model's computed quantity and
 * finishes the activity, while the back button defers to the activity's own back handling.
 */
package co.renmeto.traction.main.pages.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.ProductsVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import java.io.Serializable

class ComboProductQuantity : PagesFragment() {

    /**
     * Stays null until onViewCreated assigns it, so the save listener reads it with a safe call.
     */
    private var productsVM: ProductsVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Adds a vertical divider between the rows of the factory_recycler list.
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        )

        activity?.findViewById<AppCompatTextView>(R.id.toolbar_title)?.let {
            it.text = getString(R.string.products_and_services)
        }

        requireView().findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.edit_combo_qty)
        requireView().findViewById<TextView>(R.id.action_save).text =
            getString(R.string.confirm)

        // The close icon replaces the back icon, but only while a context is attached.
        context?.let {
            requireView().findViewById<ImageView>(R.id.action_back).setImageDrawable(
                ContextCompat.getDrawable(it, R.drawable.ic_close_black_24dp)
            )
        }

        productsVM = ViewModelProviders.of(this@ComboProductQuantity, ProductVMFactory).get(ProductsVM::class.java).apply {
            // Form setup and observation run only when the fragment has an activity with an
            // intent.
            activity?.intent?.apply {
                // Throws if the intent has no "name" extra, while a missing "quantity" falls back
                // to 0.
                val productName = getStringExtra("name")!!

                productComboQuantityForm(
                    productName,
                    getIntExtra("quantity", 0)
                )
                // Observation is tied to viewLifecycleOwner rather than to the fragment itself.
                observe(viewLifecycleOwner, productsData, this@ComboProductQuantity::update)
            }
        }

        requireView().findViewById<TextView>(R.id.action_save).setOnClickListener {

            activity?.also {
                it.setResult(
                    Activity.RESULT_OK, Intent().putExtra(
                        "quantity",
                        productsVM?.productQuantity(factoryItemsAdapter) as Serializable?
                    )
                )
                it.finish()
            }
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {

            // No result is set on this path before the activity handles back.
            activity?.onBackPressed()
        }
    }
}
