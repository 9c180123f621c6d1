/*
 * Shows a paged, searchable list of business payments for a chosen period and prints an end-of-day
 * receipt of today's payments. The query state is kept in fields: start and end date strings, the
 * date-range flag, and the status and store filters. Any change to it resets the active page and
 * calls fetchPaymentsByDate, which passes that state to PaymentVM. The change can come from the
 * period spinner, the date picker result, the filter sheet result or a bundle in the host
 * activity's intent. Results come back through observed LiveData: list fields, operation states,
 * the total, and a business/payments pair used for printing. Printing runs loadAndPrintEOD, then
 * the VM, then eodPaymentHandler, then printEODReceipt, which picks a device path; after a printer
 * connection, onActivityResult prints from the cached business and payments.
 */
package co.renmeto.traction.main.pages.payments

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
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.domain.states.BusinessPaymentUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingBusinessPayments
import co.renmeto.traction.R
import co.renmeto.traction.customviews.PeriodSpinner
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.showSingleChoiceAlert
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.exts.toDBStartDate
import co.renmeto.traction.exts.toDBEndDate
import co.renmeto.traction.exts.getPeriodStartDate
import co.renmeto.traction.exts.getPeriodEndDate
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.factory.receipt.EodTransactionReceiptFactory
import co.renmeto.traction.main.pages.payments.enums.PaymentPeriodEnum
import co.renmeto.traction.main.pages.payments.vms.PaymentVM
import co.renmeto.traction.main.pages.payments.vms.PaymentVMFactory
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration
import co.renmeto.traction.utils.Utils
import co.renmeto.traction.utils.aisino.AisinoHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import timber.log.Timber
import java.io.Serializable

/**
 * Declared open, with the range flag and query dates protected, so subclasses can read and change
 * the query state.
 */
open class PaymentFragment : PagesFragment() {

    private var paymentVM: PaymentVM? = null

    protected var isDateRange = false
    /**
     * Computed once when the fragment instance is created and never reassigned here, so end-of-day
     * printing keeps using that day's date.
     */
    private var todayQueryDate = Utils.daysAgoInLong(0).toTractionDateFormat()

    /**
     * Start and end both default to today, so the first fetch covers a single day.
     */
    protected var queryStartDate = todayQueryDate

    protected var queryEndDate = todayQueryDate
    /**
     * Both filter lists start empty and are replaced wholesale by the filter sheet result in
     * onActivityResult.
     */
    private var selectedPaymentStatus = mutableListOf<String>()
    private var selectedStoreIds = mutableListOf<String>()
    /**
     * Cached by eodPaymentHandler so that the CONNECT_PRINTER result can print without loading the
     * payments again.
     */
    private var tractionBusiness: TractionBusiness? = null
    private var tractionEodPayments: List<TractionPayment>? = null
    /**
     * Kept as a field so onDestroyView can cancel a delayed print that is still pending.
     */
    private var handler: Handler? = null
    /**
     * Request code for the Accelerex reprint intent, matched in onActivityResult.
     */
    private val REPRINT_REQUEST = 212


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.page_home_payments, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.payments)

        recordScreenView(
            "Payments",
            javaClass.simpleName
        )

        // set empty state
        updateSwipeRefreshEmptyState(
            R.string.your_payments_will_appear_here_once_you_start,
            R.string.tap_on_the_blue_button_below_to_create_your_first_customer,
            R.drawable.ic_sales_monitor_colored
        )
        // steps to set up a recyclerview

        // 1. Your recycler should be linked with a LinearLayoutManger
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).apply {

            addItemDecoration(
                DividerItemDecoration(requireContext(), 1, false)
            )
        }


        // 3. Get a ViewModel for the view whose data you want to display. (paymentVM in this case)

        paymentVM = ViewModelProviders.of(this, PaymentVMFactory).get(PaymentVM::class.java).also {
            // All four streams are observed with the fragment as owner; onDestroyView removes
            // three of them by that owner.
            it.apply {
                // 4. this is where you add your first operation

                observe(uiFields, ::updatePaged)
                // Each operation state goes through opsHandler, which first dismisses the
                // swipe-refresh indicator.
                observe(opsState, ::opsHandler)

                // 7. this is where you add your second operation
                observe(totalPayments, ::updateTotalPayments)
                // Emissions of the business/payments pair drive end-of-day printing; the pair is
                // requested by loadAndPrintEOD.
                observe(eodBusinessPaymentsPair, ::eodPaymentHandler)
            }

        }


        setupViews()

        // allow swipe to refresh the list
        swipeToRefreshView(::fetchPaymentUpdates)




        // Searching and scrolling both call fetchPaymentsByDate, which reads the search box query
        // and the active page itself, so neither caller passes arguments.
        setupPagedSearch(::fetchPaymentsByDate, R.string.search_by_account_name_or_amount_paid)
        setupPagedScrollListener(
            requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager as LinearLayoutManager,
            ::fetchPaymentsByDate
        )


        clickListeners()



        // Get data that was pass and update views and fetch payments with date range
        activity?.intent?.let { resolveVariables(it) }

        // The "can't find transaction" button is handed to the scroll listener together with the
        // list it reacts to.
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.factory_recycler)
        val eCantFindTransaction = requireView().findViewById<View>(R.id.eCantFindTransaction)
        setupRecyclerViewItemScrollListener(mRecyclerView, eCantFindTransaction)
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.tvLabelTitle).apply {
            text = getString(R.string.transactions)
        }

    }

    /**
     * This readies the total payments view to display the total payments
     * */
    internal fun updateTotalPayments(totalPayments: Double?) {
        // A null total leaves the previously shown amount in place.
        totalPayments?.let {
            requireView().findViewById<TextView>(R.id.tvSubtitle).text = it.toCurrencyAmount()
        }

    }

    /**
     * Dismisses the progress shown by loadAndPrintEOD, then caches both halves of the pair; a null
     * pair clears the cache, so a later printer connection prints nothing.
     */
    internal fun eodPaymentHandler(paymentsBusinessPair: Pair<TractionBusiness, List<TractionPayment>>?) {

        dismissProgress()
        tractionBusiness = paymentsBusinessPair?.first
        tractionEodPayments = paymentsBusinessPair?.second

        // A non-empty list prints; an empty list reports that today has no payments; a null pair
        // reports invalid information.
        paymentsBusinessPair?.let { payments ->
            if (payments.second.isNotEmpty())
                printEODReceipt(payments.first, payments.second)
            else
                context?.let {
                    message(
                        it,
                        "No payment found for today"
                    )
                }
        } ?: context?.let {
            message(
                it,
                "Invalid payment information, try again"
            )
        }

    }

    /**
     * From here, take the payments and go to the receipt factory to print
     * */
    private fun printEODReceipt(business: TractionBusiness, payments: List<TractionPayment>) {
        // The receipt is always built for today's date, whatever period the list is showing.
        val eodTransactionReceiptFactory = EodTransactionReceiptFactory(
            getTodayDate(),
            business,
            payments
        )
        // Order matters: an Accelerex device wins over Aisino, and both win over a connected
        // Bluetooth printer. With none of them, connectPrinter is called, and printing resumes in
        // the CONNECT_PRINTER branch of onActivityResult.
        when {
            isAccelerexPOSDevice() -> {
                val printObject = eodTransactionReceiptFactory.printWithAccelerexDevice()
                // accelerex specific
                val receiptString = Gson().toJson(printObject)
                // The Accelerex path prints from the print object serialized to JSON with Gson.
                printAccelerexReceipt(receiptString)
            }

            AisinoHelper.isAisinoPOSDevice() -> eodTransactionReceiptFactory.printWithAisinoDevice()

            isDeviceConnected(BluetoothDeviceType.PRINTER) -> {
                printEODWithBluetoothPrinter(eodTransactionReceiptFactory)
            }
            else -> {
                connectPrinter(false)
            }
        }
    }

    private fun printEODWithBluetoothPrinter(eodTransactionReceiptFactory: EodTransactionReceiptFactory) {
        // call the print method
        eodTransactionReceiptFactory.printWithBluetooth()
    }

    private fun resolveVariables(intent: Intent) {

        // Uses the same keys this fragment writes into the payment-details bundle, so a query
        // handed back in the activity intent is restored.
        intent.getBundleExtra("bundle_key")?.let { bundle ->
            val startDate = bundle.getString("start_date")
            val endDate = bundle.getString("end_date")
            // A missing flag keeps the current value, and missing dates keep the current query
            // dates.
            val isDate = bundle.getBoolean("is_date_range_key", isDateRange)

            queryStartDate = startDate ?: queryStartDate
            queryEndDate = endDate ?: queryEndDate
            isDateRange = isDate

            // remove after collecting data
            activity?.intent?.removeExtra("bundle_key")
            // Only range mode triggers a view update and fetch here; otherwise the restored dates
            // wait for the next fetch from search, scroll or refresh.
            if (isDateRange) updateDateRangeViews(
                queryStartDate.toSimpleDateString(),
                queryEndDate.toSimpleDateString()
            )
        }

    }

    private fun clickListeners() {
        // spinner period selection
        requireView().findViewById<PeriodSpinner>(R.id.spinnerPeriod).setOnPeriodSelected {
            // Choosing DATE_RANGE opens the picker only when not already in range mode, and the
            // chosen dates arrive through DATEPICKER_PAIR. Choosing it again while in range mode
            // does nothing.
            when (it) {
                PaymentPeriodEnum.DATE_RANGE -> {
                    if (!isDateRange) {
                        isDateRange = true
                        val todayInLong = Utils.daysAgoInLong(0)
                        showDatePicker(todayInLong, todayInLong)
                    }
                }
                else -> {

                    // Clear the dates set
                    isDateRange = false
                    // Other periods derive their bounds from the enum. updateAndSetVisible("")
                    // then hides the range label, because isDateRange is now false, before the
                    // page is reset and data is fetched.
                    queryStartDate = getPeriodStartDate(it).toTractionDateFormat()
                    queryEndDate = getPeriodEndDate(it).toTractionDateFormat()
                    updateAndSetVisible("")
                    resetActivePage()
                    fetchPaymentsByDate()
                }
            }
        }

        // action listeners
        requireView().findViewById<MaterialButton>(R.id.btnRefresh).setOnClickListener {
            // Shows the refresh indicator and asks the VM for remote payments; the indicator is
            // dismissed on the next operation state.
            showRefreshing()
            fetchPaymentUpdates()
        }

        // listener on view payout button
        requireView().findViewById<TextView>(R.id.tvRightText).setOnClickListener {
            navigateTo(actionId = R.id.action_paymentFragment_to_payoutFragment)
        }

        // on filter clicked listener
        requireView().findViewById<ImageButton>(R.id.ibFilters).setOnClickListener {
            // Opens the filter sheet with the current query; its result comes back under
            // PAYMENT_FILTERS.
            showFilterBottomSheet(
                queryStartDate,
                queryEndDate,
                selectedPaymentStatus,
                selectedStoreIds,
                true
            )
        }

        // on print clicked listener
        requireView().findViewById<ImageButton>(R.id.ibPrint).setOnClickListener {
            checkDeviceAndPrintEOD()
        }

        // make item click listener
        setAdapterEvent(object : FactoryEventsAdapter() {
            // Only DualColumnTitleSubtitleField items navigate. The bundle carries the current
            // dates and range flag along with the item key.
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is DualColumnTitleSubtitleField -> {

                        // handle item click here
                        val bundle = Bundle().apply {
                            putString("start_date", queryStartDate)
                            putString("end_date", queryEndDate)
                            putBoolean("is_date_range_key", isDateRange)
                            putSerializable("data", uiField.key as Serializable)
                        }

                        // navigate to payment details

                        navigateWithArgsTo(
                            actionId = R.id.action_paymentFragment_to_paymentDetailsFragment,
                            bundle = bundle
                        )
                    }
                }
            }
        })

        // cant find my sale
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eCantFindTransaction)
            .setOnClickListener {
                navigateTo(actionId = R.id.action_paymentFragment_to_paymentSupportFragment)
            }
    }

    private fun checkDeviceAndPrintEOD() {
        // On Accelerex devices the user picks between a reprint and an EOD print by matching the
        // chosen label; other devices go straight to the EOD print.
        if (isAccelerexPOSDevice()) {
            // reprint last receipt print accelerex pos only
            val reprintReceipt = getString(R.string.reprint_receipt)
            // print all EOD payments
            val printEOD = getString(R.string.print_eod)
            val items = mutableListOf(reprintReceipt, printEOD)
            requireContext().showSingleChoiceAlert(
                getString(R.string.select_print_type),
                items
            ) {
                // if selected print code is eod
                if (it == printEOD) {
                    // call eod printing
                    loadAndPrintEOD()
                } else {
                    // launch accelerex reprint intent
                    launchAccelerexReprintIntent()
                }
            }
        } else {
            loadAndPrintEOD()
        }
    }

    internal fun launchAccelerexReprintIntent() {
        // Starts the reprint activity by action string; its result only shows a message when it is
        // RESULT_OK.
        val intent = Intent("com.globalaccelerex.reprint")
        startActivityForResult(intent, REPRINT_REQUEST)
    }

    internal fun loadAndPrintEOD() {
        // The progress is dismissed in eodPaymentHandler. The bounds come from todayQueryDate, so
        // a list filtered to last week still prints today's payments.
        showProgress()
        // fetch all payments for the day
        val startDateTime = todayQueryDate.toDBStartDate()
        val endDateTime = todayQueryDate.toDBEndDate()
        paymentVM?.loadEODPayments(startDateTime, endDateTime)
    }

    private fun fetchPaymentUpdates() {
        // Only requests a remote sync; the list refreshes through the observed LiveData, not from
        // this call.
        paymentVM?.fetchRemotePayments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result: the two epoch values become query dates, and updateDateRangeViews shows
        // the label, resets the page and fetches.
        if (resultCode == Activity.RESULT_OK && requestCode == DATEPICKER_PAIR) {
            val dateRange = data?.getSerializableExtra("data") as Pair<Long, Long>
            dateRange.let {
                queryStartDate = it.first.toTractionDateFormat()
                queryEndDate = it.second.toTractionDateFormat()
                updateDateRangeViews(
                    startDate = it.first.toSimpleDateString(),
                    endDate = it.second.toSimpleDateString()
                )
            }
        }

        // filter reference handler
        if (resultCode == Activity.RESULT_OK && requestCode == PAYMENT_FILTERS && data != null) {
            // Empty or missing dates keep the current query dates. Statuses and store IDs arrive
            // as sets and become lists that replace the previous selection.
            data.getBundleExtra("data")?.let {
                val startDate = it.getString("start_date") ?: ""
                val endDate = it.getString("end_date") ?: ""
                val paymentStatus = it.getSerializable("payment_status")
                val storeIds = it.getSerializable("store_ids")
                queryStartDate = startDate.ifEmpty { queryStartDate }
                queryEndDate = endDate.ifEmpty { queryEndDate }
                selectedPaymentStatus = (paymentStatus as MutableSet<String>).toMutableList()
                selectedStoreIds = (storeIds as MutableSet<String>).toMutableList()
                resetActivePage()
                fetchPaymentsByDate()
            }
        }

        // From bluetooth connection, call print method
        if (requestCode == CONNECT_PRINTER && resultCode == Activity.RESULT_OK) {
            // Prints only if an earlier EOD load cached both the business and the payments. The
            // print is delayed by 500 ms on the main looper, and the handler is kept so it can be
            // cancelled.
            tractionBusiness?.let { business ->
                tractionEodPayments?.let { payments ->
                    handler = Handler(Looper.getMainLooper())
                    handler?.postDelayed({
                        printEODWithBluetoothPrinter(
                            EodTransactionReceiptFactory(
                                getTodayDate(),
                                business,
                                payments
                            )
                        )
                    }, 500)
                }
            }
        }

        // Only a successful reprint result shows a message; a cancelled one is silent.
        if (requestCode == REPRINT_REQUEST && resultCode == Activity.RESULT_OK) {
            context?.let { message(it, "Now reprinting receipt...") }
        }

    }

    private fun updateDateRangeViews(startDate: String, endDate: String) {
        // The two display dates are joined as "start - end"; the label is visible only while
        // isDateRange is true.
        val date = String.format("%s - %s", startDate, endDate)
        updateAndSetVisible(date)
        resetActivePage()
        fetchPaymentsByDate()
    }

    internal fun opsHandler(dataStates: DataStates?) {

        // Every state, including FetchingBusinessPayments, first dismisses swipe refresh; the
        // fetching state then shows the refresh indicator again.
        dismissSwipeRefresh()

        dataStates?.let {
            when (it) {

                is FetchingBusinessPayments -> showRefreshing()
                is BusinessPaymentUpdated -> {
                    Timber.e("Payments updated successfully")
                }

                is FailedOperation -> context?.let { ctx ->
                    message(
                        ctx,
                        it.message
                    )
                }

                is DataResponseError -> it.cause?.message?.let { msg ->
                    context?.let { ctx ->
                        message(
                            ctx,
                            msg
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateAndSetVisible(date: String) {
        // Outside range mode the argument is ignored and the label is hidden.
        if (isDateRange) {
            requireView().findViewById<TextView>(R.id.date_range_text).text = date
            requireView().findViewById<View>(R.id.date_range_text).show()
        } else requireView().findViewById<View>(R.id.date_range_text).hide()

    }

    /**
     * The query dates are widened to database day bounds: the start date becomes the start of its
     * day and the end date the end of its day.
     */
    internal fun fetchPaymentsByDate() {
        val startDate = queryStartDate.toDBStartDate()
        val endDate = queryEndDate.toDBEndDate()
        val searchBoxQuery = getSearchBoxQuery()
        paymentVM?.businessPayments(
            searchBoxQuery,
            selectedPaymentStatus,
            selectedStoreIds,
            startDate,
            endDate,
            getActivePage()
        )

        // The request uses getActivePage before getNextPage is called, so page advancing happens
        // only after the request is built.
        getNextPage()
    }

    /**
     * Removes the list, state and total observers before the view goes.
     */
    override fun onDestroyView() {
        // remove observers to prevent memory leak
        paymentVM?.uiFields?.removeObservers(this)
        paymentVM?.opsState?.removeObservers(this)

        paymentVM?.totalPayments?.removeObservers(this)
        // Drops any pending delayed Bluetooth print so it cannot run after the view is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }
}
