/*
 * Shows the orders page as six tabs, each an OrderFragment created with its status title, above
 * one search field that all tabs share. onViewCreated sets the toolbar title and hides the search
 * filter. It then attaches the text watcher and builds the tabs and pager callback. As the pager
 * scrolls, the page at the reported position becomes searchListener and the hint is rewritten for
 * its title. Every edit in etSearch is then passed to that page. onResume forwards to the page at
 * the pager's current item, and onDestroyView drops the listener.
 */
package co.renmeto.traction.main.pages.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import co.renmeto.traction.R
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.factory.interfaces.SearchableListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.main.sharedScreens.PagesFragment
import kotlinx.android.synthetic.main.page_home_orders_tab.*

class OrderTabFragment : PagesFragment() {

    // The six fragments are created once, with this tab fragment, and the same instances are
    // reused whenever the view is rebuilt. List order sets both the tab order and the pager
    // positions, which onPageScrolled and onResume index directly.
    private val fragments = arrayListOf(
        TabNameFragment(
            "All",
            OrderFragment.newInstance("All")
        ),
        TabNameFragment(
            "Received",
            OrderFragment.newInstance("Received")
        ),
        TabNameFragment(
            "Shipped",
            OrderFragment.newInstance("Shipped")
        ),
        TabNameFragment(
            "Returned",
            OrderFragment.newInstance("Returned")
        ),

        TabNameFragment(
            "Cancelled",
            OrderFragment.newInstance("Cancelled")
        ),
        TabNameFragment(
            "Delivered",
            OrderFragment.newInstance("Delivered")
        )
    )

    // Holds whichever OrderFragment the pager last reported. It stays null until the first scroll
    // callback, so text typed before then reaches no page.
    private var searchListener: SearchableListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_home_orders_tab, container, false)
    }

    private fun setupSearch(){
        etSearch.addTextChangedListener(object: TextWatcherAdapter(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Fires on every edit, not only on finished input, and passes the field itself so
                // the page reads the query from it.
                searchListener?.onSearchFieldActive(etSearch)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.orders)
        hideSearchBarFilter()

        setupSearch()
        setupOrderTabs()

    }


    private fun setupOrderTabs() {
        tabs.show()
        // Height comes from a dimension resource converted to pixels, while the 20 side margins
        // below are raw pixels.
        tabs.layoutParams.height = requireContext().resources.getDimension(R.dimen.margin_20).toInt()
        (tabs.layoutParams as ViewGroup.MarginLayoutParams).setMargins(20, 0, 20, 0)
        addTabToView(fragments)
        val tabLayout = this.tabLayout
        val tabCount = tabLayout.tabCount
        if(tabCount > 0){
            for (i in 0 until tabCount){
                // Child 0 of the tab layout is treated as the container of the tab views, so index
                // i picks tab i. Each tab gets a 25 pixel right margin and then a relayout.
                val vg = tabLayout.getChildAt(0) as ViewGroup
                val tabView = vg.getChildAt(i)
                (tabView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 25, 0)
                tabView.requestLayout()
            }
        }

        // ViewPager2 calls onPageScrolled many times during a swipe and again when it settles, so
        // the listener and hint are reassigned often. Position is the page on the left: while
        // swiping from Received (1) to Shipped (2) it stays 1 until the swipe lands.
        requireView().findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val fragment = fragments[position].fragment as OrderFragment
                updateSearchHint(fragments[position].title)
                searchListener = fragment
                // Passing the field at once lets the newly shown page apply whatever query is
                // already typed.
                searchListener?.onSearchFieldActive(etSearch)

            }
        })
    }


    private fun updateSearchHint(title: String){
        // For the Shipped tab this gives "Search Shipped orders by customer name". capitalize only
        // raises the first letter.
        etSearch.hint = String.format("Search %s orders by customer name", title.capitalize())
    }

    override fun onResume() {
        super.onResume()
        val currentPosition = requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem
        // Calls onResume on the visible page's fragment directly. The index relies on the pager's
        // current item lying within the six-entry list.
        fragments[currentPosition].fragment.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the page reference along with the view. The next scroll callback on a new view
        // sets it again.
        searchListener = null
    }

}
