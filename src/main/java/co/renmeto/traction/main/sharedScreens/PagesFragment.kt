package co.renmeto.traction.main.sharedScreens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.home.enums.MoreServicesEnum
import co.renmeto.traction.main.pages.settings.enums.SettingsEnums
import co.renmeto.traction.main.pages.settings.support.TourGuideManager
import co.renmeto.traction.utils.InfiniteRecyclerViewScrollListener

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics

import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

/**
 * Base of the feature screens. A page inflates its own layout; this class drives the parts that
 * the layouts share: the factory list (factory_recycler), the swipe refresh (refresh_layout) with
 * its empty state (include), the search box (etSearch), the fragment toolbar
 * (toolbar_create_title), the activity toolbar (toolbar_title, toolbar_child_container), tabs
 * (tabs, view_pager), paging and navigation.
 */
open class PagesFragment : SharedNavigation() {

    protected var factoryItemsAdapter: UIFactoryAdapter =
        UIFactoryAdapter(arrayListOf(), object : FactoryEventsAdapter() {})

    /** The page the next request asks for; reading nextPage moves it on after a request. */
    protected var activePage = 0
    protected val nextPage: Int
        get() = ++activePage

    protected val rxSubscription = rx.subscriptions.CompositeSubscription()
    protected var tooltip: Tooltip? = null
    protected var recyclerScrollListener: InfiniteRecyclerViewScrollListener? = null

    protected lateinit var tabLayout: TabLayout
    protected lateinit var viewPager: ViewPager2

    /** Text of the page's search box, "" when the page has none. */
    protected val searchBoxQuery: String
        get() = view?.findViewById<EditText>(R.id.etSearch)?.text?.toString() ?: ""

    /**
     * What this employee may open, keyed by the MoreServicesEnum and SettingsEnums names that the
     * more-services grid and the tour guide look up.
     */
    protected val permissionMap: Map<String, Boolean>
        get() {
            val permissions = EmployeePermissions()
            return MoreServicesEnum.values().associate { it.name to it.isActive } +
                SettingsEnums.values().associate { it.name to true } +
                mapOf(
                    SettingsEnums.EMPLOYEES.name to permissions.canManageEmployee(),
                    SettingsEnums.MANAGE_STORE.name to permissions.canManageBusinessInfo(),
                    SettingsEnums.SETTLEMENT_ACCOUNT.name to permissions.canManageBusinessInfo(),
                    SettingsEnums.PAYMENT_METHODS.name to permissions.canManageBusinessInfo(),
                    "all_features_tour" to true
                )
        }

    // Pages call these both as properties and as get-functions.
    @JvmName("factoryItemsAdapterOf")
    protected fun getFactoryItemsAdapter(): UIFactoryAdapter = factoryItemsAdapter

    @JvmName("activePageOf")
    protected fun getActivePage(): Int = activePage

    @JvmName("nextPageOf")
    protected fun getNextPage(): Int = nextPage

    @JvmName("searchBoxQueryOf")
    protected fun getSearchBoxQuery(): String = searchBoxQuery

    @JvmName("todayDateOf")
    protected fun getTodayDate(): Long = todayDate

    @JvmName("permissionMapOf")
    protected fun getPermissionMap(): Map<String, Boolean> = permissionMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<RecyclerView?>(R.id.factory_recycler) ?: view.findViewById<RecyclerView?>(R.id.factoryRecycler))?.let { recycler ->
            if (recycler.layoutManager == null) {
                recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            recycler.adapter = factoryItemsAdapter
        }
        view.findViewById<View>(R.id.action_back)?.setOnClickListener { activity?.onBackPressed() }
    }

    /** Shows the fields the page's view model built. */
    open fun update(uiModels: List<UIField>) {
        dismissProgress()
        dismissSwipeRefresh()
        factoryItemsAdapter.updateList(uiModels)
        updateEmptyState()
    }

    /** The observers hand on nullable lists; null leaves the list as it is. */
    fun update(uiModels: Collection<UIField>?) {
        uiModels?.let { update(it.toList()) }
    }

    /** Adds a page of fields: the first page replaces the list, later ones append. */
    open fun updatePaged(uiModels: List<UIField>?) {
        updatePaged(uiModels, activePage)
    }

    fun updatePaged(uiModels: List<UIField>?, currentPage: Int) {
        dismissProgress()
        dismissSwipeRefresh()
        uiModels?.let { factoryItemsAdapter.addToList(it, currentPage) }
        updateEmptyState()
    }

    private fun updateEmptyState() {
        val isEmpty = factoryItemsAdapter.items().isEmpty()
        view?.findViewById<View>(R.id.include)?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    protected fun setAdapterEvent(factoryEventListener: FactoryEventListener) {
        factoryItemsAdapter.setEventAdapter(factoryEventListener)
    }

    protected fun resetActivePage() {
        activePage = 0
    }

    protected fun clearRecycler() = factoryItemsAdapter.clearData()

    protected fun setFragmentToolbarTitle(title: Int) {
        setFragmentToolbarTitle(getString(title))
    }

    protected fun setFragmentToolbarTitle(title: String) {
        view?.findViewById<TextView>(R.id.toolbar_create_title)?.text = title
    }

    /** Hides the toolbar the page's layout includes, for pages shown inside tabs. */
    protected fun hideIncludedToolbar() {
        var toolbar = view?.findViewById<View>(R.id.toolbar_create_title)
        while (toolbar != null && toolbar !is Toolbar) toolbar = toolbar.parent as? View
        toolbar?.visibility = View.GONE
    }

    /** Title of MainFragment's toolbar, for pages shown in the drawer's home host. */
    protected fun setActivityToolbarTitle(title: Int) {
        activity?.findViewById<TextView>(R.id.toolbar_title)?.let {
            it.text = getString(title)
            it.visibility = View.VISIBLE
        }
        removeCustomToolbar()
    }

    protected fun addCustomToolbar(layoutId: Int): View? {
        val container = activity?.findViewById<ViewGroup>(R.id.toolbar_child_container) ?: return null
        return LayoutInflater.from(container.context).inflate(layoutId, container, false)
    }

    /** Puts a page's own toolbar view in place of MainFragment's title. */
    protected fun addToolbarView(toolbarView: View?) {
        val container = activity?.findViewById<ViewGroup>(R.id.toolbar_child_container) ?: return
        toolbarView ?: return
        container.removeAllViews()
        (toolbarView.parent as? ViewGroup)?.removeView(toolbarView)
        container.addView(toolbarView)
        container.visibility = View.VISIBLE
        activity?.findViewById<View>(R.id.toolbar_title)?.visibility = View.GONE
    }

    protected fun removeCustomToolbar() {
        activity?.findViewById<ViewGroup>(R.id.toolbar_child_container)?.let {
            it.removeAllViews()
            it.visibility = View.GONE
        }
    }

    protected fun recordScreenView(eventName: String, className: String) {
        RenmeTo.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, eventName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        })
    }

    // Swipe refresh (refresh_layout) and its empty state (include)

    protected fun swipeToRefreshView(onRefresh: () -> Unit) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener {
            resetActivePage()
            onRefresh()
        }
    }

    protected fun showRefreshing() {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = true
    }

    protected fun dismissSwipeRefresh() {
        // The insights tabs name theirs refreshLayout
        (view?.findViewById<SwipeRefreshLayout?>(R.id.refresh_layout) ?: view?.findViewById<SwipeRefreshLayout?>(R.id.refreshLayout))
            ?.isRefreshing = false
    }

    protected fun updateSwipeRefreshEmptyState(
        title: Int,
        subTitle: Int,
        imageId: Int = R.drawable.ic_product_empty
    ) {
        val emptyState = view?.findViewById<View>(R.id.include) ?: return
        emptyState.findViewById<TextView>(R.id.textView16)?.text = getString(title)
        emptyState.findViewById<TextView>(R.id.textView17)?.text = getString(subTitle)
        emptyState.findViewById<ImageView>(R.id.imageView)?.setImageResource(imageId)
    }

    /** Placeholder texts of the pages whose empty state is a title and a subtitle. */
    protected fun setHomeCategoryPlaceHolders(
        title: Int,
        subTitle: Int,
        imageId: Int = R.drawable.ic_product_empty
    ) {
        val page = view ?: return
        page.findViewById<TextView>(R.id.tv_empty_title)?.text = getString(title)
        page.findViewById<TextView>(R.id.tv_empty_subtitle)?.text = getString(subTitle)
        page.findViewById<ImageView>(R.id.imageView)?.setImageResource(imageId)
    }

    protected fun emptyStateUI(title: Int, subTitle: Int) {
        setHomeCategoryPlaceHolders(title, subTitle)
    }

    // Search and paging

    protected fun setupPagedSearch(getRequest: () -> Unit, themedHint: Int) {
        // The pages ask for nothing else first: the search asks for the first page at once, then again as the query changes.
        // Asked once the page's own set-up is done (NotificationsFragment makes its view model after this call), for the
        // first page even if a restored search text has asked in the meantime.
        resetActivePage()
        view?.post { resetActivePage(); getRequest() } ?: getRequest()
        val searchBox = view?.findViewById<EditText>(R.id.etSearch) ?: return
        searchBox.setHint(themedHint)
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                resetActivePage()
                getRequest()
            }
        })
    }

    /** Filters the loaded rows as the user types, with UIFactoryAdapter's searchType (e.g. StockMovtSearch). */
    protected fun addEditTextSearch(searchBox: EditText, searchType: Int) {
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                factoryItemsAdapter.customFilter(searchType).filter(s.toString())
            }
        })
    }

    protected fun hideSearchBarFilter() {
        view?.findViewById<View>(R.id.ib_filters)?.visibility = View.GONE
    }

    open fun setupPagedScrollListener(layoutManager: LinearLayoutManager, onReachedThreshold: () -> Unit) {
        recyclerScrollListener = object : InfiniteRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                onReachedThreshold()
            }
        }
        recyclerScrollListener?.let {
            view?.findViewById<RecyclerView>(R.id.factory_recycler)?.addOnScrollListener(it)
        }
    }

    /** Hides the page's action button while the list scrolls down and shows it on the way up. */
    protected fun setupRecyclerViewItemScrollListener(recyclerView: RecyclerView, fab: View) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (fab is FloatingActionButton) {
                    if (dy > 0) fab.hide() else if (dy < 0) fab.show()
                } else if (dy != 0) {
                    fab.visibility = if (dy > 0) View.GONE else View.VISIBLE
                }
            }
        })
    }

    @JvmName("setupRecyclerViewItemScrollListenerOn")
    protected fun RecyclerView.setupRecyclerViewItemScrollListener(fab: View) {
        setupRecyclerViewItemScrollListener(this, fab)
    }

    /** A left swipe on a row asks to confirm; Yes hands the row's position to onDelete. */
    protected fun swipeToDeleteItem(title: String, message: String, onDelete: (Int) -> Unit) {
        val recycler = view?.findViewById<RecyclerView>(R.id.factory_recycler) ?: return
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                MaterialAlertDialogBuilder(recycler.context, R.style.TractionAlertDialogThemeOverlay)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        onDelete(viewHolder.adapterPosition)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        factoryItemsAdapter.notifyItemChanged(viewHolder.adapterPosition)
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
        ItemTouchHelper(swipeHandler).attachToRecyclerView(recycler)
    }

    // Tabs (tabs, view_pager)

    protected fun addTabToView(tabs: List<TabNameFragment>, isUserInputEnabled: Boolean = true) {
        val page = requireView()
        tabLayout = page.findViewById(R.id.tabs)
        viewPager = page.findViewById(R.id.view_pager)
        viewPager.isUserInputEnabled = isUserInputEnabled
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment = tabs[position].fragment
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()
    }

    // Tooltips and dialogs

    protected fun showToolTip(
        anchorView: View,
        msg: Int,
        gravity: Tooltip.Gravity = Tooltip.Gravity.BOTTOM,
        closePolicy: ClosePolicy = ClosePolicy.TOUCH_INSIDE_NO_CONSUME
    ) {
        showToolTip(anchorView, getString(msg), gravity, closePolicy)
    }

    protected fun showToolTip(
        anchorView: View,
        msg: String,
        gravity: Tooltip.Gravity = Tooltip.Gravity.BOTTOM,
        closePolicy: ClosePolicy = ClosePolicy.TOUCH_INSIDE_NO_CONSUME
    ) {
        tooltip?.dismiss()
        tooltip = TourGuideManager.createTourBuilder(anchorView, requireActivity(), msg, closePolicy)
        tooltip?.show(anchorView, gravity, false)
    }

    /** A success message whose button goes back to the previous screen. */
    protected fun showBackSuccessDialog(message: String, feedback: String?, buttonText: String, iconRes: Int) {
        successDialog(message, feedback, buttonText, iconRes) { activity?.onBackPressed() }
    }

    /** A success message whose button moves on along actionId. */
    protected fun showRequestSuccessDialog(
        message: String,
        feedback: String?,
        buttonText: String,
        iconRes: Int,
        actionId: Int
    ) {
        successDialog(message, feedback, buttonText, iconRes) { navigateTo(actionId) }
    }

    /** As showRequestSuccessDialog, handing args on to the next screen. */
    protected fun showRequestSuccessWithArgDialog(
        message: String,
        feedback: String?,
        buttonText: String,
        iconRes: Int,
        actionId: Int,
        args: Bundle
    ) {
        successDialog(message, feedback, buttonText, iconRes) { navigateWithArgsTo(actionId = actionId, bundle = args) }
    }

    /** Whether the screen's own inputs are complete; screens with a form override it. */
    open fun isValidInput(): Boolean = true

    private fun successDialog(message: String, feedback: String?, buttonText: String, iconRes: Int, onDone: () -> Unit) {
        val context = context ?: return
        MaterialAlertDialogBuilder(context, R.style.TractionAlertDialogThemeOverlay)
            .setIcon(iconRes)
            .setTitle(message)
            .setMessage(feedback)
            .setPositiveButton(buttonText) { dialog, _ ->
                dialog.dismiss()
                onDone()
            }
            .setCancelable(false)
            .show()
    }
}
