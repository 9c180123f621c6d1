/*
 * A fragment screen that creates a new business role, or edits one passed in through its
 * arguments. It collects a role name, a list of permission rows shown by the inherited factory
 * adapter, and a Yes/No choice about limiting the role to stores, with the chosen stores coming
 * back through onActivityResult. onViewCreated picks the mode, pre-fills the form, gets SettingsVM
 * and subscribes to it, then wires the listeners. The confirm click validates the form and calls
 * createRole. createRoleResponse ends the flow when SettingsVM reports a result. businessRole,
 * selectedStores and settingsVM are shared by all handlers, and validateConfirmButton re-reads
 * them after each change.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.RoleCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RoleCreate : PagesFragment() {
    /**
     * Null in create mode; in edit mode it holds the role from the arguments, and both
     * accessManagement and createRole receive it.
     */
    private var businessRole: TractionBusinessRole? = null
    private var settingsVM: SettingsVM? = null
    private var isUpdateRole: Boolean = false
    /**
     * Null means no store is chosen, and the checks test for null, not for an empty list. It is
     * filled from the edited role or the picker result, and cleared whenever the No option is
     * chosen.
     */
    private var selectedStores: MutableList<SharedResponse.NameAndId>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_role_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(
                activity as Context,
                LinearLayout.VERTICAL
            )
        )
        // Any non-null arguments bundle switches to edit mode. The "category_name" entry must then
        // hold a TractionBusinessRole, because the non-null cast accepts nothing else.
        arguments?.let {
            businessRole = it.getSerializable("category_name") as TractionBusinessRole
            view.findViewById<TextView>(R.id.toolbar_create_title).text =
                getString(R.string.edit_role)
            isUpdateRole = true;
            view.findViewById<TextInputEditText>(R.id.item_field).setText(businessRole!!.role)
            // The name field can't take focus in edit mode, so only permissions and stores change.
            // Confirm starts enabled because the name is already filled in.
            view.findViewById<TextInputEditText>(R.id.item_field).isFocusable = false
            view.findViewById<TextInputEditText>(R.id.item_field).isFocusableInTouchMode = false
            view.findViewById<MaterialButton>(R.id.btn_confirm).isEnabled = true
        } ?: run {
            view.findViewById<TextView>(R.id.toolbar_create_title).text =
                getString(R.string.new_role)
            isUpdateRole = false
            // A new role starts with no store restriction.
            view.findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.rdNo).isChecked =
                true

        }
        // updateUI sets the radio buttons before initSwitchListener attaches its listener, so
        // pre-filling does not clear selectedStores. settingsVM is still null at this point, so
        // validation here leaves the button's enabled state as it is.
        updateUI()
        val viewModel =
            ViewModelProviders.of(this, SettingsVMFactory).get(
                SettingsVM::class.java
            )
        // Observers are registered only when the host activity has an intent. uiFields feeds the
        // inherited update method, and settingOps feeds createRoleResponse.
        activity?.run {
            intent?.let {
                viewModel.accessManagement(businessRole)
                observe(viewLifecycleOwner, viewModel.uiFields, ::update)
                observe(viewLifecycleOwner, viewModel.settingOps, ::createRoleResponse)
            }
        }
        settingsVM = viewModel

        view.findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // Checks run in order: name, stores, permissions. For example, with Yes checked, three
            // permissions ticked and selectedStores null, the store message appears and no request
            // is sent.
            if (view.findViewById<TextInputEditText>(R.id.item_field).text.toString().isNotEmpty()) {
                settingsVM?.let { settingsVM ->
                    val roleFeatures = settingsVM.selectedRoleFeature(factoryItemsAdapter)
                    if (view.findViewById<AppCompatRadioButton>(R.id.rdYes).isChecked && selectedStores == null) {
                        showErrorMessage("Select one or more stores to assign user")
                        return@setOnClickListener
                    }
                    if (!view.findViewById<AppCompatRadioButton>(R.id.rdNo).isChecked && roleFeatures.isEmpty()) {
                        showErrorMessage("Add at least one permission to the role to proceed")
                        return@setOnClickListener
                    }
                    if (roleFeatures.isEmpty()) {
                        showErrorMessage("Add at least one permission to the role to proceed")
                        return@setOnClickListener
                    }
                    //call the role creation apiRequest
                    showProgress()
                    settingsVM.createRole(
                        businessRole,
                        view.findViewById<TextInputEditText>(R.id.item_field).text.toString(),
                        roleFeatures,
                        selectedStores
                    )
                }
            } else {
                activity?.let { context ->
                    message(context, "Role name cannot be empty")
                }
            }
        }

        view.findViewById<TextInputEditText>(R.id.item_field).addTextChangedListener(object :
            TextWatcherAdapter() {
            // Every keystroke re-runs the button check, so clearing the name disables confirm.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateConfirmButton()
            }

        })

        clickListeners()
    }

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {

            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // Only toggles of the RoleFeatures field affect whether the form is valid.
                if (uiFieldKey == "RoleFeatures") {
                    validateConfirmButton()
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Applies the same rules as the confirm click, but sets the button's enabled state instead of
     * showing messages. With an empty name the button is disabled at once. With a name, the No
     * option and two permissions it is enabled. If settingsVM is null, the enabled state is left
     * unchanged.
     */
    private fun validateConfirmButton() {
        if (requireView().findViewById<TextInputEditText>(R.id.item_field).text.toString().isNotEmpty()) {
            settingsVM?.let { settingsVM ->
                val roleFeatures = settingsVM.selectedRoleFeature(factoryItemsAdapter)
                if (requireView().findViewById<AppCompatRadioButton>(R.id.rdYes).isChecked && selectedStores == null) {
                    requireView().findViewById<MaterialButton>(R.id.btn_confirm).isEnabled = false
                    return@let
                }
                if (!requireView().findViewById<AppCompatRadioButton>(R.id.rdNo).isChecked && roleFeatures.isEmpty()) {
                    requireView().findViewById<MaterialButton>(R.id.btn_confirm).isEnabled = false
                    return@let
                }
                //enable the button
                requireView().findViewById<MaterialButton>(R.id.btn_confirm).isEnabled = roleFeatures.isNotEmpty()
            }
        } else {
            requireView().findViewById<MaterialButton>(R.id.btn_confirm).isEnabled = false
        }
        // The label follows the final enabled state: label_continue when the button is enabled,
        // save when it is disabled.
        if (requireView().findViewById<MaterialButton>(R.id.btn_confirm).isEnabled) {
            requireView().findViewById<MaterialButton>(R.id.btn_confirm).text =
                getString(R.string.label_continue)
        } else {
            requireView().findViewById<MaterialButton>(R.id.btn_confirm).text =
                getString(R.string.save)
        }
    }

    private fun updateUI() {
        requireView().findViewById<TextInputLayout>(R.id.item_field_hint).hint = getString(R.string.role_name)
        requireView().findViewById<TextView>(R.id.tv_info).text =
            getString(R.string.select_permission_prompt)
        requireView().findViewById<TextInputLayout>(R.id.tvSelectStore).hint = getString(R.string.store_location)
        businessRole?.let {
            // A non-empty store list checks Yes, shows the picker and copies the stores into
            // selectedStores. An empty list checks No. A null list leaves the radio group as the
            // layout set it.
            it.stores?.let { stores ->
                if (stores.size > 0) {
                    view!!.findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.rdYes).isChecked = true
                    show(requireView().findViewById(R.id.tvSelectStore))
                    selectedStores = stores.toMutableList()
                    updateStoreCount(stores.toMutableList())
                } else {
                    requireView().findViewById<AppCompatRadioButton>(R.id.rdNo).isChecked = true
                }
            }
        }
        initSelectStoreListener()
        initSwitchListener()
    }

    private fun initSwitchListener() {
        // Choosing any option other than rdYes drops the current selection. Switching back to Yes
        // then needs a new pick before confirm passes.
        requireView().findViewById<RadioGroup>(R.id.rdgLocation).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rdYes -> {
                    show(requireView().findViewById(R.id.tvSelectStore))
                }
                else -> {
                    selectedStores = null
                    hide(requireView().findViewById(R.id.tvSelectStore))
                }
            }
        }
    }

    private fun initSelectStoreListener() {
        requireView().findViewById<TextInputEditText>(R.id.edtSelectStore).setOnClickListener {
            // Passes the current selection, which may be null, to selectStores.
            selectStores(selectedStores)
        }
    }

    private fun showErrorMessage(msg: String) {
        context?.let { context ->
            message(context, msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a RESULT_OK reply replaces the selection; any other result keeps the previous
            // stores. The "data" extra must hold the list for the cast to succeed.
            PICK_USER_STORES -> {
                if (resultCode == Activity.RESULT_OK) {
                    selectedStores =
                        data?.getSerializableExtra("data") as MutableList<SharedResponse.NameAndId>
                    updateStoreCount(selectedStores!!)
                }
            }
        }
    }

    private fun updateStoreCount(storeNamesAndId: MutableList<SharedResponse.NameAndId>) {
        // Exactly one store shows its name. Any other count shows the number, so three stores read
        // "3 stores" and an empty list reads "0 stores".
        if (storeNamesAndId.size == 1) {
            requireView().findViewById<TextInputEditText>(R.id.edtSelectStore).setText(
                storeNamesAndId[0].name
            )
        } else {
            requireView().findViewById<TextInputEditText>(R.id.edtSelectStore).setText(
                String.format("%d stores", storeNamesAndId.size)
            )
        }
        // The new selection may now meet the Yes rule, so the button state is recalculated.
        validateConfirmButton()
    }

    /**
     * A null state is ignored. Any other state first hides the progress. RoleCreated leaves the
     * screen through the back action, FailedOperation shows its message, and other states do
     * nothing more.
     */
    internal fun createRoleResponse(state: DataStates?) {
        state?.run {
            dismissProgress()
            when (this) {
                is RoleCreated -> {
                    activity?.onBackPressed()
                }
                is FailedOperation -> {
                    context?.let { context ->
                        message(context, this.message)
                    }
                }
                else -> {}
            }
        }
    }
}
