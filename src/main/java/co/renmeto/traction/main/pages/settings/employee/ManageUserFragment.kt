/*
 * Shows a list of user-management entries and sends each click to another screen. A
 * fragment-scoped SettingsVM is asked for these entries with manageUsers, and its uiFields
 * LiveData is passed to update, which fills the shared recycler. The activity toolbar carries the
 * title, because the included toolbar is hidden. Clicks are matched by the field's key string
 * against navigation actions.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class ManageUserFragment: PagesFragment() {


    /**
     * Stays null until onViewCreated builds the view model.
     */
    private var settingsVM: SettingsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_with_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds a vertical divider between rows; it is added in onViewCreated, so each new view
        // gets its own decoration.
        requireView().findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL))


        setActivityToolbarTitle(R.string.manage_users_employees)

        hideIncludedToolbar()

        // Scoped to this fragment, so it is a separate instance from the one EmployeeDetails
        // creates for itself.
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)

        vm.manageUsers()

        observe(vm.uiFields, this::update)

        settingsVM = vm

        requireView()
            .findViewById<ImageView>(R.id.action_back)
            .setOnClickListener {
                activity?.onBackPressed()
            }


        // set listener
        getFactoryItemsAdapter().setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // Only these two keys navigate; any other key is ignored. The keys must match the
                // ones the view model puts on its fields.
                when(uiField.key){
                    "ManageUserKey" -> navigateTo(url = R.id.action_mainFragment_to_manageEmployee)
                    "ManageRolesKey" -> navigateTo(url = R.id.action_mainFragment_to_manageRoles)
                }

            }
        })
    }
}
