/*
 * Shows a searchable, paged list of fixed accounts with swipe-to-refresh and a floating create
 * button. onViewCreated builds the view model and sends uiFields to updatePaged and
 * fixedAccountOps to fixedAcctOpsHandler. It then wires search and the scroll threshold to
 * loadFixedAccounts, and swipe refresh to fetchFixedAccounts. When the fixed-account tour is
 * active, a tooltip points at the button and the click skips the settlement-account check.
 * onDestroyView detaches both observers.
 */
package co.renmeto.traction.main.pages.settings.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingFixedAccounts
import co.renmeto.domain.states.FixedAccountsUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.pages.settings.vm.FixedAccountListVM
import co.renmeto.traction.main.pages.settings.vm.PaymentVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import it.sephiroth.android.library.xtooltip.Tooltip
import timber.log.Timber

class AllFixedAccountsFragment : PagesFragment() {
    /**
     * Stays null until onViewCreated assigns it, so every use goes through a safe call and does
     * nothing before then.
     */
    private var fixedAccountVM: FixedAccountListVM? = null
    /**
     * Set once per view creation and read later by the button's click listener.
     */
    private var isFixedAccountTour: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.page_card_recycler_toolbar_fab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityToolbarTitle(R.string.my_traction_accounts)

        hideSearchBarFilter()
        hideIncludedToolbar()

        updateSwipeRefreshEmptyState(
            R.string.your_fixed_accounts_will_show_here_once_you_create_them,
            R.string.tap_on_the_blue_button_below_to_create_your_first_fixed_account,
        )

        val recyclerView = view.findViewById<RecyclerView>(R.id.factory_recycler)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this.requireContext(),
                1,
                false
            )
        )

        // The view model is kept in a field so the loading helpers and onDestroyView can reach it
        // after this method returns.
        val vm = ViewModelProviders.of(this, PaymentVMFactory)[FixedAccountListVM::class.java]
        observe(vm.uiFields, this::updatePaged)
        observe(vm.fixedAccountOps, this::fixedAcctOpsHandler)
        fixedAccountVM = vm

        swipeToRefreshView { fetchFixedAccounts() }

        // Search and the scroll threshold both call loadFixedAccounts, which sends the current
        // query and page, while swipe refresh calls fetchFixedAccount with neither.
        setupPagedSearch(themedHint = R.string.search_by_account_name,
            getRequest = {
                loadFixedAccounts()
            }
        )
        setupPagedScrollListener(
            recyclerView.layoutManager as LinearLayoutManager,
            onReachedThreshold = {
                loadFixedAccounts()
            })

        setupRecyclerViewItemScrollListener(
            recyclerView,
            requireView().findViewById(R.id.fab_create)
        )
        navListeners()

        // The tour state is read before the tooltip is added, and the same flag later decides the
        // click behaviour.
        isFixedAccountTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.FIXED_ACCT_TOUR.name)
        if (isFixedAccountTour) addToolTipToFab()
    }

    private fun addToolTipToFab() {
        showToolTip(
            requireView().findViewById(R.id.fab_create),
            R.string.click_on_the_blue_button_to_add_a_new_fixed_account, Tooltip.Gravity.LEFT,
        )
    }

    private fun navListeners() {
        requireView().findViewById<FloatingActionButton>(R.id.fab_create)
            .setOnClickListener {
                // Outside the tour, when AppPref reports no settlement account, a warning is shown
                // instead of navigating. During the tour, navigation goes ahead even without one.
                if (!isFixedAccountTour && !AppPref.isAccountSet()) showAddSettlementAccountWarning()
                else {
                    // The tooltip is dismissed and cleared before navigating, so it does not
                    // remain over the next screen.
                    tooltip?.dismiss()
                    tooltip = null
                    navigateTo(actionId = R.id.action_mainFragment_to_createFixedPaymentAccount)
                }
            }
    }

    private fun fetchFixedAccounts() {
        fixedAccountVM?.fetchFixedAccount()
    }

    private fun loadFixedAccounts() {
        // The search box text and the active page number are passed together, so a search reloads
        // from whatever page is current.
        val query = searchBoxQuery
        fixedAccountVM?.fixedAccounts(query, activePage)
        nextPage
    }

    private fun fixedAcctOpsHandler(dataStates: DataStates?) {
        // The spinner is dismissed on every state and shown again only for FetchingFixedAccounts.
        // A null state or an unlisted type leaves it hidden and does nothing more.
        dismissSwipeRefresh()
        if (dataStates != null) when (dataStates) {
            is FetchingFixedAccounts -> showRefreshing()
            is FixedAccountsUpdated -> {
                Timber.e("Fixed account loaded")
            }
            is FailedOperation -> {
                context?.message(dataStates.message)
            }
            is DataResponseError -> {
                // A message appears only when the error has a cause whose message is not null.
                dataStates.cause?.message?.let { context?.message(it) }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both live data streams drop the observers owned by this fragment, so a recreated view
        // does not also receive updates through the old callbacks.
        fixedAccountVM?.uiFields?.removeObservers(this)
        fixedAccountVM?.fixedAccountOps?.removeObservers(this)
    }
}
