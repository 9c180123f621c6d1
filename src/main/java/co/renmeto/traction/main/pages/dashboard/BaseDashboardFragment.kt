/*
 * Hosts a dashboard with a store-location spinner, a date range and a bottom bar that swaps child
 * fragments for sales, customers and inventory. Setup waits on the view model's store list: once
 * it arrives, the spinner is filled and setupViews presets a range covering the last 30 days, then
 * loads the sales child. The fields activeStartDate, activeEndDate and locationId hold the current
 * filter. Changes from the spinner, a returned date-picker result or a child switch are pushed to
 * the loaded child through DateLocationChangeListener as hyphen date strings. Dates must be set
 * before any child is loaded, since each notification dereferences them with !!.
 */
package co.renmeto.traction.main.pages.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.traction.R
import co.renmeto.traction.customviews.BottomNavigationCardView
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.toHyphenDateString
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.dashboard.enums.DashBoardFilterEnums
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVM
import co.renmeto.traction.main.pages.dashboard.vms.DashboardVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar

open class BaseDashboardFragment : PagesFragment() {
    /**
     * Start and end of the current range in epoch milliseconds; null until showSelectedDate first
     * runs, after which the !! reads elsewhere rely on them.
     */
    var activeStartDate: Long? = null
    var activeEndDate: Long? = null
    /**
     * Id of the chosen store, where "all" matches the extra first spinner entry that stands for
     * every location.
     */
    private var locationId: String = "all"
    /**
     * Earliest selectable picker date, read from the stored business creation date once, when the
     * fragment instance is constructed.
     */
    private val businessStartDate = toMilliDate(AppPref.businessCreated).time
    private var dashboardVM: DashboardVM? = null

    /**
     * Created in setupDatePicker; showSelectedDate may write the selection into it, so it must be
     * initialised before that method runs.
     */
    private lateinit var datePickerBuilder: MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>>
    /**
     * Points at the currently loaded child and is set by loadFragment; while it is null,
     * notifications are skipped.
     */
    private var dateLocationChangeListener: DateLocationChangeListener? = null
    lateinit var activeFragment: Fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_home_dashboard2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.dashboard)

        val vm = ViewModelProviders.of(this, DashboardVMFactory).get(DashboardVM::class.java)
        // Only requests the stores; the observer continues setup in setupStoreSpinner once a list
        // is delivered, so no other view is built here.
        vm.storeList()
        observe(viewLifecycleOwner, vm.businessStores, ::setupStoreSpinner)
        dashboardVM = vm
        recordScreenView(eventName = "Dashboard", className = javaClass.simpleName)
    }

    /**
     * The date picker goes first because it assigns activeStartDate and activeEndDate, which
     * loadFragment in setupBottomNavigation dereferences.
     */
    private fun setupViews() {
        setupDatePicker()
        setupBottomNavigation()
    }

    private fun setupDatePicker() {
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()

        // Constraints
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setStart(businessStartDate)
        // Selectable days run from the business creation date up to the current time of the
        // inherited calendar.
        constraintsBuilder.setEnd(calendar.timeInMillis)
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build())

        datePickerBuilder.setTheme(R.style.ThemeOverlay_Catalog_MaterialCalendar_Custom)

        // Set Start date - 30 days ago
        val startCalendar = (calendar.clone() as Calendar)
        // Calendar is lenient by default, so a negative day rolls into the previous year: on day
        // 10 the value -20 lands on 11 December of the year before.
        startCalendar.set(Calendar.DAY_OF_YEAR, startCalendar.get(Calendar.DAY_OF_YEAR) - 30)

        // Applies the 30-day default; no child is loaded yet, so only the fields change and no
        // listener is called.
        showSelectedDate(startCalendar.timeInMillis, todayDate)

        // The selection is only preset on Android 9 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            datePickerBuilder.setSelection(androidx.core.util.Pair(startCalendar.timeInMillis, todayDate))
        }

        val picker = datePickerBuilder.build()
        picker.addOnPositiveButtonClickListener { selections: androidx.core.util.Pair<Long, Long> ->
            showSelectedDate(selections.first, selections.second)
        }
    }

    private fun showSelectedDate(startDate: Long?, endDate: Long?) {
        // Both arguments must be non-null, since they are dereferenced below.
        activeStartDate = startDate
        activeEndDate = endDate

        val selectedDateText = if (startDate == endDate) {
            toSimpleDateString(startDate!!)
        } else {
            String.format("%s - %s", toSimpleDateString(startDate!!), toSimpleDateString(endDate!!))
        }


        dateLocationChangeListener?.onDateLocationChange(
            activeStartDate!!.toHyphenDateString(), activeEndDate!!.toHyphenDateString(), locationId
        )

        // The selection is only preset on Android 9 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Keeps the builder's preset selection in step with the latest range on those
            // versions.
            datePickerBuilder.setSelection(
                androidx.core.util.Pair(
                    startDate,
                    endDate
                )
            )
        }
    }

    private fun setupBottomNavigation() {
        val bundle = Bundle()
        bundle.apply {
            // Initial arguments carry today as both dates; loadFragment then sends the active
            // range, which at this point is the 30-day default.
            putString("location_id", locationId)
            putString("start_date", todayDate.toHyphenDateString())
            putString("end_date", todayDate.toHyphenDateString())
        }
        loadFragment(DashboardSalesFragment.newInstance(bundle))

        // Set pass date filter event to fragment
        requireView().findViewById<BottomNavigationCardView>(R.id.bottom_navigation_cardview)
            .setOnBottomMenuClicked {
                // The same Bundle is refreshed with the current filter on every tap, before any
                // child is created from it.
                bundle.putString("location_id", locationId)
                bundle.putString("start_date", activeStartDate!!.toHyphenDateString())
                bundle.putString("end_date", activeEndDate!!.toHyphenDateString())

                when (it.itemId) {
                    R.id.nav_sales -> {
                        // Tapping the tab of the child already shown loads nothing.
                        if (activeFragment !is DashboardSalesFragment) {
                            loadFragment(DashboardSalesFragment.newInstance(bundle))
                        }
                    }
                    R.id.nav_customer -> {
                        if (activeFragment !is DashboardCustomerFragment) {
                            loadFragment(DashboardCustomerFragment.newInstance(bundle))
                        }
                    }
                    R.id.nav_inventory -> {
                        if (activeFragment !is DashboardInventoryFragment) {
                            loadFragment(DashboardInventoryFragment.newInstance(bundle))
                        }
                    }
                }
            }
        requireView().findViewById<ImageView>(R.id.iv_calendar_filter).setOnClickListener {
            showDatePicker(todayDate, todayDate)
        }
    }

    /**
     * The argument must be both a Fragment and a DateLocationChangeListener, since it is stored in
     * both fields.
     */
    internal fun loadFragment(fragment: DashboardActionFragment) {
        activeFragment = fragment
        dateLocationChangeListener = fragment

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.bottom_nav_container, fragment)
        // commitNow runs the replacement synchronously, so the new child is in place before it is
        // notified below.
        transaction.commitNow()

        dateLocationChangeListener?.onDateLocationChange(
            activeStartDate!!.toHyphenDateString(),
            activeEndDate!!.toHyphenDateString(),
            locationId
        )
    }

    internal fun setupStoreSpinner(stores: List<TractionBusinessStore>?) {
        // Each new store list repeats all of this: locationId returns to "all" and setupViews
        // reloads the sales child with a fresh 30-day range.
        if (stores != null) {
            // Prepending this entry makes position 0 mean every location; list positions match
            // adapter positions because map keeps order.
            val store = TractionBusinessStore(_id = "all", name = "All locations")

            val modifiedStoreList = arrayListOf<TractionBusinessStore>()
            modifiedStoreList.add(0, store)
            modifiedStoreList.addAll(stores)

            // Stores List
            val locationAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner_drpdown_home,
                modifiedStoreList.map { it.name.capitalize() })
            locationAdapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
            requireView().findViewById<View>(R.id.include_store_spinner).findViewById<AppCompatTextView>(R.id.form_spinner_title).text = getString(R.string.viewing)
            requireView().findViewById<View>(R.id.include_store_spinner).findViewById<AppCompatSpinner>(R.id.spinner).adapter = locationAdapter

            // Default to the first entry, which is all locations
            locationId = modifiedStoreList[0]._id

            // Location on select
            requireView().findViewById<View>(R.id.include_store_spinner).findViewById<AppCompatSpinner>(R.id.spinner).onItemSelectedListener = object : SpinnerEventAdapter() {
                @Override
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Maps the spinner position back to a store id and pushes it with the current
                    // dates, which setupViews must already have set.
                    locationId = modifiedStoreList[position]._id

                    dateLocationChangeListener?.onDateLocationChange(
                        activeStartDate!!.toHyphenDateString(),
                        activeEndDate!!.toHyphenDateString(),
                        locationId
                    )
                }
            }

            // Setup other views
            setupViews()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DATEPICKER_PAIR) {
                // Expects a Kotlin Pair of milliseconds under "data"; a missing intent or another
                // type makes the cast throw.
                val (selectedStartDate, selectedEndDate) = data?.getSerializableExtra("data") as Pair<Long, Long>

                // Marks the shared filter constant as a custom date range before the range is
                // applied.
                Constants.SELECTED_DAYS_FILTER = DashBoardFilterEnums.DATERANGE.key
                showSelectedDate(selectedStartDate, selectedEndDate)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardVM?.businessStores?.removeObservers(this)
    }

    /**
     * Implemented by the child dashboard fragments passed to loadFragment; both dates arrive as
     * strings from toHyphenDateString.
     */
    interface DateLocationChangeListener {
        fun onDateLocationChange(startDate: String, endDate: String, locationId: String)
    }
}
