/*
 * Lists the user's stores and works in one of two modes. It browses by default: tapping a store
 * opens its details and the create button opens a new store form. When the host activity was
 * started for a result, it becomes a picker that returns the checked stores. onViewCreated picks
 * the mode before asking StoresVM for stores, because allStores takes both the mode and any
 * preselected stores. StoresVM's uiFields stream feeds update, and its storeOps stream feeds
 * storeOpsHandler.
 */
package co.renmeto.traction.main.pages.settings.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.storeDeleted
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.StoresVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.Serializable

class ManageStore : PagesFragment() {
    private lateinit var storesVM : StoresVM
    /**
     * Read from the intent extra "stores_extra" in picker mode; stays null when that extra is
     * missing or is not a list.
     */
    private var preSelectedStores: List<SharedResponse.NameAndId>? = null
    private var isMultiSelect: Boolean = false
    /**
     * Mirrors the "all stores" checkbox so that unchecking a single store knows whether that box
     * must be cleared too.
     */
    private var isAllStoresChecked = false
    /**
     * Kept as a field so it can be detached and reattached around changes the code makes to the
     * checkbox itself.
     */
    private lateinit var allStoresCheckListener: CompoundButton.OnCheckedChangeListener
    lateinit var business : TractionBusiness

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_home_manage_stores, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityToolbarTitle(R.string.store_settings)

        hideIncludedToolbar()

        setHomeCategoryPlaceHolders(
            R.string.no_store_created_yet, R.string
                .tap_on_the_blue_button_below_to_create_a_store, R.drawable.ic_store)

        // callingActivity is non-null only when the activity was launched for a result, which
        // switches this screen into picker mode.
        activity?.callingActivity?.apply {
            setupActivityResultView()
        } ?: run {
            isMultiSelect = false
        }
        // VM Providing
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(StoresVM::class.java)
        // Must run after the mode check, since it passes isMultiSelect and preSelectedStores to
        // the view model.
        vm.allStores(isMultiSelect, preSelectedStores)
        // Observing VM Data
        viewLifecycleOwner.observe(vm.uiFields, this::update)
        viewLifecycleOwner.observe(vm.storeOps, this::storeOpsHandler)
        // The all-stores listener built earlier uses storesVM when it fires, so this field has to
        // be set before any check change reaches it.
        storesVM = vm

        navigationListeners()
        // In picker mode the scroll listener is attached to fab_done instead, inside
        // initMultiSelectStoreViews.
        if (!isMultiSelect) {
            setupRecyclerViewItemScrollListener(requireView().findViewById(R.id.factory_recycler),
                requireView().findViewById(R.id.fab_create))
        }

    }

    private fun setupActivityResultView(){
        requireView().findViewById<View>(R.id.toolbar2).show()
        activity?.apply {
            intent?.let {
                preSelectedStores = it.getSerializableExtra("stores_extra") as? MutableList<SharedResponse.NameAndId>
                setFragmentToolbarTitle(R.string.select_store_or_stores)
                isMultiSelect = true
                // Picker mode is only turned on when the activity has an intent; otherwise
                // isMultiSelect stays false.
                initMultiSelectStoreViews()
            }
        }
        // Shows a close icon instead of the back arrow, since leaving the picker returns without a
        // result.
        requireView().findViewById<ImageView>(R.id.action_back).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24dp))
    }

    private fun navigationListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // Only EmployeeInfoField rows navigate; their dataSource must be Serializable or
                // the cast throws.
                if (uiField is EmployeeInfoField) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", uiField.dataSource as Serializable)
                    navigateWithArgsTo(
                        actionId = R.id.action_mainFragment_to_storeDetails, args = bundle)
                }
            }

            override fun onActionFieldClicked(
                uiFieldKey: String,
                checked: Boolean,
            ) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // Unchecking one store while "all stores" is on means not every store is selected,
                // so the all-stores box is cleared.
                if (uiFieldKey == "SelectStoreKey" && isAllStoresChecked && !checked){
                    // The listener is removed first so that setting isChecked to false does not
                    // call setCountChecked and uncheck every other store.
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_all_categories).setOnCheckedChangeListener(null)
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_all_categories).isChecked = false
                    isAllStoresChecked = false
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_all_categories).setOnCheckedChangeListener(allStoresCheckListener)
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener{ activity?.onBackPressed()}

        // In picker mode fab_create is already hidden and its click cleared, so creating a store
        // is only offered while browsing.
        if (!isMultiSelect) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_create).setOnClickListener {
                navigateTo(actionId = R.id.action_mainFragment_to_createStore)
            }
        }
    }

    private fun initMultiSelectStoreViews() {
        requireView().findViewById<View>(R.id.ll_all_categorie).show()
        requireView().findViewById<TextView>(R.id.tv_all_categories).text = getString(R.string.all_stores)

        requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).setOnClickListener (null)
        requireView().findViewById<FloatingActionButton>(R.id.fab_done).show()

        // Toggling "all stores" asks the view model to set the checked state of every item in the
        // adapter.
        allStoresCheckListener =  CompoundButton.OnCheckedChangeListener { _, isChecked ->
            isAllStoresChecked = isChecked
            storesVM.setCountChecked(factoryItemsAdapter, isChecked)
        }
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_all_categories).setOnCheckedChangeListener(allStoresCheckListener)
        requireView().findViewById<FloatingActionButton>(R.id.fab_done).setOnClickListener {
            val selectedStores = storesVM.getCheckedStores(factoryItemsAdapter)
            // An empty selection shows a prompt and keeps the picker open instead of returning an
            // empty result.
            if (selectedStores.size > 0) {
                activity?.apply {
                    // The caller reads the chosen stores from the "data" extra of the result
                    // intent.
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", selectedStores as Serializable))
                    finish()
                }
            } else {
                context?.message("Select one or more Stores to continue")
            }
        }
        setupRecyclerViewItemScrollListener(requireView().findViewById(R.id.factory_recycler),
            requireView().findViewById(R.id.fab_done))
    }

    internal fun storeOpsHandler(dataStates: DataStates?) {
        // Progress is dismissed on every emission, including null, before the state is inspected.
        dismissProgress()
        if (dataStates == null) return

        // States other than a deleted store or a failed operation are ignored here.
        when (dataStates) {
            is storeDeleted -> {
                context?.message("store deleted successfully")
            }
            is FailedOperation -> {
                context?.message(dataStates.message)
            }
            else -> {}
        }
    }
}
