/*
 * Runs the screen that creates a new category or edits an existing one from the products passed in
 * its arguments. In onViewCreated the arguments select the mode and the product list, and
 * CategoryVM is seeded with both. Its uiFields drive the form through update, and its categoryOps
 * results come back to createCategoryResponse. The action button sends the form adapter and
 * current product list to the view model, showing progress until a non-null result arrives. While
 * the category tour is active, tooltips point first at the name input and then at the action
 * button.
 */
package co.renmeto.traction.main.pages.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.CategoryCreated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.ProductWithoutAmountRemoveItemField
import co.renmeto.traction.factory.pageFactory.CategoryFactory
import co.renmeto.traction.main.pages.category.vms.CategoryVM
import co.renmeto.traction.main.pages.category.vms.CategoryVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

class CategoryCreate2 : PagesFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_category_create_2, container, false)
    }

    /**
     * True only when the arguments carry category_name; it makes the button call updateCategory
     * with no form check instead of createCategory after validation.
     */
    private var isUpdateCategory = false
    /**
     * Stays empty in create mode and is passed to newCategory either way.
     */
    private var categoryName = ""

    lateinit var categoryVm: CategoryVM
    /**
     * Holds the products shown in the form. It is replaced by the list removeProduct returns, and
     * its size is reported in the success message.
     */
    private var categoryProducts: MutableList<TractionProducts>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read again every time the view is created, so a tour finished earlier does not show its
        // tooltips here.
        isCreateCategoryTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.CATEGORY_TOUR.name)
        arguments?.let {
            // A non-null category_name alone chooses edit mode; its value also fills the toolbar
            // title, such as "Edit Fruits" for "fruits".
            if (it.getString("category_name") != null) {
                categoryName = it.getString("category_name") ?: ""
                setFragmentToolbarTitle(String.format("Edit %s", categoryName.capitalize()))
                isUpdateCategory = true
                // getView() is non-null here because onViewCreated runs after onCreateView has
                // returned the inflated layout.
                getView()!!.findViewById<MaterialButton>(R.id.btn_action_field)!!.text = context?.getString(R.string.edit)
            } else {
                getView()!!.findViewById<MaterialButton>(R.id.btn_action_field)!!.text = context?.getString(R.string.create)
                setFragmentToolbarTitle(R.string.new_category)
                isUpdateCategory = false
            }
            if (it.containsKey("data")) {
                // The "data" entry must hold a serializable list of TractionProducts, or this cast
                // throws.
                categoryProducts = it.getSerializable("data") as MutableList<TractionProducts>
            } else {
                categoryProducts = ArrayList()
            }
            // In edit mode the back arrow is swapped for a close icon.
            if (isUpdateCategory) context?.let { context ->
                getView()!!.findViewById<ImageView>(R.id.action_back)!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp))
            }
        }

        // The view model is scoped to this fragment and is seeded again with the current products
        // and name on each view creation.
        val vm = ViewModelProviders.of(this, CategoryVMFactory).get(CategoryVM::class.java).apply {
            newCategory(categoryProducts, categoryName)
        }
        observe(viewLifecycleOwner, vm.uiFields, ::update)
        observe(viewLifecycleOwner, vm.categoryOps, ::createCategoryResponse)

        this@CategoryCreate2.categoryVm = vm

        // Listeners are attached only after categoryVm is assigned, because the click handlers
        // read this lateinit field.
        clickListner()
        recyclerAdapterListener()
    }

    private var isCreateCategoryTour = false

    private fun recyclerAdapterListener() {

        // Keeps listening until the category name field has been laid out.
        view!!.findViewById<RecyclerView>(R.id.factory_recycler)!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every layout pass. Before the name field exists, showCategoryTour finds no
            // view and does nothing. The pass that finds the field shows the tooltip and removes
            // this listener.
            override fun onGlobalLayout() {
                if (isCreateCategoryTour)
                    showCategoryTour()

                if (factoryItemsAdapter.fieldIndexWithKey(CategoryFactory.Keys.CATEGORYNAME) != -1) {
                    view!!.findViewById<RecyclerView>(R.id.factory_recycler)!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

    }

    private fun showCategoryTour() {
        // The safe cast and null chain leave the tooltip unshown if the field is missing or is not
        // a CreateCustomerForm.
        val field = factoryItemsAdapter.fieldWithKey(CategoryFactory.Keys.CATEGORYNAME) as? CreateCustomerForm
        val innerField: UIField? = field?.adapter?.fieldWithKey(CategoryFactory.Keys.categoryNameKey)
        val enterCategorynameView = innerField?.fieldItemView()
        if (enterCategorynameView != null) {
            showToolTip(enterCategorynameView, R.string.enter_category_name_with_example, closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME)
        }
    }

    private fun clickListner() {
        view!!.findViewById<MaterialButton>(R.id.btn_action_field)!!.setOnClickListener {
            // Closes any open tour tooltip before acting, so it does not stay over the progress
            // view.
            tooltip?.dismiss()

            if (isUpdateCategory) {
                // In edit mode only a non-empty product list is required. With zero products the
                // request is never sent.
                if (categoryProducts!!.isEmpty()) {
                    context?.let { message(it, "Add at least a product to category to proceed") }
                } else {

                    showProgress()
                    categoryVm.updateCategory(factoryItemsAdapter, categoryProducts!!)
                }
            } else {
                // In create mode the whole form must pass the adapter's validation. If it fails,
                // the adapter's warning text is shown instead.
                if (factoryItemsAdapter.isFormValid()) {

                    showProgress()
                    categoryVm.createCategory(factoryItemsAdapter, categoryProducts!!)

                    // The tour is marked complete as soon as the request is sent, not when the
                    // result arrives.
                    completeCategoryTour()
                } else {
                    context?.let { message(it, factoryItemsAdapter.formWarning()) }
                }
            }

        }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                if (uiField is ProductWithoutAmountRemoveItemField) {
                    // The returned list replaces the held one, so later submits and the success
                    // message use the reduced list.
                    categoryProducts = categoryVm.removeProduct(factoryItemsAdapter, uiField, categoryProducts)
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // The tooltip moves to the action button only when the name field's own action
                // fires during an active tour.
                if (uiFieldKey == CategoryFactory.Keys.categoryNameKey && isCreateCategoryTour) {
                    view?.findViewById<MaterialButton>(R.id.btn_action_field)?.let { btnAction ->
                        showToolTip(btnAction, R.string.click_on_create, Tooltip.Gravity.TOP)
                    }
                }
            }

        })

    }

    private fun completeCategoryTour(){
        if (isCreateCategoryTour)
            TourGuideMap.completeTourByKey(TourGuideEnum.CATEGORY_TOUR.menuKey)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createCategoryResponse(state: DataStates?) {
        // A null state is ignored, and any progress shown stays visible.
        if (state != null) {
            dismissProgress()
            if (state is CategoryCreated) {
                val message = "There are ${categoryProducts?.size} products added in the new Category"
                val desc = "${getString(R.string.str_appriciate)}"
                showSuccessDialog(desc, message, context?.getString(R.string.go_to_all_category)!!)
            } else if (state is FailedOperation) context?.let { message(it, state.message) }
            else (state as DataResponseError).let {
                it.cause?.message?.let { msg ->
                    context?.let { message(it, msg) }
                }
            }
        }
    }

}
