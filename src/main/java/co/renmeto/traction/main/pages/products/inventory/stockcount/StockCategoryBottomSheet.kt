/*
 * Shows a bottom sheet where the user ticks categories for a stock count, always in multi-select
 * mode. When the view is created, it loads the category rows from CategoryVM with the caller's
 * names pre-checked, sends uiFields to update and sends categoryOps to operationResponse. An "all
 * categories" checkbox ticks or clears every row through the view model. Unticking one row while
 * that box is on clears the box without clearing the other rows. Done collects the ticked names
 * and hands them to categorySelectedListener as a set before dismissing.
 */
package co.renmeto.traction.main.pages.products.inventory.stockcount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.domain.states.CategoryDeleted
import co.renmeto.domain.states.CategoryUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingCategories
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.CategoryFactory
import co.renmeto.traction.main.pages.category.vms.CategoryVM
import co.renmeto.traction.main.pages.category.vms.CategoryVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import co.renmeto.traction.utils.DividerItemDecoration

import com.google.android.material.button.MaterialButton

import java.io.Serializable

/**
 * selectedCategories are the names shown pre-checked; the default empty list opens with nothing
 * checked.
 */
class StockCategoryBottomSheet(private val selectedCategories: List<String> = listOf()) : BaseBottomSheetDialog() {
    private lateinit var categoryVM: CategoryVM
    var categorySelectedListener: ((checkedCategories: @JvmSuppressWildcards Set<String>) -> Unit)? = null
    /**
     * Mirrors the all-categories checkbox: set by its listener and cleared when a single row is
     * unticked.
     */
    private var allCategoriesChecked = false
    private var isMultiSelect = false
    /**
     * Assigned in initCountCategoryViews and reattached after each silent uncheck in the row
     * handler.
     */
    private lateinit var allCategoryCheckListener: CompoundButton.OnCheckedChangeListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_stock_category_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        requireView().findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            )
        // Must be set before categoryStockList receives it below.
        isMultiSelect = true
        // Runs before categoryVM is assigned; this works because the checkbox and Done lambdas
        // only touch categoryVM when a user acts, by which point it is set.
        initCountCategoryViews()
        categoryVM = ViewModelProviders.of(this, CategoryVMFactory)
            .get(CategoryVM::class.java).also { vm ->
                vm.categoryStockList(isMultiSelect, selectedCategories)
                observe(vm.uiFields, ::update)
                observe(vm.categoryOps, ::operationResponse)
            }
        clickListeners()
    }

    private fun clickListeners() {
        requireView().findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // When the hosting activity was started for a result, a row click returns that
                // row's data object and closes the activity.
                if (activity?.callingActivity != null) {
                    activity?.setResult(
                        android.app.Activity.RESULT_OK,
                        Intent().putExtra("data", uiField.dataSource as Serializable)
                    )
                    activity?.finish()
                } else {
                    Bundle()
                        .putString("data", (uiField.dataSource as TractionProductCategory).name)

                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)

                if (uiFieldKey == CategoryFactory.Keys.categoryProductKey) {
                    if (allCategoriesChecked) {
                        // The listener is detached while the box is cleared so the change does not
                        // call setStockCountChecked(false) and untick every row. For example, with
                        // five rows ticked, unticking one leaves four ticked and the box clear.
                        if (!checked) {
                            (requireView().findViewById<View>(R.id.cb_all_categories) as AppCompatCheckBox)
                                .setOnCheckedChangeListener(null)
                            (requireView().findViewById<View>(R.id.cb_all_categories) as AppCompatCheckBox)
                                .isChecked = false
                            allCategoriesChecked = false
                            (requireView().findViewById<View>(R.id.cb_all_categories) as AppCompatCheckBox)
                                .setOnCheckedChangeListener(allCategoryCheckListener)
                        }
                    }
                }
            }
        })
    }

    /**
     * Turns each operation state into a toast; null, FetchingCategories and any other state show
     * nothing.
     */
    internal fun operationResponse(dataStates: DataStates?) {
        dataStates?.apply {
            when (this) {
                is FetchingCategories -> {
                }

                is CategoryUpdated -> {
                    context?.apply {
                        message(this, "Categories updated successfully")
                    }
                }

                is CategoryDeleted -> {
                    context?.apply {
                        message(this, "Category successfully deleted")
                    }
                }

                is FailedOperation -> {
                    context?.apply {
                        message(this, (dataStates as FailedOperation).message)
                    }
                }
                else -> {}
            }

        }
    }

    private fun initCountCategoryViews() {
        requireView().findViewById<View>(R.id.ll_all_categorie).show()
        allCategoryCheckListener = CompoundButton.OnCheckedChangeListener { bv, isChecked ->
            allCategoriesChecked = isChecked
            // Ticks or clears every row at once to match the box.
            categoryVM.setStockCountChecked(factoryItemsAdapter, isChecked)
        }
        (requireView().findViewById<View>(R.id.cb_all_categories) as AppCompatCheckBox)
            .setOnCheckedChangeListener(allCategoryCheckListener)
        (requireView().findViewById<View>(R.id.btn_action_field) as MaterialButton)
            .setText(getString(R.string.done));
        (requireView().findViewById<View>(R.id.btn_action_field) as MaterialButton)
            .setOnClickListener(View.OnClickListener {
                // Null entries are dropped and duplicates collapse in the set, so ["A", null, "A"]
                // reaches the listener as {"A"}.
                val checked = categoryVM.getStockCheckedCategories(factoryItemsAdapter)
                if (checked.size > 0) {
                    categorySelectedListener?.invoke(checked.filterNotNull().toSet())
                    // Dismisses whether or not a listener was set.
                    dismiss()
                } else {
                    context?.apply {
                        message(this, "Select one or more Category to continue")
                    }
                }
            })
    }

}
