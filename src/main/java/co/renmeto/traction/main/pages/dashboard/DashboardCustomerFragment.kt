/*
 * Customer dashboard page that shows report fields from DashboardVM and reloads them when the
 * period or location changes. The uiFields stream feeds update and the dashboardOps stream feeds
 * opsHandler. A date or location change, or a filter click on a table or line chart, stores the
 * global filter key and launches ResultActivity through onMonthChange. Its OK result in
 * onActivityResult stores the returned range, refreshes the label and calls loadReport, which asks
 * the model for the customer report.
 */
package co.renmeto.traction.main.pages.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toHyphenDateString
import co.renmeto.traction.exts.toHyphenStringtoDate
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DashboardLineChartField
import co.renmeto.traction.factory.models.uiFields.DashboardTableField
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.dashboard.enums.DashBoardFilterEnums
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVM
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVMFactory

class DashboardCustomerFragment : DashboardActionFragment() {

    /**
     * Nullable so that loadReport does nothing if it runs before onViewCreated has created the
     * model.
     */
    private var dashboardVM: DashboardVM? = null
    /**
     * These lateinit fields are first set in onDateLocationChange; a click, refresh or load that
     * reads them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var startDate: String
    private lateinit var endDate: String
    private lateinit var locationId: String

    companion object {
        fun newInstance(args: Bundle) = DashboardCustomerFragment().apply { arguments = args }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_dashboard_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Set empty state text
        emptyStateUI()
        //Setup SwipeRefresh
        swipeRefreshDashboardViews()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than with the fragment.
        dashboardVM = ViewModelProviders.of(this, DashboardVMFactory)
            .get(DashboardVM::class.java).also {
                observe(viewLifecycleOwner, it.uiFields, ::update)
                observe(viewLifecycleOwner, it.dashboardOps, ::opsHandler)
            }

        // Table and chart fields handle clicks the same way: the params Bundle carries the filter
        // key under FilterMonths, and that key becomes the global SELECTED_DAYS_FILTER before
        // ResultActivity is launched.
        factoryItemsAdapter.setEventAdapter(object : FactoryEventListener{
            override fun onItemClicked(uiField: UIField, params: Any) {
                if(uiField is DashboardTableField){
                    // Events reported while isOnBind() is true are ignored.
                    if(!factoryItemsAdapter.isOnBind()) {
                        val data: Bundle = params as Bundle
                        val id = data.getString("FilterMonths")
                        Constants.SELECTED_DAYS_FILTER = id.toString()
                        // With the empty argument, the label shows blank for DATERANGE and is
                        // hidden for any other key.
                        updateAndSetVisible("")
                        onMonthChange(
                            id.toString(), startDate, endDate
                        )
                    }
                }else if(uiField is DashboardLineChartField){
                    if(!factoryItemsAdapter.isOnBind()) {
                        val data: Bundle = params as Bundle
                        val id = data.getString("FilterMonths")
                        Constants.SELECTED_DAYS_FILTER = id.toString()
                        updateAndSetVisible("")
                        onMonthChange(
                            id.toString(), startDate, endDate
                        )
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) = Unit
        })
    }

    override fun loadReport() {
        dashboardVM?.customerReport(
            locationId,
            startDate,
            endDate
        )
    }

    /**
     * Runs for every state, null included, and stops the spinner first. Only FailedOperation, or
     * DataResponseError with a cause message, is shown to the user.
     */
    fun opsHandler(dashboardState: DataStates?){
        dismissSwipeRefresh()

        when (dashboardState) {
            is FailedOperation -> context?.run {
                message(dashboardState.message)
            }
            is DataResponseError -> {
                dashboardState.cause?.message?.let { text ->
                    context?.message(text)
                }
            }
            else -> {}
        }
    }

    /**
     * Does not load directly: it reapplies the current global filter, which launches
     * ResultActivity, and the report loads when that result returns.
     */
    override fun onDateLocationChange(startDate: String, endDate: String, locationId: String) {
        this.startDate = startDate
        this.endDate = endDate
        this.locationId = locationId
        val dateRangeValue = String.format(
            "%s - %s",
            startDate.toHyphenStringtoDate().time.toSimpleDateString(),
            endDate.toHyphenStringtoDate().time.toSimpleDateString()
        )
        updateAndSetVisible(dateRangeValue)
        onMonthChange(Constants.SELECTED_DAYS_FILTER, startDate, endDate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for DATE_CHANGE is used; data must be non-null, and a missing extra
        // defaults to 0L.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == DATE_CHANGE) {
                val startDate = data?.getLongExtra("start_date", 0L)
                val endDate = data?.getLongExtra("end_date", 0L)
                // Millis are stored back as hyphen strings, and the label parses them again for
                // display.
                this.startDate = startDate!!.toHyphenDateString()
                this.endDate = endDate!!.toHyphenDateString()
                updateAndSetVisible(String.format(
                    "%s - %s",
                    this.startDate.toHyphenStringtoDate().time.toSimpleDateString(),
                    this.endDate.toHyphenStringtoDate().time.toSimpleDateString()
                ))
                loadReport()
            }
        }
    }

    /**
     * Visibility follows the global filter, not the argument. With ONEWEEK the label is hidden and
     * its text is left unchanged; with DATERANGE it shows dateRange.
     */
    private fun updateAndSetVisible(dateRange: String){
        val isVisible = Constants.SELECTED_DAYS_FILTER == DashBoardFilterEnums.DATERANGE.key
        if(isVisible)
            view!!.findViewById<TextView>(R.id.date_range_text).text = dateRange
        view!!.findViewById<TextView>(R.id.date_range_text).let {
            if(isVisible) it.show()
            else it.hide()
        }
    }

}
