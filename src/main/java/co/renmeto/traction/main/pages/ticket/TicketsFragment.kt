/*
 * Shows a paged, searchable list of sales tickets for a chosen period, date range and store set,
 * with a running total, and prints an end-of-day receipt of today's tickets. onViewCreated ties
 * the AllTicketsVM live data to handlers, then the period spinner, filter sheet, date picker and
 * refresh button change the query fields (queryStartDate, queryEndDate, isDateRange,
 * selectedStoreIds) and call fetchTicketsByDate, which sends them with the search text and active
 * page to the view model. For printing, loadAndPrintEOD asks the view model for today's tickets,
 * and eodTicketsHandler stores them and picks a print path. If no printer is ready, the print is
 * retried over Bluetooth from onActivityResult after a connect-printer result, through a delayed
 * post that onDestroyView cancels.
 */
package co.renmeto.traction.main.pages.ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesTicket
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.Loading
import co.renmeto.traction.R
import co.renmeto.traction.customviews.PeriodSpinner
import co.renmeto.traction.exts.getPeriodEndDate
import co.renmeto.traction.exts.getPeriodStartDate
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDBEndDate
import co.renmeto.traction.exts.toDBStartDate
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.receipt.EodSalesReceiptFactory
import co.renmeto.traction.main.pages.payments.enums.PaymentPeriodEnum
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.pages.ticket.vms.AllTicketsVM
import co.renmeto.traction.main.pages.ticket.vms.TicketVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration
import co.renmeto.traction.utils.Utils
import co.renmeto.traction.utils.aisino.AisinoHelper

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

class TicketsFragment : PagesFragment() {
    /**
     * Computed once, when the fragment object is built, so later end-of-day requests use this day
     * rather than a date read at print time.
     */
    private var todayQueryDate: String = toTractionDateFormat(Utils.daysAgoInLong(0))
    private var queryStartDate: String = todayQueryDate
    private var queryEndDate: String = todayQueryDate
    /**
     * Replaced as a whole by the filter sheet result, and set to an empty list when the sheet
     * returns no store set.
     */
    private var selectedStoreIds: List<String> = mutableListOf()
    /**
     * True while a custom range is in use; it decides whether date_range_text is shown and stops
     * the spinner from reopening the picker.
     */
    private var isDateRange: Boolean = false
    private var ticketListVM: AllTicketsVM? = null
    /**
     * Kept so the print can be redone from onActivityResult once a printer has been connected.
     */
    private var eodTickets: List<TractionSalesTicket>? = null
    /**
     * Filled by the business observer; end-of-day printing cannot start while it is null.
     */
    private var tractionBusiness: TractionBusiness? = null

    /**
     * Held only so onDestroyView can drop a pending delayed print.
     */
    private var handler: Handler? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_sales_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.ticket_history)
        updateSwipeRefreshEmptyState(
            R.string.no_ticket_saved_yet,
            R.string.your_sales_ticket_will_appear_here_once_you_start,
            imageId = R.drawable.ic_sales_monitor_colored
        )
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                1, false,
            )
        )

        // ticketListVM is set right after the observers and before any fetch listener is wired;
        // each fetch uses a safe call, so none runs against a missing view model.
        val ticketVM = ViewModelProviders.of(this, TicketVMFactory).get(AllTicketsVM::class.java)
        observe(this, ticketVM.uiFields, ::updatePaged)
        observe(this, ticketVM.ticketOps, ::opsHandler)
        observe(this, ticketVM.totalTicketValue, ::updateSalesTotal)
        observe(this, ticketVM.business, ::updateBusiness)
        observe(this, ticketVM.eodTickets, ::eodTicketsHandler)
        ticketListVM = ticketVM

        setupViews()
        // Pull-to-refresh asks for remote tickets, while search and scrolling both load the
        // current page through fetchTicketsByDate.
        swipeToRefreshView { fetchTicketUpdates() }
        setupPagedSearch({ fetchTicketsByDate() }, R.string.search_ticket_by_name)
        val manager = requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager
        setupPagedScrollListener(manager as LinearLayoutManager) { fetchTicketsByDate() }
        navigationListener()
        // Applies a query passed in the activity intent under bundle_key; its keys match those
        // written in onItemClicked.
        activity?.intent?.apply { resolveVariables(this) }
    }

    private fun updateBusiness(business: TractionBusiness) {
        tractionBusiness = business
    }

    /**
     * There are three outcomes, each with a message: a null list, no business yet, or an empty
     * list. A non-empty list with a business is printed, and the progress indicator is dismissed
     * in every case.
     */
    private fun eodTicketsHandler(eodTickets: List<TractionSalesTicket>?) {
        this.eodTickets = eodTickets
        eodTickets?.let {
            tractionBusiness?.let { business ->
                if (it.isNotEmpty()) {
                    printEODTicketReceipts(business, it)
                } else context?.apply { message("No Sales found for today") }
            } ?: context?.apply { message("No business information found, try again") }
        } ?: context?.apply { message("Invalid Sales information, try again") }
        dismissProgress()
    }

    private fun printEODTicketReceipts(business: TractionBusiness, tickets: List<TractionSalesTicket>) {
        // Each ticket contributes its sale to the receipt.
        val salesReceiptFactory = provideEodSalesReceiptFactory(business, tickets.map { it.sale }.toMutableList())
        // Checked in order: Accelerex device, Aisino device, connected Bluetooth printer.
        // Otherwise connectPrinter(false) is called, and printing resumes in onActivityResult when
        // CONNECT_PRINTER returns RESULT_OK.
        when {
            isAccelerexPOSDevice() -> {
                val printObject = salesReceiptFactory.printWithAccelerexDevice()
                // The Accelerex path receives the receipt as a Gson JSON string.
                val receiptString = Gson().toJson(printObject)
                printAccelerexReceipt(receiptString)
            }
            AisinoHelper.isAisinoPOSDevice() -> {
                salesReceiptFactory.printWithAisinoDevice()
            }
            isDeviceConnected(BluetoothDeviceType.PRINTER) -> {
                printEODWithBluetoothPrinter(salesReceiptFactory)
            }
            else -> {
                connectPrinter(false)
            }
        }
    }

    private fun printEODWithBluetoothPrinter(eodSalesReceiptFactory: EodSalesReceiptFactory) {
        eodSalesReceiptFactory.printWithBluetooth()
    }

    private fun provideEodSalesReceiptFactory(business: TractionBusiness, sales: List<TractionSales>): EodSalesReceiptFactory {
        // The receipt is dated with todayDate, not the query dates, so the active filter does not
        // change it.
        return EodSalesReceiptFactory(todayDate, business, sales)
    }

    private fun resolveVariables(intent: Intent) {
        val bundle = intent.getBundleExtra("bundle_key")
        bundle?.let {
            val startDate: String? = it.getString("start_date")
            val endDate: String? = it.getString("end_date")
            // A missing key keeps the current value; for example, a bundle with only end_date
            // changes queryEndDate alone.
            val isDateRangeValue: Boolean = it.getBoolean("is_date_range_key", isDateRange)

            queryStartDate = startDate ?: queryStartDate
            queryEndDate = endDate ?: queryEndDate
            isDateRange = isDateRangeValue
            // Removed so the same query is not applied again the next time the view is created.
            activity?.intent?.removeExtra("bundle_key")
            // Only a range triggers a fetch here, through updateDateRangeViews; a non-range query
            // waits for the next fetch.
            if (isDateRange) updateDateRangeViews(queryStartDate.toSimpleDateString(), queryEndDate.toSimpleDateString())
        }
    }

    private fun navigationListener() {
        requireView().findViewById<PeriodSpinner>(R.id.spinnerPeriod)
            .setOnPeriodSelected {
                when (it) {
                    PaymentPeriodEnum.DATE_RANGE -> {
                        // Picking DATE_RANGE while already in range mode does nothing. The
                        // picker's result comes back in onActivityResult as DATEPICKER_PAIR.
                        if (!isDateRange) {
                            isDateRange = true
                            showDatePicker(todayDate, todayDate)
                        }
                    }
                    else -> {
                        // For a preset period the label is hidden (updateAndSetVisible with
                        // isDateRange false), and the page is reset before fetching, so paging
                        // restarts from the first page.
                        isDateRange = false
                        queryStartDate = toTractionDateFormat(it.getPeriodStartDate())
                        queryEndDate = toTractionDateFormat(it.getPeriodEndDate())
                        updateAndSetVisible("")
                        resetActivePage()
                        fetchTicketsByDate()
                    }
                }
            }


        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The details screen gets the current query along with the ticket key under data.
                Bundle().apply {
                    putString("start_date", queryStartDate)
                    putString("end_date", queryEndDate)
                    putBoolean("is_date_range_key", isDateRange)
                    putString("data", uiField.key)
                    navigateWithArgsTo(actionId = R.id.action_ticketFragment_to_ticketDetails, bundle = this)
                }
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btnRefresh).setOnClickListener {
            showRefreshing()
            fetchTicketUpdates()
        }

        requireView().findViewById<ImageButton>(R.id.ibFilters).setOnClickListener {
            ticketFilterDialog()
        }

        requireView().findViewById<ImageButton>(R.id.ibPrint).setOnClickListener {
            loadAndPrintEOD()
        }
    }

    private fun ticketFilterDialog() {
        showFilterBottomSheet(startDate = queryStartDate, endDate = queryEndDate, checkedStores = selectedStoreIds, hasStoreFilter = true, hasPaymentFilter = false)
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.tvLabelTitle)
            .text = getString(R.string.sales)

        requireView().findViewById<View>(R.id.tvRightText).hide()
    }

    private fun updateSalesTotal(total: Double?) {
        total?.let {
            requireView().findViewById<TextView>(R.id.tvSubtitle)
                .text = total.toCurrencyAmount()
        }
    }

    private fun fetchTicketUpdates() {
        ticketListVM?.fetchRemoteTickets()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DATEPICKER_PAIR) {
                // Expects a Pair<Long, Long> under data, with the start first and the end second.
                // isDateRange was already set by the spinner before the picker opened.
                val selection = data?.getSerializableExtra("data") as Pair<Long, Long>
                queryStartDate = toTractionDateFormat(selection.first)
                queryEndDate = toTractionDateFormat(selection.second)

                updateDateRangeViews(selection.first.toSimpleDateString(), selection.second.toSimpleDateString())
            }
        }

        // Empty or missing dates keep the current ones, and a missing store set clears the store
        // filter. For example, a sheet result with start_date "" and stores {a, b} keeps
        // queryStartDate and sets selectedStoreIds to [a, b].
        if (resultCode == Activity.RESULT_OK && requestCode == PAYMENT_FILTERS) {
            data?.getBundleExtra("data")?.apply {
                val startDate = this.getString("start_date") ?: ""
                val endDate = this.getString("end_date") ?: ""
                val storeIds = this.getSerializable("store_ids") as? MutableSet<String>

                queryStartDate = if (startDate.isNotEmpty()) startDate else queryStartDate
                queryEndDate = if (endDate.isNotEmpty()) endDate else queryEndDate
                selectedStoreIds = storeIds?.toMutableList() ?: mutableListOf()
                resetActivePage()
                fetchTicketsByDate()
            }
        }

        // Both business and tickets must still be held; the Bluetooth print runs 500 ms after the
        // connection result on the main looper.
        if (requestCode == CONNECT_PRINTER && resultCode == Activity.RESULT_OK) {
            tractionBusiness?.let { business ->
                eodTickets?.let { tickets ->
                    handler = Handler(Looper.getMainLooper()).apply {
                        this.postDelayed({
                            printEODWithBluetoothPrinter(provideEodSalesReceiptFactory(business, tickets.map { it.sale }.toMutableList()))
                        }, 500L)
                    }
                }
            }
        }
    }

    private fun updateDateRangeViews(startDate: String?, endDate: String?) {
        // The label reads "start - end" and is shown only when isDateRange is true. The page is
        // then reset and the list refetched.
        updateAndSetVisible(String.format("%s - %s", startDate, endDate))
        resetActivePage()
        fetchTicketsByDate()
    }

    private fun opsHandler(dataStates: DataStates?) {
        // Swipe refresh is dismissed on every state, and Loading then shows it again.
        dismissSwipeRefresh()
        dataStates?.let {
            when (it) {
                is Loading -> showRefreshing()
                is FailedOperation -> {
                    context?.apply {
                        message(it.message)
                    }
                }
                is DataResponseError -> {
                    // A response error is reported only when its cause carries a message.
                    it.cause?.message?.let { msg ->
                        context?.apply { message(msg) }
                    }
                }
                else -> {}
            }
        }
    }

    private fun loadAndPrintEOD() {
        showProgress()
        // Always today's window, regardless of the period, range or store filter shown.
        ticketListVM?.loadEODSalesTickets(todayQueryDate.toDBStartDate(), todayQueryDate.toDBEndDate())
    }

    private fun updateAndSetVisible(text: String) {
        // The text is used only in range mode; otherwise the label is hidden and the text is
        // ignored.
        if (isDateRange) {
            requireView().findViewById<TextView>(R.id.date_range_text).text = text
            requireView().findViewById<View>(R.id.date_range_text).show()
            return
        }

        requireView().findViewById<View>(R.id.date_range_text).hide()
    }

    private fun fetchTicketsByDate() {
        // Sends the whole current query, including the search box text and the active page.
        // getNextPage is called after each request.
        ticketListVM?.fetchTicketsByDate(
                ticketName = searchBoxQuery,
                filterStores = selectedStoreIds,
                startDate = queryStartDate.toDBStartDate(),
                endDate = queryEndDate.toDBEndDate(),
                currentPage = activePage)
        getNextPage()
    }

    override fun onDestroyView() {
        // Cancels any Bluetooth print still pending from onActivityResult before the view goes
        // away.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }
}
