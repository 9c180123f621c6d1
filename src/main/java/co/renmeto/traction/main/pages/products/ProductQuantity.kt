/*
 * A fragment page that edits the quantity and amount of a named product line. It reuses the
 * customer-create layout and relabels its toolbar and save button. The ProductsVM quantity form is
 * seeded from the intent extras "name", "quantity" and "amount", and VM productsData is rendered
 * through update. Every field click asks the VM to recompute through updateQuantityAmount. Confirm
 * returns productQuantity's value as the "quantity" extra with RESULT_OK and finishes, while back
 * delegates to onBackPressed.
 */
package co.renmeto.traction.main.pages.products

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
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

import java.io.Serializable

open class ProductQuantity: PagesFragment() {

    private var productsVM: ProductsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_customer_create, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.factory_recycler) as RecyclerView)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // The title is set on the activity's toolbar only if the activity has a toolbar_title
        // view.
        activity?.findViewById<AppCompatTextView>(R.id.toolbar_title)?.apply {
            text = getString(R.string.products_and_services)
        }

        (this.view?.findViewById<View>(R.id.toolbar_create_title) as TextView).apply {
            text = getString(R.string.edit_item)
        }

        (this.view?.findViewById<View>(R.id.action_save) as TextView).apply {
            text = getString(R.string.confirm)
        }

        context?.let {
            (this.view?.findViewById<View>(R.id.action_back) as ImageView).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_close_black_24dp
                    )
                )
            }
        }

        val vm = ViewModelProviders.of(
            this,
            ProductVMFactory
        ).get(ProductsVM::class.java)

        // Missing extras fall back to defaults. For example, an intent carrying only name "Tea"
        // seeds the form with "Tea", quantity 0 and amount 0.0.
        activity?.intent?.let {
            vm.productQuantityForm(
                it.getStringExtra("name")?:"",
                it.getIntExtra("quantity", 0),
                it.getDoubleExtra("amount", 0.0)
            )
            observe(vm.productsData, ::update)
        }
        productsVM = vm

        // After the base handling, every click on any field type makes the VM recompute the
        // quantity and amount held in the adapter.
        factoryItemsAdapter.setEventAdapter(object: FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                productsVM?.updateQuantityAmount(
                    factoryItemsAdapter,
                    uiField
                )
            }
        })

        (this.view?.findViewById<View>(R.id.action_save) as TextView).setOnClickListener {
            activity?.let {
                // The VM result is cast to Serializable for the extra. A null VM or a null result
                // puts a null "quantity" extra.
                it.setResult(AppCompatActivity.RESULT_OK, Intent().putExtra("quantity", productsVM?.productQuantity(factoryItemsAdapter) as Serializable?))
                it.finish()
            }
        }

        (this.view?.findViewById<View>(R.id.action_back) as ImageView).setOnClickListener { activity?.onBackPressed() }
    }
}
