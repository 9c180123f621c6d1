/*
 * Drives the sales page of the dashboard in the same way as the inventory page: it uses the shared
 * layout, observes a fragment-scoped DashboardVM and reloads through onMonthChange when a table or
 * chart filter is clicked. It also keeps the date_range_text label in step with the filter.
 * updateAndSetVisible shows the label only while Constants.SELECTED_DAYS_FILTER equals the
 * DATERANGE key and hides it otherwise. onDateLocationChange must run first, because startDate,
 * endDate and locationId are lateinit and loadReport, clicks and date-picker results all read
 * them. dateText is passed to saleReport as its last argument, and this class never reassigns it.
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
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DashboardLineChartField
import co.renmeto.traction.factory.models.uiFields.DashboardTableField
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.dashboard.enums.DashBoardFilterEnums
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVM
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVMFactory

class DashboardSalesFragment : DashboardActionFragment() {


    private var dateText: String = ""
    private var dashboardVM: DashboardVM? = null
    private lateinit var startDate: String
    private lateinit var endDate: String
    private lateinit var locationId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_dashboard_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyStateUI()

        swipeRefreshDashboardViews()

        dashboardVM =
            ViewModelProviders.of(this, DashboardVMFactory)
                .get(DashboardVM::class.java)
                .also { vm ->
                    observe(vm.uiFields, ::update)
                    observe(vm.dashboardOps, ::opsHandler)
                }


        // Only onItemClicked is overridden on this FactoryEventsAdapter, and clicks that arrive
        // while the adapter reports isOnBind() are ignored.
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                if (uiField is DashboardTableField) {
                    if (!factoryItemsAdapter.isOnBind()) {
                        (params as Bundle).getString("FilterMonths")
                            .run {
                                // A missing "FilterMonths" string is stored as the text "null",
                                // because toString() on a null String? gives "null".
                                Constants.SELECTED_DAYS_FILTER = this.toString()
                                // The filter is set before this call, so picking DATERANGE shows
                                // the label with empty text, while any other filter hides it.
                                updateAndSetVisible("")
                                onMonthChange(this.toString(), startDate, endDate)
                            }
                    }
                }

                if (uiField is DashboardLineChartField) {
                    if (!factoryItemsAdapter.isOnBind()) {
                        (params as Bundle).getString("FilterMonths").run {
                            Constants.SELECTED_DAYS_FILTER = this.toString()
                            updateAndSetVisible("")
                            onMonthChange(this.toString(), startDate, endDate)
                        }
                    }
                }

            }

        })

    }

    /**
     * Every state dismisses the refresh spinner. A FailedOperation shows its own message, and a
     * DataResponseError shows its cause's message only when both the cause and its message are
     * non-null.
     */
    fun opsHandler(dataStates: DataStates?) {
        dismissSwipeRefresh()
        when (dataStates) {
            is FailedOperation -> context?.message(dataStates.message)
            is DataResponseError -> dataStates.cause?.message?.let { context?.message(it) }
            else -> {}
        }
    }

    override fun loadReport() {

        dashboardVM?.saleReport(locationId, startDate, endDate, dateText)
    }

    override fun onDateLocationChange(startDate: String, endDate: String, locationId: String) {

        this.startDate = startDate
        this.endDate = endDate
        this.locationId = locationId

        // Each hyphen date string is parsed and reformatted by toSimpleDateString, then joined as
        // "start - end" for the label.
        val stringDate = String.format(
            "%s - %s",
            startDate.toHyphenStringtoDate().time.toSimpleDateString(),
            endDate.toHyphenStringtoDate().time.toSimpleDateString()
        )

        // This writes the label text only when the stored filter is DATERANGE; otherwise it just
        // hides the label and leaves its old text.
        updateAndSetVisible(stringDate)
        // Reapplies the filter last stored in the shared Constants field to the new dates.
        onMonthChange(Constants.SELECTED_DAYS_FILTER, startDate, endDate)

    }

    companion object {
        fun newInstance(args: Bundle): DashboardSalesFragment =
            DashboardSalesFragment().apply { arguments = args }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == DATE_CHANGE) {
            // When data is null, these are null and the !! below throws; a missing extra reads as
            // 0L.
            val startDateMilli = data?.getLongExtra("start_date", 0)
            val endDateMilli = data?.getLongExtra("end_date", 0)

            startDate = startDateMilli!!.toHyphenDateString()
            endDate = endDateMilli!!.toHyphenDateString()

            // The label is rebuilt from the picked dates before the reload, so a date-range
            // selection is visible while the report loads.
            updateAndSetVisible(
                String.format(
                    "%s - %s",
                    startDate.toHyphenStringtoDate().time.toSimpleDateString(),
                    endDate.toHyphenStringtoDate().time.toSimpleDateString()
                )
            )
            // The location is not part of the picker result, so the last locationId is reused.
            loadReport()
        }
    }

    private fun updateAndSetVisible(text: String) {
        // The comparison is exact string equality with DashBoardFilterEnums.DATERANGE.key.
        val isDateRange = Constants.SELECTED_DAYS_FILTER == DashBoardFilterEnums.DATERANGE.key
        if (isDateRange) {
            // requireView() throws IllegalStateException if the fragment has no view at this
            // point, for example when a result arrives after the view is destroyed.
            requireView().findViewById<TextView>(R.id.date_range_text).text = text
            requireView().findViewById<View>(R.id.date_range_text).show()
        } else {
            requireView().findViewById<View>(R.id.date_range_text).hide()
        }
    }
}
