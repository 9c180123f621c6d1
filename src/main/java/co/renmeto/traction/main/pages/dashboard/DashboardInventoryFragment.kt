/*
 * Drives the inventory page of the dashboard by inflating the shared dashboard layout, getting a
 * fragment-scoped DashboardVM and sending its uiFields to update and its dashboardOps to
 * opsHandler. The date range and location live in lateinit fields that onDateLocationChange sets,
 * so it must run before loadReport, an item click or a date-picker result reads them, or Kotlin
 * throws UninitializedPropertyAccessException. Clicks on a table or line chart store the picked
 * filter in the shared Constants.SELECTED_DAYS_FILTER and reload through onMonthChange with the
 * stored dates. A date-picker result replaces only the dates and reloads with the last location.
 */
package co.renmeto.traction.main.pages.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.toHyphenDateString
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DashboardLineChartField
import co.renmeto.traction.factory.models.uiFields.DashboardTableField
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVM
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVMFactory

class DashboardInventoryFragment : DashboardActionFragment() {


    /**
     * Set by onDateLocationChange and by the date-picker result, and read by loadReport and every
     * filter click.
     */
    private lateinit var startDate: String
    private lateinit var endDate: String
    private lateinit var locationId: String
    private var dashboardVM: DashboardVM? = null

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

        // Scoped to this fragment, so the same DashboardVM instance comes back on every later call
        // from this fragment.
        dashboardVM =
            ViewModelProviders.of(this, DashboardVMFactory)
                .get(DashboardVM::class.java)
                .also { vm ->
                    observe(vm.uiFields, ::update)
                    observe(vm.dashboardOps, ::opsHandler)
                }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventListener {
            override fun onItemClicked(uiField: UIField, params: Any) {

                if (uiField is DashboardTableField) {
                    // Clicks that arrive while isOnBind() is true are dropped, so they neither
                    // change the filter nor reload.
                    if (!factoryItemsAdapter.isOnBind()) {
                        (params as Bundle).getString("FilterMonths")
                            .run {
                                // If "FilterMonths" is missing, getString gives null and
                                // toString() turns it into the text "null", which is then stored
                                // as the filter.
                                Constants.SELECTED_DAYS_FILTER = this.toString()
                                onMonthChange(this.toString(), startDate, endDate)
                            }
                    }
                }

                if (uiField is DashboardLineChartField) {
                    if (!factoryItemsAdapter.isOnBind()) {
                        (params as Bundle).getString("FilterMonths").run {
                            Constants.SELECTED_DAYS_FILTER = this.toString()
                            onMonthChange(this.toString(), startDate, endDate)
                        }
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
            }

        })
    }

    override fun loadReport() {
        dashboardVM?.inventoryReport(locationId, startDate, endDate)
    }

    override fun onDateLocationChange(startDate: String, endDate: String, locationId: String) {

        this.startDate = startDate
        this.endDate = endDate
        this.locationId = locationId

        // Reapplies whatever filter was last chosen, on this page or another that writes the same
        // Constants field, to the new dates.
        onMonthChange(Constants.SELECTED_DAYS_FILTER, startDate, endDate)
    }

    fun opsHandler(dataStates: DataStates?) {
        // Runs for every state, success included, so the refresh spinner stops whatever the
        // outcome.
        dismissSwipeRefresh()
        when (dataStates) {
            is FailedOperation -> context?.message(dataStates.message)
            is DataResponseError ->
                dataStates.cause?.message?.let {
                    context?.message(it)
                }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only the uiFields observers owned by this fragment are removed here.
        dashboardVM?.uiFields?.removeObservers(this)
    }

    companion object {
        fun newInstance(args: Bundle): DashboardInventoryFragment =
            DashboardInventoryFragment().apply { arguments = args }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == DATE_CHANGE) {
            // A missing extra reads as 0L, but a null data Intent makes both values null, and the
            // !! below then throws.
            val startDateMilli = data?.getLongExtra("start_date", 0)
            val endDateMilli = data?.getLongExtra("end_date", 0)

            startDate = startDateMilli!!.toHyphenDateString()
            endDate = endDateMilli!!.toHyphenDateString()

            // Reuses the locationId kept from the last onDateLocationChange.
            loadReport()
        }
    }
}
