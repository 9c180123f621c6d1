/*
 * Builds the form that starts a new stock count, and keeps the chosen category names in
 * selectedCategories as the state shared by every step. The view model's productsData flows into
 * update, which redraws the form and re-adds one row per selected category. The add-item field
 * opens the category picker, and the picker's result replaces the selection in onActivityResult.
 * Remove rows drop single names. The action button validates the form and then navigates to the
 * counting screen with the title, location and categories. The selection is saved under "data" and
 * restored in onCreate, before anything can call update.
 */
package co.renmeto.traction.main.pages.products.inventory.stockcount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.TextWithRemoveButtonField
import co.renmeto.traction.factory.pageFactory.CustomerFactory
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton

import java.io.Serializable

class NewStockCountFragment : PagesFragment() {

    private var stockCountVM: StockCountVM? = null
    /**
     * Replaced as a whole on restore and on a picker result, and changed in place by remove rows,
     * so its order sets the order of the category rows.
     */
    private var selectedCategories = mutableListOf<String>()

    companion object {
        val TAG: String = NewStockCountFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated page takes back the categories chosen before; update shows them again.
        savedInstanceState?.getStringArrayList("data")?.let { selectedCategories = it }
        // Registered once per fragment instance in onCreate rather than per view; onDestroyView
        // removes it so update stops running once the view is gone.
        stockCountVM = ViewModelProviders.of(
            this,
            ProductVMFactory
        ).get(StockCountVM::class.java).also { vm ->
            observe(vm.productsData, ::update)
        }

        // Only a first creation asks for a fresh count form, because on recreation
        // ViewModelProviders returns the view model that still holds the earlier data.
        if (savedInstanceState == null) {
            stockCountVM?.newStockCount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_pos_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.new_count)

        view.findViewById<View>(R.id.product_layout).hide()
        view.findViewById<View>(R.id.tvCardTitle).hide()
        view.findViewById<MaterialButton>(R.id.btn_action_field).text =
            CustomerFactory.getAppString(R.string.start_count)
        clickListeners()
    }

    private fun clickListeners() {
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is AdditemField) {
                    // Passes the current selection along so the picker can open with those names
                    // already checked.
                    showCategoryBottomSheet(TAG, selectedCategories)
                } else if (uiField is TextWithRemoveButtonField) {
                    // Start count covers only the categories still listed.
                    selectedCategories.remove(uiField.key)
                    stockCountVM?.removeCategoryName(
                        factoryItemsAdapter, uiField.key
                    )
                }
            }
        })

        // The !! relies on the view existing, which holds because clickListeners is only called
        // from onViewCreated.
        view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.setOnClickListener {
            // Form errors are checked before categories: a valid form with an empty selection
            // shows the add-categories message, and an invalid form shows its own warning whatever
            // the selection is.
            if (!factoryItemsAdapter.isFormValid()) {
                context?.apply {message(this, factoryItemsAdapter.formWarning()) }
            } else if (selectedCategories.isEmpty()) {
                context?.apply {message(this, getString(R.string.add_one_or_more_categories_to_proceed)) }
            } else {
                // Title and location are read from the current form fields at the moment of the
                // click, not from saved state.
                val location = stockCountVM!!.getCountLocation(factoryItemsAdapter)
                val bundle = Bundle()
                bundle.putString(
                    "COUNT_TITLE",
                    stockCountVM!!.getCountTitle(factoryItemsAdapter)
                )
                bundle.putString("location_id", location._id)
                bundle.putString("location_name", location.name)
                // Sends the live list, which holds whatever rows remain after any removals.
                bundle.putSerializable("data", selectedCategories as Serializable?)
                this.navigateWithArgsTo(
                    actionId = R.id.action_newStockCount_to_countingFragment,
                    args = bundle
                )
            }
        }
    }

    override fun update(uiModels: List<UIField>) {
        super.update(uiModels)
        // The category rows live only in the adapter, so each form the view model hands on gets
        // the current selection's rows.
        stockCountVM?.updateCategoryName(factoryItemsAdapter, selectedCategories)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because putStringArrayList takes only that type; onCreate reads
        // it back under the same key.
        outState.putStringArrayList("data", ArrayList(selectedCategories))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled picker, leaves the selection unchanged.
        if (requestCode == PICK_CATEGORY && resultCode == Activity.RESULT_OK) {
            // The category picker returns its selection as a set
            selectedCategories = (data?.getSerializableExtra("data") as MutableSet<String>).toMutableList()
            stockCountVM?.updateCategoryName(factoryItemsAdapter, selectedCategories)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stockCountVM?.productsData?.removeObservers(this)
    }

}
