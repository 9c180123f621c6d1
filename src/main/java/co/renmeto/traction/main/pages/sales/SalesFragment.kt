/*
 * Shows a paged history of sales for a chosen period, with search, store and payment-type filters,
 * pull-to-refresh, navigation to a sale's details and printing of an end-of-day receipt.
 * onViewCreated connects the view model's LiveData to the handler methods and then wires the
 * listeners. The period spinner, date picker result, filter dialog, search box and scroll listener
 * all end in fetchHistoryByDate, which sends the current dates, filters, search text and page to
 * the view model. For end-of-day printing, the print button asks the view model for today's
 * business and sales, and eodSalesHandler receives them and picks a printer. The pair is kept so
 * printing can resume in onActivityResult once a Bluetooth printer has been connected.
 */
package co.renmeto.traction.main.pages.sales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingSales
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
import co.renmeto.traction.main.pages.sales.vms.SalesHistoryVM
import co.renmeto.traction.main.pages.sales.vms.SalesVMFactory
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration
import co.renmeto.traction.utils.Utils
import co.renmeto.traction.utils.aisino.AisinoHelper
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

open class SalesFragment : PagesFragment() {

    /**
     * Null until onViewCreated; every call on it uses a safe call, so fetches issued before then
     * do nothing.
     */
    private var salesVM: SalesHistoryVM?= null
    /**
     * True while a custom date range is active; it decides whether date_range_text is shown and
     * stops the picker reopening when DATE_RANGE is picked again.
     */
    private var isDateRange: Boolean = false
    /**
     * Computed once when the fragment is created, so it stays on the creation day even if the
     * fragment outlives midnight.
     */
    private var todayQueryDate = Utils.daysAgoInLong(0).toTractionDateFormat()

    /**
     * Both query bounds start at today and are overwritten by the spinner, the date picker or the
     * launching intent.
     */
    protected var queryStartDate = todayQueryDate
    protected var queryEndDate = todayQueryDate

    /**
     * Replaced as a whole by the filter dialog callback and sent unchanged with every history
     * fetch.
     */
    private var selectedPaymentTypes: MutableList<String> = mutableListOf()
    private var selectedStoreIds: MutableList<String> = mutableListOf()

    /**
     * Last end-of-day result from the view model, kept so printing can be retried after a printer
     * connects.
     */
    private var eodBusinessAndSalesPair: Pair<TractionBusiness, List<TractionSales>>? = null
    /**
     * Created only when a delayed print is scheduled and cleared in onDestroyView.
     */
    private var handler: Handler?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.page_sales_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.sales_history)
        recordScreenView("SalesHistory", javaClass.simpleName)
        showRefreshing()
        updateSwipeRefreshEmptyState(
            R.string.your_sales_will_appear_here_once_you_start,
            R.string.tap_on_the_blue_button_below_to_create_your_first_customer,
            R.drawable.ic_sales_monitor_colored
        )
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(DividerItemDecoration(requireContext(), 1, false))
        // Observers are registered before the listeners and resolveVariables, because
        // resolveVariables can trigger a fetch whose results must reach updatePaged.
        val vm = ViewModelProviders.of(this, SalesVMFactory).get(SalesHistoryVM::class.java)
        observe(vm.salesData, ::updatePaged)
        observe(vm.opsState, ::opsHandler)
        observe(vm.salesTotal, ::updateSalesTotal)
        observe(vm.eodBusinessAndSalesPair, ::eodSalesHandler)
        salesVM = vm
        setupViews()
        swipeToRefreshView{ fetchHistoryUpdates() }
        setupPagedSearch(::fetchHistoryByDate, R.string.search_history_by_product_or_customer_name)
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager as LinearLayoutManager
        setupPagedScrollListener(layoutManager, ::fetchHistoryByDate)
        navigationListener()
        // Applies period values carried in the activity's intent last, after salesVM and the views
        // are ready.
        activity?.intent?.let { resolveVariables(it) }
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.tvLabelTitle).text = getString(R.string.sales)
        requireView().findViewById<View>(R.id.tvRightText).hide()
    }

    internal fun updateSalesTotal(total: Double?) {
        // A null total is ignored and leaves the previous subtitle in place.
        total?.run { requireView().findViewById<TextView>(R.id.tvSubtitle).text = toCurrencyAmount(total) }
    }

    /**
     * Three outcomes: a non-empty list prints, an empty list or a null pair shows a message, and
     * progress is dismissed in every case.
     */
    internal fun eodSalesHandler(pair: Pair<TractionBusiness, List<TractionSales>>?) {
        eodBusinessAndSalesPair = pair
        if(pair != null) {
            if(pair.second.isNotEmpty()) printEODSalesReceipt(pair.first, pair.second)
            else context?.run{ message(this, "No Sales found for today") }
        } else { context?.run{ message(this, "Invalid Sales information, try again")} }
        dismissProgress()
    }

    private fun printEODSalesReceipt(business: TractionBusiness, sales: List<TractionSales>) {
        val eodSalesReceiptFactory = provideEodSalesReceiptFactory(business, sales)
        // Tries Accelerex first, then Aisino, then an already connected Bluetooth printer.
        // Otherwise it asks to connect one, and the CONNECT_PRINTER result then prints with the
        // stored pair.
        if (isAccelerexPOSDevice()) {
            val printObject = eodSalesReceiptFactory.printWithAccelerexDevice()
            printAccelerexReceipt(Gson().toJson(printObject))
        } else if (AisinoHelper.isAisinoPOSDevice()) {
            eodSalesReceiptFactory.printWithAisinoDevice()
        } else if (isDeviceConnected(BluetoothDeviceType.PRINTER)) {
            printEODWithBluetoothPrinter(eodSalesReceiptFactory)
        } else connectPrinter(false)
    }

    private fun printEODWithBluetoothPrinter(eodSalesReceiptFactory: EodSalesReceiptFactory) {
        eodSalesReceiptFactory.printWithBluetooth()
    }

    /**
     * The receipt is dated with getTodayDate, not with the selected query period.
     */
    private fun provideEodSalesReceiptFactory(business: TractionBusiness, sales: List<TractionSales>) = EodSalesReceiptFactory(
        getTodayDate(), business, sales)

    /**
     * Reads the same keys that onItemClicked writes. A missing date or flag keeps the current
     * value, and the extra is removed so it is applied only once.
     */
    private fun resolveVariables(intent: Intent) {
        intent.getBundleExtra("bundle_key")?.run {
            val startDate = getString("start_date")
            val endDate = getString("end_date")
            val isDateRangeExtra = getBoolean("is_date_range_key", isDateRange)
            queryStartDate = startDate ?: queryStartDate
            queryEndDate = endDate ?: queryEndDate
            isDateRange = isDateRangeExtra
            activity?.intent?.removeExtra("bundle_key")
            // Only a date range updates the label and fetches here; preset periods just change the
            // stored dates.
            if (isDateRange) updateDateRangeViews(queryStartDate.toSimpleDateString(), queryEndDate.toSimpleDateString())
        }
    }


    private fun navigationListener() {
        requireView().findViewById<PeriodSpinner>(R.id.spinnerPeriod).setOnPeriodSelected { period ->
            when (period) {
                // Selecting DATE_RANGE only opens the picker; the chosen dates are applied when
                // its result arrives in onActivityResult.
                PaymentPeriodEnum.DATE_RANGE -> {
                    if(!isDateRange) {
                        isDateRange = true
                        showDatePicker(getTodayDate(), getTodayDate())
                    }
                }
                else -> {
                    // A preset period clears range mode, derives both bounds from the period,
                    // hides the range label and restarts from the first page before fetching.
                    isDateRange = false
                    queryStartDate = period.getPeriodStartDate().toTractionDateFormat()
                    queryEndDate = period.getPeriodEndDate().toTractionDateFormat()
                    updateAndSetVisible("")
                    resetActivePage()
                    fetchHistoryByDate()
                }
            }
        }
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The current period and range flag travel with the sale id under "data", so the
                // same query state can be restored later.
                val bundle = Bundle()
                bundle.putString("start_date", queryStartDate)
                bundle.putString("end_date", queryEndDate)
                bundle.putBoolean("is_date_range_key", isDateRange)
                bundle.putSerializable("data", (uiField.dataSource as TractionSales).id)
                navigateWithArgsTo(actionId = R.id.action_salesFragment_to_salesDetails, bundle = bundle)
            }
        })
        requireView().findViewById<MaterialButton>(R.id.btnRefresh).setOnClickListener {
            showRefreshing()
            fetchHistoryUpdates()
        }
        requireView().findViewById<ImageButton>(R.id.ibFilters).setOnClickListener {
            salesHistoryFiltersDialog()
        }
        requireView().findViewById<ImageButton>(R.id.ibPrint).setOnClickListener {
            loadAndPrintEOD()
        }
    }

    private fun salesHistoryFiltersDialog() {
        val salesHistoryFiltersDialog = SalesHistoryFiltersDialog(selectedStoreIds, selectedPaymentTypes)
        salesHistoryFiltersDialog.show(childFragmentManager, "salesHistoryFiltersDialog")
        // On apply, both filter lists are replaced, paging is reset and the history is fetched
        // again.
        salesHistoryFiltersDialog.onSalesHistoryFiltersListener = { paymentOptions,  stores ->
            selectedStoreIds = stores.toMutableList()
            selectedPaymentTypes = paymentOptions.toMutableList()
            resetActivePage()
            fetchHistoryByDate()
        }
    }

    private fun loadAndPrintEOD() {
        // Always loads today's bounds, whatever period the list is showing.
        showProgress()
        salesVM?.loadEODSales(
            todayQueryDate.toDBStartDate(),
            todayQueryDate.toDBEndDate())
    }

    private fun fetchHistoryUpdates() {
        salesVM?.fetchRemoteSales()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns a Pair under "data" whose first value is the start and second the
        // end; updateDateRangeViews then resets paging and fetches.
        if (resultCode == Activity.RESULT_OK && requestCode == DATEPICKER_PAIR) {
            (data?.getSerializableExtra("data") as Pair<*, *>).apply {
                queryStartDate = (first as Long).toTractionDateFormat()
                queryEndDate = (second as Long).toTractionDateFormat()
                updateDateRangeViews((first as Long).toSimpleDateString(), (second as Long).toSimpleDateString())
            }
        }
        if(requestCode == CONNECT_PRINTER && resultCode == Activity.RESULT_OK) {
            // Printing waits 500 ms after the connect result on the main looper, and only if an
            // end-of-day result was stored.
            eodBusinessAndSalesPair?.let {
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed({ printEODWithBluetoothPrinter(provideEodSalesReceiptFactory(it.first, it.second)) }, 500)
            }
        }
    }

    private fun updateDateRangeViews(startDate: String, endDate: String) {
        // Builds the range label as "start - end" from the two formatted dates.
        val sb = String.format("%s - %s", startDate, endDate)
        updateAndSetVisible(sb)
        resetActivePage()
        fetchHistoryByDate()
    }

    internal fun opsHandler(dataStates: DataStates?) {
        // The swipe indicator is always dismissed first; a FetchingSales state then shows it
        // again.
        dismissSwipeRefresh()
        when(dataStates) {
            is FetchingSales -> showRefreshing()
            is DataResponseError -> dataStates.cause?.message?.let { msg -> context?.run { message(this, msg) } }
            is FailedOperation -> context?.run { message(this, dataStates.message) }
            else -> {}
        }
    }

    private fun updateAndSetVisible(text: String) {
        if (isDateRange) {
            requireView().findViewById<TextView>(R.id.date_range_text).text = text
            requireView().findViewById<View>(R.id.date_range_text).show()
        } else requireView().findViewById<View>(R.id.date_range_text).hide()
    }

    protected fun fetchHistoryByDate() {
        // activePage is sent as it stands, so callers starting a new query call resetActivePage
        // before this.
        salesVM?.fetchSalesHistoryByDate(searchBoxQuery, selectedStoreIds, selectedPaymentTypes, queryStartDate.toDBStartDate(), queryEndDate.toDBEndDate(), activePage)
        nextPage
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_sales_history_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Drops any pending delayed print so it cannot run after the view is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

}
