/*
 * Shows a checkable product list for creating or editing a category and passes the chosen items on
 * to the next screen. Fragment arguments pick the mode: a "category_name" and a "data" list of
 * preselected names mean edit; no arguments mean create. After the mode is set up, the view
 * model's field and operation streams are observed and the form is requested with the preselected
 * names. Fields it emits are rendered through updatePaged, and toggling a row refreshes the count
 * label. The create card bundles the adapter's selection and navigates; each operation result
 * dismisses progress and then either goes back or shows a message.
 */
package co.renmeto.traction.main.pages.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.CategoryCreated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.category.vms.CategoryVM
import co.renmeto.traction.main.pages.category.vms.CategoryVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.card.MaterialCardView
import it.sephiroth.android.library.xtooltip.Tooltip
import java.io.Serializable

class CategoryCreate : PagesFragment() {

	private var catProdNames: List<String>? = null

	lateinit var categoryVm: CategoryVM

	/**
	 * Page index sent to createCategoryForm and to updatePaged; it is raised right after the form
	 * request, so updatePaged gets whatever value it holds when fields arrive.
	 */
	private var currentPage = 0
	private var isCreateCategoryTour: Boolean = false
	private var categoryName = ""
	private var isUpdateCategory = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = inflater.inflate(R.layout.page_category_create, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		emptyStateUI(
			R.string.no_product_item_created_yet,
			R.string.no_worries_you_can_create_a_category_without_adding_products
		)
		isCreateCategoryTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.CATEGORY_TOUR.name)
		// The create-mode setup also runs when arguments exist but no context is attached
		arguments?.let {
			categoryName = it.getString("category_name").orEmpty()
			catProdNames = it.getSerializable("data") as MutableList<String>
			setFragmentToolbarTitle("Edit ${categoryName.capitalize()}")
			isUpdateCategory = true
			// The label starts from the preselected names, so three names show "3 Item selected"
			// until a row is toggled.
			requireView().findViewById<TextView>(R.id.tvTotalSelected).text = catProdNames!!.size.toString().plus(" Item selected")
			requireView().findViewById<TextView>(R.id.tvBtn).text = this.context?.getString(R.string.edit_category)
			context?.let {
				this.requireView().findViewById<ImageView>(R.id.action_back).setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_close_black_24dp))
			}
		} ?: run {
			requireView().findViewById<TextView>(R.id.tvBtn).text = this.context?.getString(R.string.create_new_category)
			setFragmentToolbarTitle(R.string.new_category)
			isUpdateCategory = false
		}
		val vm = ViewModelProviders.of(this, CategoryVMFactory).get(CategoryVM::class.java)
		observe(viewLifecycleOwner, vm.uiFields, ::categoryFields)
		observe(viewLifecycleOwner, vm.categoryOps, ::createCategoryResponse)
		// Assigned before updateCategoryWithProducts and clickListeners, which both read this
		// lateinit property and would throw if it were still unset.
		categoryVm = vm
		updateCategoryWithProducts()
		clickListeners()
		showCreateCategoryTour()
	}

	private fun showCreateCategoryTour() {
		if (isCreateCategoryTour) {
			showToolTip(requireView().findViewById(R.id.cvCreateCategory), R.string.click_on_create_new_category_to_proceed, Tooltip.Gravity.TOP)
		}
	}

	fun categoryFields(fields: List<UIField>) {
		updatePaged(fields, currentPage)
	}

	private fun clickListeners() {
		requireView().findViewById<MaterialCardView>(R.id.cvCreateCategory).setOnClickListener {
			// Read at click time, so it reflects the checks made in the adapter up to that moment.
			val data = categoryVm.productsInSelectedCategory(factoryItemsAdapter)
			// Both branches use the same action; only edit mode adds the category name so the next
			// screen keeps it.
			if (isUpdateCategory) {
				val args = Bundle().apply {
					this.putSerializable("data", data as Serializable)
					this.putString("category_name", categoryName)
				}
				navigateWithArgsTo(actionId = R.id.action_categorycreate_to_categorycreate2, args = args)
			} else {
				val args = Bundle().apply {
					this.putSerializable("data", data as Serializable)
				}
				navigateWithArgsTo(actionId = R.id.action_categorycreate_to_categorycreate2, args = args)
			}

		}
		factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
			override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
				super.onActionFieldClicked(uiFieldKey, checked)
				// The count is rebuilt from the adapter on every toggle instead of adding or
				// subtracting one.
				val newTotal = categoryVm.idsOfProductsInSelectedCategory(factoryItemsAdapter).size
				requireView().findViewById<TextView>(R.id.tvTotalSelected).text = newTotal.toString().plus(" Item selected")
			}
		})
	}

	private fun updateCategoryWithProducts() {
		categoryVm.createCategoryForm(catProdNames, currentPage)
		currentPage++
	}

	fun createCategoryResponse(categoryOps: DataStates?) {
		// A null state is ignored, so the progress indicator stays up.
		categoryOps?.let {
			dismissProgress()
			when (it) {
				is CategoryCreated -> {
					// A finished creation leaves this screen through the activity's back handling.
					activity?.onBackPressed()
				}
				is FailedOperation -> {
					context?.let { ctx -> message(ctx, it.message) }
				}
				else -> {
					(it as DataResponseError).apply {
						cause?.message?.let {msg ->
							context?.let { ctx -> message(ctx, msg) }
						}
					}
				}
			}

		}
	}
}
