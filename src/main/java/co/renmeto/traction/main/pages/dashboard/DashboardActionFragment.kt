/*
 * Base for dashboard pages that turns a period filter into start and end times in milliseconds and
 * passes them to ResultActivity; a subclass handles the result under the DATE_CHANGE request code.
 * Subclasses supply loadReport, which the pull-to-refresh gesture calls.
 * swipeRefreshDashboardViews shows the refresh spinner at once, and update hides it again when new
 * fields arrive. The view helpers dereference view with !!, so they may only run while the view
 * exists, as from onViewCreated.
 */
package co.renmeto.traction.main.pages.dashboard

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.renmeto.traction.R
import co.renmeto.traction.exts.toHyphenStringtoDate
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.dashboard.enums.DashBoardFilterEnums
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.main.sharedScreens.ResultActivity

import java.util.Calendar

abstract class DashboardActionFragment: PagesFragment(),
    BaseDashboardFragment.DateLocationChangeListener {

    /**
     * Sets the empty-state title and subtitle to the date-period wording; the page layout must
     * contain tv_empty_title and tv_empty_subtitle.
     */
    protected fun emptyStateUI() {
        view!!.findViewById<TextView>(R.id.tv_empty_title).text =
            getString(R.string.no_record_found_for_date)
        view!!.findViewById<TextView>(R.id.tv_empty_subtitle).text =
            getString(R.string.change_date_periods_or_location)
    }

    /**
     * The spinner is shown before the listener is attached, so the page starts in the refreshing
     * state until update or a subclass calls dismissSwipeRefresh.
     */
    protected fun swipeRefreshDashboardViews() {
        setupAndShowSwipeRefresh()
        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { loadReport() }
    }

    private fun setupAndShowSwipeRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setColorSchemeResources(
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .isRefreshing = true
    }

    /**
     * Every new list of fields ends the refresh indicator, whether the load came from a pull or
     * from the first display.
     */
    override fun update(uiModels: List<UIField>) {
        super.update(uiModels)
        dismissSwipeRefresh()
    }

    /**
     * Called on each pull-to-refresh; implementations fetch the report for their stored dates and
     * location.
     */
    abstract fun loadReport()

    /**
     * The start is found by moving a copy of calendar back a fixed number of days, and clone keeps
     * the shared calendar unchanged. With calendar on day 100 and key ONEMONTH, start becomes day
     * 70 and end is todayDate. DATERANGE parses the two given strings instead, and the other keys
     * ignore them. A key matching no filter starts nothing.
     */
    protected fun onMonthChange(key: String, startDate: String, endDate: String) {
        val selectedDate = calendar.clone() as Calendar
        val currentDay = selectedDate.get(Calendar.DAY_OF_YEAR)
        val lastDays = currentDay - 7
        if(key == DashBoardFilterEnums.ONEWEEK.key){
            selectedDate.set(Calendar.DAY_OF_YEAR, lastDays)
            val bundle = Bundle()
            bundle.putLong("start_date", selectedDate.timeInMillis)
            bundle.putLong("end_date", todayDate)
            startActivityForResult(Intent(context, ResultActivity::class.java).putExtras(bundle), DATE_CHANGE)
        }else  if(key == DashBoardFilterEnums.ONEMONTH.key){
            selectedDate.set(Calendar.DAY_OF_YEAR, currentDay - 30)
            val bundle = Bundle()
            bundle.putLong("start_date", selectedDate.timeInMillis)
            bundle.putLong("end_date", todayDate)
            startActivityForResult(Intent(context, ResultActivity::class.java).putExtras(bundle), DATE_CHANGE)
        }else if(key == DashBoardFilterEnums.THREEMONTH.key){
            selectedDate.set(Calendar.DAY_OF_YEAR, currentDay - 90)
            val bundle = Bundle()
            bundle.putLong("start_date", selectedDate.timeInMillis)
            bundle.putLong("end_date", todayDate)
            startActivityForResult(Intent(context, ResultActivity::class.java).putExtras(bundle), DATE_CHANGE)
        }else if(key == DashBoardFilterEnums.SIXMONTH.key){
            selectedDate.set(Calendar.DAY_OF_YEAR, currentDay - 180)
            val bundle = Bundle()
            bundle.putLong("start_date", selectedDate.timeInMillis)
            bundle.putLong("end_date", todayDate)
            startActivityForResult(Intent(context, ResultActivity::class.java).putExtras(bundle), DATE_CHANGE)
        }else if(key == DashBoardFilterEnums.ONEYEAR.key){
            selectedDate.set(Calendar.DAY_OF_YEAR, currentDay - 365)
            val bundle = Bundle()
            bundle.putLong("start_date", selectedDate.timeInMillis)
            bundle.putLong("end_date", todayDate)
            startActivityForResult(Intent(context, ResultActivity::class.java).putExtras(bundle), DATE_CHANGE)
        }else if(key == DashBoardFilterEnums.MAX.key){
            // MAX goes back 730 days, not to an unbounded start.
            selectedDate.set(Calendar.DAY_OF_YEAR, currentDay - 730)
            val bundle = Bundle()
            bundle.putLong("start_date", selectedDate.timeInMillis)
            bundle.putLong("end_date", todayDate)
            startActivityForResult(Intent(context, ResultActivity::class.java).putExtras(bundle), DATE_CHANGE)
        }else if(key == DashBoardFilterEnums.DATERANGE.key){
            val bundle = Bundle()
            // Both strings must parse with toHyphenStringtoDate, because .time is read straight
            // from the result.
            bundle.putLong("start_date", startDate.toHyphenStringtoDate().time)
            bundle.putLong("end_date", endDate.toHyphenStringtoDate().time)
            startActivityForResult(Intent(context, ResultActivity::class.java).putExtras(bundle), DATE_CHANGE)
        }
    }

}
