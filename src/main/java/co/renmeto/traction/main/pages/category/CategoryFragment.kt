/*
 * Shows the product categories in a recycler list and lets the user open, create, refresh or
 * swipe-delete them; in selection mode, tapping a category instead returns it to the host activity
 * as the result. onViewCreated wires everything: it reads the mode flag, sets up the toolbar,
 * swipe handlers and create button, then gets CategoryVM, requests the list and observes its
 * uiFields and categoryOps streams. List data flows into update, while operation outcomes reach
 * operationResponse. A Handler posts the tour tooltip and is cleared in onDestroyView.
 */
package co.renmeto.traction.main.pages.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.domain.states.CategoryDeleted
import co.renmeto.domain.states.CategoryUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingCategories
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import it.sephiroth.android.library.xtooltip.Tooltip
import java.io.Serializable
import timber.log.Timber

class CategoryFragment : PagesFragment() {

    private lateinit var categoryVM: CategoryVM

    private var isMultiSelect = false

    private var isSelectCategory = false

    private var isCreateCategoryTour = false

    private var handler: Handler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.page_new_home_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When set, the fragment is used to pick a category and return it to the calling activity
        isSelectCategory = arguments?.getBoolean("constant_extra", false) ?: false

        if (isSelectCategory) updateAndShowToolbar() else hideIncludedToolbar()

        // The tour flag comes from TourGuideMap rather than the arguments, and it decides at the
        // end of this method whether the tooltip is scheduled.
        isCreateCategoryTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.CATEGORY_TOUR.name)

        updateSwipeRefreshEmptyState(R.string.add_categories, R.string.tap_on_the_blue_button_below_to_create_your_first_product_category, R.drawable.ic_category)

        // Only a confirmed swipe reaches deleteCategory, which receives the adapter position of
        // the swiped row.
        swipeToDeleteItem("Confirm Category delete",
                "This action cannot be revoked, are you sure you want to delete this category ?") { position ->
            deleteCategory(position)
        }

        // The tooltip is dismissed first so it does not linger over the next screen, and the
        // navigation action id differs between selection mode and normal mode.
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).setOnClickListener {
            tooltip?.dismiss()
            if (isSelectCategory)
                navigateTo(actionId = R.id.action_categoryFragment_to_categoryCreate)
            else navigateTo(actionId = R.id.action_productTabFragment_to_categoryCreate)
        }

        // The list is requested before the two observers are attached; update renders the fields
        // and operationResponse handles the results of fetch and delete operations.
        categoryVM = ViewModelProviders.of(this, CategoryVMFactory).get(CategoryVM::class.java).apply {
            categoryList(isMultiSelect)
            observe(uiFields, ::update)
            observe(categoryOps, ::operationResponse)
        }

        swipeToRefreshView {
            fetchCategoryUpdates()
        }

        setupRecyclerViewItemScrollListener(requireView().findViewById(R.id.factory_recycler), requireView().findViewById(R.id.fab_create))

        clickListeners()

        // The tooltip is scheduled only while the category tour is active.
        if (isCreateCategoryTour) recyclerAdapterListener()
    }

    // Shows the tour tooltip on the create button once the layout has settled
    private fun recyclerAdapterListener() {
        handler = Handler()
        // The 100 ms delay lets the button be laid out before the tooltip anchors to it.
        handler?.postDelayed({
            val view = requireView().findViewById<View>(R.id.fab_create)
            showToolTip(view, R.string.click_on_the_blue_button_to_add_a_new_category, Tooltip.Gravity.LEFT)
        }, 100)
    }

    private fun updateAndShowToolbar() {
        setFragmentToolbarTitle(R.string.select_product_category)
        requireView().findViewById<ImageView>(R.id.action_back).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24dp))
    }

    private fun fetchCategoryUpdates() {
        categoryVM.fetchCategoryUpdates()
    }

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            // In selection mode the whole dataSource is returned under "data" with RESULT_OK and
            // the activity finishes. Otherwise only the category name goes to the details screen
            // under the same key. Either cast throws if dataSource is not of that type.
            override fun onItemClicked(uiField: UIField, params: Any) {
                if (isSelectCategory) {
                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("data", uiField.dataSource as Serializable)
                    })
                    activity?.finish()
                } else navigateWithArgsTo(actionId = R.id.action_productTabFragment_to_categoryDetails, bundle = Bundle().apply {
                    putString("data", (uiField.dataSource as TractionProductCategory).name)
                })
            }
        })
    }

    private fun operationResponse(states: DataStates?) {
        // Both indicators are cleared for every state, including null, so FetchingCategories turns
        // refreshing back on right after. Unlisted states only clear the indicators.
        dismissProgress()
        dismissSwipeRefresh()

        when (states) {
            is CategoryDeleted -> context?.message("Category successfully deleted")
            is FailedOperation -> context?.message(states.message)
            is FetchingCategories -> showRefreshing()
            is CategoryUpdated -> Timber.e("Categories updated successfully")
            else -> {}
        }
    }

    private fun deleteCategory(position: Int) {
        // The progress shown here stays up until operationResponse receives the delete outcome.
        // The adapter and position are passed so the view model can find the swiped item.
        showProgress()
        categoryVM.deleteCategory(factoryItemsAdapter, position)
    }

    companion object {
        /**
         * The flag is stored under the tour enum's name as the argument key.
         */
        fun newInstance(isCategoryTour: Boolean): CategoryFragment = CategoryFragment().apply {
            arguments = Bundle().also { it.putBoolean(TourGuideEnum.CATEGORY_TOUR.name, isCategoryTour) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the pending tooltip callback stops it from calling requireView after the view
        // is gone, where that call would throw.
        handler?.removeCallbacksAndMessages(null)
        categoryVM.uiFields.removeObservers(this)
    }
}
