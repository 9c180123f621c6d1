/*
 * Shows the business user roles in a list. The screen works either for managing roles or, when its
 * activity was started for a result, as a role picker. onViewCreated sets up the views, gets a
 * SettingsVM, asks it to load roles, and observes two streams: uiFields goes to update and
 * settingOps goes to operationState. Swiping a row calls deleteUserRole, which shows progress and
 * hands the adapter and position to the view model. The state that comes back dismisses the
 * progress and reports a deletion. onDestroyView removes both observers.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.RoleDeleted
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextWithArrowDividerField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration
import com.google.android.material.floatingactionbutton.FloatingActionButton

class UserRoleFragment : PagesFragment() {

    /**
     * Set in onViewCreated and read later by deleteUserRole and onDestroyView, so neither may run
     * before the view has been created.
     */
    private lateinit var settingsVM: SettingsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_home_roles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.user_role_permissions)

        // view is the page_home_roles layout just returned by onCreateView, which holds both the
        // recycler and the create button used below.
        this.view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.addItemDecoration(
            DividerItemDecoration(requireContext(), LinearLayout.VERTICAL, false)
        )

        setHomeCategoryPlaceHolders(R.string.no_role_created, R.string.tap_on_the_blue_button_below_to_create_user_roles)

        // Without role-management permission the create button is hidden and gets no scroll
        // listener. With permission, the listener links the recycler's scrolling to that button.
        if (!EmployeePermissions().canManageRolePermission()) {
            this.view?.findViewById<FloatingActionButton>(R.id.fab_create)!!.hide()
        } else {
            setupRecyclerViewItemScrollListener(this.view?.findViewById<RecyclerView>(R.id.factory_recycler)!!, this.view?.findViewById<View>(
                R.id.fab_create)!!)
        }

        // The click listener is set in both cases. A non-null callingActivity means the activity
        // was opened for a result, and it selects the create action used for the picker flow.
        this.view?.findViewById<FloatingActionButton>(R.id.fab_create)!!.setOnClickListener {
            navigateTo(action = if (this.activity?.callingActivity != null) R.id.action_userRoleFragment_to_roleCreate else R.id.action_userRole_to_createRole)
        }

        // In picker mode the title says to select a role, and the back icon becomes a close icon.
        if (this.activity?.callingActivity != null) {
            setFragmentToolbarTitle(R.string.select_role)

            this.view?.findViewById<ImageView>(R.id.action_back)!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24dp))
        }

        // Scoped to this fragment, so the same view model survives view recreation within the
        // fragment's lifetime.
        settingsVM = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)

        // Loading starts before the observers are attached. A LiveData value that is already set
        // is still delivered once an observer becomes active.
        settingsVM.userRoles()

        this@UserRoleFragment.observe(settingsVM.uiFields, ::update)

        this@UserRoleFragment.observe(settingsVM.settingOps, ::operationState)
        // Swipe-to-delete is registered only for users who may manage roles.
        if (EmployeePermissions().canManageRolePermission()){

        swipeToDeleteItem("Confirm Delete Role", "Role will be removed from list, Are you sure you want to continue ?", {
            deleteUserRole(it)
        }
        )}


        setAdapterEvent(
            object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {


                    // In picker mode the clicked item must be a TextWithArrowDividerField. Its value goes
                    // back under "data" and the activity closes.
                    if (this@UserRoleFragment.activity?.callingActivity != null) {
                        activity?.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("data", (uiField as TextWithArrowDividerField).value.toString())
                        )
                        activity?.finish()
                    } else {
                        // In management mode, the clicked role travels under "category_name" to
                        // the create screen. The nullable cast lets a field without a role pass
                        // null.
                        navigateWithArgsTo(
                            action = R.id.action_userRole_to_createRole,
                            args = Bundle().apply {
                                putSerializable(
                                    "category_name",
                                    uiField.dataSource as TractionBusinessRole?
                                )
                            })
                    }

                }

            }
        )

        this.view?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {
            this@UserRoleFragment.activity?.onBackPressed()
        }
    }
    /**
     * position is the swiped row's index in the factory adapter, which the view model receives
     * along with the adapter itself.
     */
    private fun deleteUserRole(position: Int) {
        showProgress()
        settingsVM.deleteRole(getFactoryItemsAdapter(), position)
    }
    internal fun operationState(dataStates: DataStates?) {
        // Every state, null included, dismisses the progress shown by deleteUserRole. Only
        // RoleDeleted also shows a message.
        dismissProgress()
        if (dataStates != null) {
            when (dataStates) {

                is RoleDeleted->{
                    context?.message("Role successfully deleted")

                }

                else -> {}
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

        // The uiFields and settingOps observers are removed here.
        settingsVM.uiFields.removeObservers(this)
        settingsVM.settingOps.removeObservers(this)
    }

}
