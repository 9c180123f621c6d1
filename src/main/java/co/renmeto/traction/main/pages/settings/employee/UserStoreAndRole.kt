/*
 * Lists the business's user roles and works in one of two modes, chosen by whether the hosting
 * activity was started for a result. In the normal mode, tapping a role or the create button opens
 * the role editor. In result mode, the user picks stores and a role, and both are sent back to the
 * caller. A SettingsVM feeds the list fields and operation states through two observed streams,
 * and the adapter event handlers send item taps and checkbox toggles back into it. Stores chosen
 * in another screen arrive through onActivityResult and are held until save.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.Serializable

class UserStoreAndRole : PagesFragment() {
    /**
     * Stays null until a successful PICK_USER_STORES result arrives, and while it is null, save
     * only shows a prompt.
     */
    private var selectedStores: MutableList<SharedResponse.NameAndId>? = null
    private lateinit var settingsVM: SettingsVM
    /**
     * Set only in result mode, from the "user_role" intent extra, and passed to userStoreAndRoles
     * when the roles load.
     */
    private var userRole: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.page_home_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.user_role)
        requireView().findViewById<View>(R.id.toolbar2).hide()
        setHomeCategoryPlaceHolders(
            R.string.no_role_created,
            R.string.tap_on_the_blue_button_below_to_create_user_roles
        )

        requireView().findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Without the role-management permission the create button is hidden; with it, the button
        // is tied to the list's scroll listener instead.
        if (EmployeePermissions().canManageRolePermission().not()) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()
        } else {
            requireView().findViewById<RecyclerView>(R.id.factory_recycler)
                .setupRecyclerViewItemScrollListener(
                    requireView().findViewById(R.id.fab_create)
                )
        }

        requireView().findViewById<FloatingActionButton>(R.id.fab_create)
            .setOnClickListener {
                // The navigation action depends on the mode: with no calling activity it uses the
                // normal role-creation route, otherwise the route from the store-and-role picker.
                navigateTo(
                    if (activity?.callingActivity == null)
                        R.id.action_userRole_to_createRole
                    else R.id.action_userStoreAndRoleFragment_to_roleCreate
                )
            }

        // Result mode only, which shows the save action and the close icon and retitles the
        // toolbar.
        if (activity?.callingActivity != null) {
            requireView().findViewById<View>(R.id.toolbar2).show()
            setFragmentToolbarTitle(R.string.select_store_and_role)
            // This must be read before the ViewModel block below, because userStoreAndRoles
            // receives this value when the roles first load.
            userRole = activity?.intent?.getStringExtra("user_role")
            requireView().findViewById<View>(R.id.action_save).show()
            context?.let {
                requireView().findViewById<ImageView>(R.id.action_back)
                    .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_close_black_24dp))
            }
            requireView().findViewById<TextView>(R.id.action_save)
                .setOnClickListener {
                    // Saving needs stores to have been picked and a non-blank selected role. If
                    // the role comes back blank, nothing is returned and the screen stays open.
                    selectedStores?.let { stores ->
                        val role = settingsVM.getSelectedUserRole(factoryItemsAdapter)
                        if (role.isNotBlank()) {
                            // The caller receives the role under "data" and the store list under
                            // "stores_extra".
                            activity?.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("data", role)
                                    .putExtra("stores_extra", stores as Serializable)
                            )
                            activity?.finish()
                        }
                    } ?: context?.message("Select user store(s) to proceed")
                }

        }

        // The ViewModel is scoped to this fragment, and both streams are observed before any load
        // is started.
        settingsVM = ViewModelProviders.of(this, SettingsVMFactory)[SettingsVM::class.java].apply {
            observe(uiFields, ::update)
            observe(settingOps, ::operationState)
            // Roles load on a fresh start, or when the ViewModel holds no fields yet.
            if (savedInstanceState == null || uiFields.value == null) userStoreAndRoles(userRole)
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // With no calling activity, a role tap opens it for editing. In result mode, the
                // tap is used to pick stores instead.
                if (activity?.callingActivity == null) {

                    navigateWithArgsTo(
                        R.id.action_userRole_to_createRole,
                        bundleOf().apply {
                            // The field's dataSource is cast to TractionBusinessRole and passed
                            // under "category_name".
                            putSerializable("category_name", uiField.dataSource as TractionBusinessRole)
                        }
                    )
                } else {
                    // Only CategoryField taps open the store picker, seeded with the stores picked
                    // so far.
                    if (uiField is CategoryField)  {
                        selectStores(selectedStores)
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)

                // The ViewModel changes the checked state of the field with this key in the
                // adapter.
                settingsVM.toggleChecked(factoryItemsAdapter, uiFieldKey)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or unrelated result leaves the earlier store selection unchanged.
        if (requestCode == PICK_USER_STORES && resultCode == Activity.RESULT_OK) {
            selectedStores =
                data?.getSerializableExtra("data") as MutableList<SharedResponse.NameAndId>
            // The select-store label is refreshed with the count, so picking 3 stores passes 3.
            settingsVM.updateSelectStoreText(factoryItemsAdapter, selectedStores!!.size)
        }
    }

    private fun deleteUserRole(position: Int) {
        showProgress()
        settingsVM.deleteRole(factoryItemsAdapter, position)
    }

    /**
     * Get the state of operations and respond to them here
     * @param dataStates The state of the operation
     */
    fun operationState(dataStates: DataStates?) {
        // Any emission clears the progress indicator, even a null or successful one. Only
        // FailedOperation shows its message.
        dismissProgress()

        if (dataStates != null) {
            if (dataStates is FailedOperation) context?.message(dataStates.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The observers are removed here because they were registered against the fragment rather
        // than its view lifecycle.
        settingsVM.uiFields.removeObservers(this)
        settingsVM.settingOps.removeObservers(this)
    }
}
