/*
 * Shows a paged, searchable and filterable list of business payouts with a pending-payout total in
 * the header. onViewCreated gets a PayoutVM and observes three of its streams: list fields,
 * operation states and the pending total. Swipe-to-refresh asks the view model for remote payouts.
 * Search, scrolling and filter results all go through fetchPaymentsByDate, which builds the query
 * from the stored filter state and the paging counter. Filter choices come back through
 * onActivityResult, which replaces the stored dates and statuses and restarts paging.
 */
package co.renmeto.traction.main.pages.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.domain.states.BusinessPayoutUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingBusinessPayouts
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDBEndDate
import co.renmeto.traction.exts.toDBStartDate
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.main.pages.payments.vms.PaymentVMFactory
import co.renmeto.traction.main.pages.payments.vms.PayoutVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration
import timber.log.Timber

class PayoutFragment: PagesFragment() {

    /**
     * Stays null until onViewCreated stores it, so a fetch made before then does nothing because
     * of the safe calls.
     */
    private var payoutVM: PayoutVM? = null

    /**
     * These hold the filter dates as the filter screen returns them, and an empty string means no
     * bound on that side; conversion to the database form happens only in fetchPaymentsByDate.
     */
    private var queryStartDate = ""
    private var queryEndDate = ""
    /**
     * Status filter values are kept as a list and handed back to showFilterBottomSheet, so the
     * sheet reopens with the current choices.
     */
    private var selectedPaymentStatus: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_payout_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.payouts)
        val fragmentName = this.javaClass.simpleName
        recordScreenView("Payouts", fragmentName)
        updateSwipeRefreshEmptyState(
            R.string.your_payments_will_appear_here_once_you_start,
            R.string.tap_on_the_blue_button_below_to_create_your_first_customer,
            R.drawable.ic_sales_monitor_colored
        )

        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(dividerItemDecoration)

        updateUI()

        // The view model comes from PaymentVMFactory, and its observers use the fragment itself as
        // lifecycle owner; onDestroyView removes them.
        val payoutVM = ViewModelProviders.of(this, PaymentVMFactory).get(PayoutVM::class.java)
        observe(this, payoutVM.uiFields, ::updatePaged)
        observe(this, payoutVM.opsState, ::opsHandler)
        observe(this, payoutVM.totalPendingPayouts, ::updatePendingPayouts)

        this.payoutVM = payoutVM

        swipeToRefreshView {
            fetchPayoutUpdates()
        }

        // Each search runs the same query path as scrolling, using the current search box text and
        // the active page.
        setupPagedSearch({ fetchPaymentsByDate() }, R.string.search_amount_paid)

        val factoryRecycler = requireView().findViewById<RecyclerView>(R.id.factory_recycler)
        // The cast requires the recycler in this layout to already have a LinearLayoutManager, or
        // it throws ClassCastException.
        val layoutManager = factoryRecycler.layoutManager as LinearLayoutManager
        setupPagedScrollListener(layoutManager, { fetchPaymentsByDate() })

        clickListeners()
    }

    private fun updateUI() {
        requireView().findViewById<TextView>(R.id.tv_label_title).text = getString(R.string.pending_payout)
        requireView().findViewById<TextView>(R.id.tv_right_text).text = getString(R.string.due_tomorrow)
        // The right-hand label gets its text but is then hidden.
        hide(requireView().findViewById<View>(R.id.tv_right_text))
    }

    private fun clickListeners() {
        requireView().findViewById<ImageButton>(R.id.ibFilters).setOnClickListener {
            showFilterBottomSheet(
                queryStartDate,
                queryEndDate,
                selectedPaymentStatus,
                mutableListOf(),
                false
            )
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when(uiField) {
                    is DualColumnTitleSubtitleField -> {

                        // The tapped row's key is passed under "data" to the payout details
                        // screen.
                        val bundle = bundleOf(
                            "data" to uiField.key
                        )
                        navigateWithArgsTo(actionId = R.id.action_payoutFragment_to_payoutDetailsFragment, bundle = bundle)
                    }
                }
            }
        })
    }

    private fun updatePendingPayouts(total: Double?) {
        // A null total leaves whatever amount the subtitle already shows.
        total?.let {
            requireView().findViewById<TextView>(R.id.tv_subtitle).text = toCurrencyAmount(it)
        }
    }

    private fun fetchPayoutUpdates() {
        payoutVM?.fetchRemotePayouts()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only results with request code PAYMENT_FILTERS and non-null data are handled; any
            // other result is ignored.
            if (requestCode == PAYMENT_FILTERS && data != null) {
                val queryParams = data.getBundleExtra("data")
                queryParams?.let {
                    val extractedStartDate = it.getString("start_date").orEmpty()
                    val extractedEndDate = it.getString("end_date").orEmpty()
                    val extractedStatus = it.getSerializable("payment_status")

                    queryStartDate = extractedStartDate
                    queryEndDate = extractedEndDate
                    // The status extra is read as a serializable set and converted to a list for
                    // the view model query.
                    @Suppress("UNCHECKED_CAST")
                    selectedPaymentStatus = (extractedStatus as MutableSet<String>).toMutableList()

                    // The page is reset before fetching, so the new filter loads from the first
                    // page and does not continue the old paging.
                    resetActivePage()
                    fetchPaymentsByDate()
                }
            }
        }
    }

    private fun opsHandler(dataStates: DataStates?) {
        // The swipe indicator is dismissed for every state, and FetchingBusinessPayouts then shows
        // refreshing again.
        dismissSwipeRefresh()

        when(dataStates) {
            is FetchingBusinessPayouts -> {
                showRefreshing()
            }
            is FailedOperation -> {
                context?.let {
                    message(it, dataStates.message)
                }
            }
            is BusinessPayoutUpdated -> {
                Timber.e("Payouts updated successfully")
            }
            is DataResponseError -> {
                // A DataResponseError shows a message only when its cause has one, and shows
                // nothing otherwise.
                dataStates.cause?.message?.let {
                    context?.let { ctx ->
                        message(ctx, it)
                    }
                }
            }
            else -> {}
        }
    }

    private fun fetchPaymentsByDate() {
        // For example, an empty stored start date is sent as "", while a non-empty one goes
        // through toDBStartDate; the end date works the same way through toDBEndDate.
        val queryStartDate = if (queryStartDate.length > 0) toDBStartDate(queryStartDate) else ""
        val queryEndDate = if (queryEndDate.length > 0) toDBEndDate(queryEndDate) else ""

        val searchBoxQuery = getSearchBoxQuery()
        payoutVM?.payoutView(searchBoxQuery, selectedPaymentStatus, queryStartDate,
            queryEndDate, getActivePage())

        // getNextPage runs after the request has read getActivePage, so this request uses the page
        // value from before that call.
        getNextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers were registered with the fragment as owner, so they are removed here when
        // the view goes away; a re-created view registers new ones in onViewCreated.
        payoutVM?.uiFields?.removeObservers(this)
        payoutVM?.opsState?.removeObservers(this)
        payoutVM?.totalPendingPayouts?.removeObservers(this)
    }
}
