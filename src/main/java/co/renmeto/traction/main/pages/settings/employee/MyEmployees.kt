/*
 * Shows the business's employees as a list of generated UI fields, with pull-to-refresh, a create
 * button and a debounced search box. In onViewCreated a SettingsVM from SettingsVMFactory is asked
 * to build the employee UI, and its uiFields and settingOps streams are observed. Swipe-to-refresh
 * asks the view model to fetch employees, and the settingOps states that come back drive the
 * refresh spinner and toast-style messages. Tapping an item opens the create-employee screen with
 * that employee as an argument. onDestroyView removes both observers and ends the search
 * subscription.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.EmployeesFetched
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingEmployees
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Subscription
import java.util.concurrent.TimeUnit

class MyEmployees : PagesFragment() {
    private var settingsVM: SettingsVM? = null
    private var searchSubscription: Subscription? = null
    private var searchQuery: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_payment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.users)
        val llSearch = requireView().findViewById<View>(R.id.ll_search)
        llSearch.hide()
        // These strings show when the list is empty.
        updateSwipeRefreshEmptyState(
            R.string.no_employee_created,
            R.string.tap_on_the_blue_button_below_to_create_your_first_employee
        )
        // myEmployeesUI() runs before the observers are attached, and settingsVM is stored last so
        // that fetchEmployeeUpdates can reach it.
        ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java).let {
            it.myEmployeesUI()
            observe(it.uiFields, ::update)
            observe(it.settingOps, ::employeeOpsHandler)
            settingsVM = it
        }
        swipeToRefreshView { fetchEmployeeUpdates() }
        navigationListener()
        setupSearch()
        // Without manage permission the create button is hidden. Only with the permission is it
        // linked to the list's scroll listener.
        if (!EmployeePermissions().canManageEmployee()) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()
        } else {
            val recycler = requireView().findViewById<RecyclerView>(R.id.factory_recycler)
            val fab = requireView().findViewById<View>(R.id.fab_create)
            setupRecyclerViewItemScrollListener(recycler,fab)
        }
    }

    private fun navigationListener() {
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).setOnClickListener {
            navigateTo(actionId = R.id.action_manageEmployee_to_createEmployee)
        }
        // The create and edit flows share one navigation action. An edit is marked by the employee
        // passed under the "data" key.
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                val bundle = Bundle()
                // dataSource must be a TractionEmployee, or the cast throws.
                bundle.putSerializable("data", uiField.dataSource as TractionEmployee)
                navigateWithArgsTo(actionId = R.id.action_manageEmployee_to_createEmployee, bundle = bundle)
            }
        })
    }

    private fun fetchEmployeeUpdates() {
        // The safe call does nothing if the view model has not been set yet.
        settingsVM?.fetchBusinessEmployees()
    }

    private fun setupSearch() {
        val et_search = requireView().findViewById<EditText>(R.id.et_search)
        et_search.hint = getString(R.string.search_by_user_name)
        // debounce emits only after 300 ms with no text change, so typing "anna" quickly gives a
        // single event carrying "anna".
        searchSubscription = RxTextView.afterTextChangeEvents(et_search)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .subscribe {
                searchQuery = it.editable().toString()
            }
    }

    //region handlers
    internal fun employeeOpsHandler(dataStates: DataStates?) {
        // Null states are ignored. Every non-null state first clears the swipe spinner, and
        // FetchingEmployees then turns it back on.
        if (dataStates != null) {
            dismissSwipeRefresh()
            if (dataStates is FetchingEmployees)
                showRefreshing()
            else if (dataStates is EmployeesFetched)
                context?.let { message(it, "Request completed") }
            else if (dataStates is FailedOperation)
                context?.let { message(it, dataStates.message) }
            else (dataStates as DataResponseError).cause?.message?.let { context?.let { it1 -> message(it1, it) } }
        }
    }
    //endregion
    override fun onDestroyView() {
        super.onDestroyView()
        // The observers were registered with this fragment as owner, so they are removed here when
        // the view goes away.
        settingsVM?.uiFields?.removeObservers(this)
        settingsVM?.settingOps?.removeObservers(this)
        // Unsubscribing stops the debounced stream from holding the destroyed view's EditText.
        // Setting the field to null lets a recreated view subscribe again.
        searchSubscription?.unsubscribe()
        searchSubscription = null
    }

}
