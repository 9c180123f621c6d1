/*
 * Shows a paged, searchable list of invoices under a header with the outstanding balance and
 * invoice count. onViewCreated gets an InvoiceListVM, observes its four LiveData streams, and
 * wires scrolling, swipe-to-refresh, search and navigation through helpers inherited from
 * PagesFragment. Each filter change, whether from a pill or the filter dialog, sets
 * fragmentFilter, resets the active page and calls loadInvoiceByFilter. The observed business data
 * decides whether the create button opens invoice creation directly or first asks for a logo
 * upload. onDestroyView removes observers from all four streams, using this fragment as the owner.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.InvoicesFetched
import co.renmeto.domain.states.InvoicesLoading
import co.renmeto.traction.R
import co.renmeto.traction.customviews.ThreeCheckablePills
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.InvoiceRecordField
import co.renmeto.traction.main.pages.invoices.vms.InvoiceListVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceListVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import timber.log.Timber

class InvoiceTabbedMain : PagesFragment() {
    /**
     * Stays false until businessObs receives a business with a non-empty image, so until then the
     * create button shows the logo alert.
     */
    private var businessHasLogo = false
    private var invoiceVM: InvoiceListVM? = null
    private var tractionBusiness: TractionBusiness? = null
    /**
     * Starts as Unpaid, which matches the first pill, and is the filter every load request uses.
     */
    private var fragmentFilter = InvoiceFilter.Unpaid

    /**
     * The keys are the labels shown on the third pill. Unpaid and Paid are not in the map, so
     * choosing either pill makes updateFilterVisibility hide the third pill.
     */
    val listofFilter: MutableMap<String, InvoiceFilter> = mutableMapOf(
        "All" to InvoiceFilter.All,
        "Overdue" to InvoiceFilter.Overdue,
        "Unfulfilled" to InvoiceFilter.Unfulfilled,
        "Fulfilled" to InvoiceFilter.Fulfilled,
        "Opened" to InvoiceFilter.Opened,
        "Closed" to InvoiceFilter.Closed
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_home_tabbed_invoices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.invoices)
        recordScreenView("Invoices", this::class.java.simpleName)

        // Initialize View Model
        val invoiceVM = ViewModelProviders.of(this, InvoiceListVMFactory).get(InvoiceListVM::class.java)
        // This local shadows the field and is stored into it only after the four observers are
        // registered.
        with(invoiceVM) {
            observe(invoiceFields, ::updatePaged)
            observe(tractionBusinessData, ::businessObs)
            observe(invoiceOp, ::invoiceObsHandler)
            observe(balanceCountPairLivedata,::balanceCountObs)
        }

        this.invoiceVM = invoiceVM

        val recycler = view.findViewById<RecyclerView>(R.id.factory_recycler)
        // The cast requires the layout to give the recycler a LinearLayoutManager; any other
        // manager throws ClassCastException.
        val recyclerManager: LinearLayoutManager = recycler.layoutManager as LinearLayoutManager

        setupPagedScrollListener(recyclerManager) { loadInvoiceByFilter() }
        navigationListener()
        // Swipe-to-refresh calls fetchBusinessInvoice rather than loadInvoiceByFilter.
        swipeToRefreshView(this::fetchInvoiceUpdates)
        setupPagedSearch(::loadInvoiceByFilter, R.string.search_customer_name_etc)
        updateSwipeRefreshEmptyState(
            title = R.string.start_creating_invoices,
            subTitle = R.string.tap_on_the_blue_button_below_to_create_your_first_invoice,
            imageId =  R.drawable.ic_invoice_empty_state_image
        )

        // Without invoice permission the button is only hidden; navigationListener has already
        // attached its click listener.
        if (!EmployeePermissions().canManageInvoice()) view.findViewById<FloatingActionButton>(R.id.fab_create).hide()
        else {
            setupRecyclerViewItemScrollListener(view.findViewById(R.id.factory_recycler), view.findViewById(R.id.fab_create))
        }

    }

    internal fun balanceCountObs(balanceAndCount : DoubleIntPair?){
        balanceAndCount?.let {
            // The not-null assertions throw if the view or either TextView is missing. The plural
            // form follows totalItems, so 1 gives the singular string and 5 gives the plural.
            view?.findViewById<TextView>(R.id.tvOutstandingPayment)!!.text = it.totalAmount.toCurrencyAmount()
            context?.resources?.let { res ->
                view?.findViewById<TextView>(R.id.tvCount)!!.text = res.getQuantityString(R.plurals.numberOfInvoices,it.totalItems, it.totalItems)
            }
        }
    }

    private fun navigationListener() {
        // This runs from onViewCreated, so view is set at this point.
        view?.findViewById<FloatingActionButton>(R.id.fab_create)!!.setOnClickListener {
            if (businessHasLogo) navigateTo(actionId = R.id.action_invoices_to_invoiceCreate)
            else showUploadBusinessLogoAlert()
        }

        view?.findViewById<ImageButton>(R.id.ibFilters)!!.setOnClickListener { invoiceFiltersDialog() }

        view?.findViewById<ThreeCheckablePills>(R.id.cgInvoiceFilter)!!.setOnPillButtonChecked { checked ->
            when (checked) {
                R.id.rb_one -> {
                    fragmentFilter = InvoiceFilter.Unpaid
                    resetActivePage()
                    loadInvoiceByFilter()

                }
                R.id.rb_two -> {
                    fragmentFilter = InvoiceFilter.Paid
                    resetActivePage()
                    loadInvoiceByFilter()
                }
                // The third pill only logs here; the filter it stands for is chosen through the
                // dialog.
                R.id.rb_three -> Timber.e("I checked 03")
            }
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // Only invoice rows navigate. The row params are passed as their toString value
                // under the key "data".
                if (uiField is InvoiceRecordField) {
                    val bundle = Bundle()
                    bundle.putString("data", params.toString())
                    navigateWithArgsTo(actionId = R.id.action_invoices_to_invoiceDetails, args = bundle)
                }
            }
        })
    }

    private fun fetchInvoiceUpdates() { invoiceVM?.fetchBusinessInvoice() }

    /**
     * Updates the pills first, then requests the current filter, search text and active page, and
     * calls getNextPage only after that request is made.
     */
    internal fun loadInvoiceByFilter() {
        updateFilterVisibility(fragmentFilter)
        invoiceVM?.invoices(fragmentFilter, getSearchBoxQuery(), getActivePage())
        getNextPage()
    }

    internal fun businessObs(tBusiness: TractionBusiness?){
        tBusiness?.let {
            tractionBusiness = it
            // An empty image string counts as no logo.
            businessHasLogo = it.image.isNotEmpty()
        }
    }

    private fun invoiceFiltersDialog() {
        val dialog = InvoiceFiltersDialog(listofFilter)
        dialog.show(childFragmentManager, "salesHistoryFiltersDialog")
        // The listener is assigned after show() and handles the filter chosen in the dialog by
        // resetting the page and reloading.
        dialog.onFilterListener = { invoiceFilter ->
            fragmentFilter = invoiceFilter

            resetActivePage()
            loadInvoiceByFilter()
        }
    }

    private fun updateFilterVisibility(selectedFilter : InvoiceFilter){
        // Get map pair that has value [InvoiceFilter]param
        listofFilter.filter { it.value == selectedFilter }.keys.firstOrNull()?.let {
            view?.findViewById<ThreeCheckablePills>(R.id.cgInvoiceFilter)!!.updatePillText(it)
            // Assigns the value it already holds when called from loadInvoiceByFilter.
            fragmentFilter = selectedFilter
            view?.findViewById<ThreeCheckablePills>(R.id.cgInvoiceFilter)!!.chipThree().show()
        } ?: run {
            // Hide filter since it can't be found
            activity?.runOnUiThread {view?.findViewById<ThreeCheckablePills>(R.id.cgInvoiceFilter)!!.chipThree().hide()}
        }
    }

    private fun showUploadBusinessLogoAlert(){
        // Upload Later still opens invoice creation, so a missing logo never blocks creating an
        // invoice.
        val message =  "It seems you are yet to upload your Business Logo. You can upload a Logo now or later via settings"

        context?.let {
            it.showWarningAlert(
                title = "Oops",
                message = message,
                positiveCallback = this::navigateToImageSettings,
                positiveLabel = "Upload Now",
                negativeCallback = this::navigateToInvoiceCreate,
                negativeLabel = "Upload Later"
            )
        }
    }

    internal fun navigateToImageSettings(){ invoiceSettings() }
    internal fun navigateToInvoiceCreate(){ navigateTo(actionId = R.id.action_invoices_to_invoiceCreate) }

    internal fun invoiceObsHandler(dataStates: DataStates?) {
        // The refresh indicator is dismissed for every state, and an InvoicesLoading state turns
        // it back on right away.
        dismissSwipeRefresh()
        when (dataStates) {
            is InvoicesFetched -> Timber.e("Invoices fetched successfully")
            is FailedOperation -> context?.message(dataStates.message)
            is InvoicesLoading -> showRefreshing()
            else -> {}
        }
    }

    /**
     * The view model outlives the view, so observers are removed here against this fragment as
     * owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        invoiceVM?.invoiceFields?.removeObservers(this)
        invoiceVM?.tractionBusinessData?.removeObservers(this)
        invoiceVM?.invoiceOp?.removeObservers(this)
        invoiceVM?.balanceCountPairLivedata?.removeObservers(this)
    }
}
