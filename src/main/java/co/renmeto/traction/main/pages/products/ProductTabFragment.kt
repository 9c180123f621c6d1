/*
 * Shows the products screen as two tabs, all items and all categories, using the pager and tab
 * setup inherited from PagesFragment. onViewCreated reads whether the product and category tours
 * are active and whether the caller asked for the category tab. ui() then builds both tab
 * fragments with those tour flags and adds a one-shot layout listener that may point the user at
 * the categories tab with a tooltip.
 */
package co.renmeto.traction.main.pages.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.main.pages.category.CategoryFragment
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.tabs.TabLayout

open class ProductTabFragment : PagesFragment() {

    //region Variables
    var isCategory = false
    /**
     * Both tour flags are read once in onViewCreated and passed to the child fragments, so a tour
     * started later is not seen until the view is rebuilt.
     */
    private var isCreateProductTour = false
    private var isCreateCategoryTour = false
    //endregion

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_all_product_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.products)

        isCreateProductTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.PRODUCT_TOUR.name)
        isCreateCategoryTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.CATEGORY_TOUR.name)

        // isCategory stays false when there are no arguments or the "isCatagory" key is absent.
        arguments?.let {
            if (it.containsKey("isCatagory")) {
                isCategory = it.getBoolean("isCatagory")
            }
        }

        ui()
    }

    private fun ui() {
        // product and category tabs
        addTabToView(
                arrayListOf(
                        TabNameFragment(
                                "All Items",
                                ProductAllItemsFragment.newInstance(isCreateProductTour)
                        ),
                        TabNameFragment(
                                "All Categories",
                                CategoryFragment.newInstance(isCreateCategoryTour)
                        )
                ),
                false
        )

        // post queues the page change, so it runs after onViewCreated returns instead of while the
        // tabs are still being attached.
        if (isCategory)
            viewPager.post { viewPager.setCurrentItem(2, true) }

        tabViewObserver()
    }

    private fun tabViewObserver() {
        // The listener removes itself at the end of its first call, so the tooltip and the tab
        // listener are added at most once per view.
        requireView().findViewById<TabLayout>(R.id.tabs).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The tooltip shows only while the category tour runs and the categories tab at
                // index 1 is not already current.
                if (isCreateCategoryTour && viewPager.currentItem != 1) {
                    requireView().findViewById<TabLayout>(R.id.tabs).
                            getTabAt(1)?.view?.let { showToolTip(it, R.string.click_on_all_categories) }

                    requireView().findViewById<TabLayout>(R.id.tabs)
                            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabReselected(p0: TabLayout.Tab?) {

                                }

                                override fun onTabUnselected(p0: TabLayout.Tab?) {
                                    p0?.let {
                                        // Leaving the items tab at position 0 closes the tooltip
                                        // that pointed at the categories tab.
                                        if (it.position == 0) {
                                            tooltip?.dismiss()
                                        }
                                    }
                                }

                                override fun onTabSelected(p0: TabLayout.Tab?) {
                                    // Moves the pager to whichever tab was tapped.
                                    p0?.let { viewPager.currentItem = it.position }
                                }
                            })
                }

                requireView().findViewById<TabLayout>(R.id.tabs).viewTreeObserver.
                        removeOnGlobalLayoutListener(this)
            }
        })
    }
}
