/*
 * Shows a store form that either creates a new store or edits one passed in under the "data"
 * argument; a non-null argument means edit mode and supplies storeId. pageUI asks StoresVM to
 * build the form, then observes two streams: uiFields feeds update, and storeOps feeds
 * storeOpsHandler. The form's button validates the adapter, shows progress and calls
 * createOrUpdateStore. The action-field toggle records hasRegister, which later decides whether a
 * newly created store leads to registerSettings or back out of the page.
 */
package co.renmeto.traction.main.pages.settings.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.storeCreated
import co.renmeto.domain.states.storeUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.StoresVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

class StoreCreate : PagesFragment(){

    /**
     * Kept so the click handlers registered later in pageUI can reach the view model; it stays
     * null until pageUI has run.
     */
    private var storesVM: StoresVM? = null

    /**
     * Mirrors the last state of the action-field toggle and is read only when a storeCreated
     * result arrives.
     */
    private var hasRegister = false

    /**
     * Null in create mode until storeCreated supplies an id; CategoryField clicks are blocked
     * while it is null.
     */
    private var storeId : String? = null

    private var tractionBusinessStore : TractionBusinessStore? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.page_customer_create, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        pageUI()

    }

    private fun pageUI() {

        // The safe cast gives null both when the argument is missing and when it holds another
        // type, and either case selects create mode.
        tractionBusinessStore = arguments?.getSerializable("data") as? TractionBusinessStore

        if (tractionBusinessStore != null) {

            storeId = tractionBusinessStore?._id

            // The !! throws if the view or toolbar title is absent; pageUI runs from
            // onViewCreated, so the view is set by then.
            view?.findViewById<TextView>(R.id.toolbar_create_title)!!.text = getString(R.string.edit_store)

        }else{

            view?.findViewById<TextView>(R.id.toolbar_create_title)!!.text = getString(R.string.new_store)

        }

        // The ViewModel is scoped to this fragment, so a re-created view reuses the same StoresVM.
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(StoresVM::class.java)

        val stateList = resources.getStringArray(R.array.states).toMutableList()

        // Passes the store, which is null in create mode, and a separate mutable copy of the
        // states array.
        vm.createStoreForm(tractionBusinessStore, mutableListOf<String>().apply { addAll(stateList) })

        // Observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        observe(viewLifecycleOwner, vm.uiFields){

            update(it)

        }

        observe(viewLifecycleOwner, vm.storeOps){

            storeOpsHandler(it)

        }

        storesVM = vm

        setAdapterEvent(object : FactoryEventsAdapter(){

            override fun onItemClicked(uiField: UIField, params: Any) {

                super.onItemClicked(uiField, params)

                when(uiField){

                    is CategoryField ->{

                        // Settings need a store id, so in create mode the user must save the store
                        // before this click does anything.
                        storeId?.let { registerSettings(it) } ?: context?.message("cannot proceed unless store is created, SAVE store to proceed")

                    }

                    is ContainedOutlineButtonField ->{

                        // Progress shown here is dismissed by storeOpsHandler on the next storeOps
                        // emission.
                        if (factoryItemsAdapter.isFormValid()) {

                            showProgress()

                            storesVM?.createOrUpdateStore(factoryItemsAdapter, tractionBusinessStore)

                        }else{

                            context?.message(factoryItemsAdapter.formWarning())

                        }

                    }

                }

            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {

                super.onActionFieldClicked(uiFieldKey, checked)

                hasRegister = checked

                storesVM?.toggleEnableRegister(factoryItemsAdapter, checked)

            }

        })

        // The toolbar save action is hidden because saving goes through the form's button field.
        view?.findViewById<View>(R.id.action_save)!!.hide()

        view?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {

            activity?.onBackPressed()

        }

    }

    /**
     * Dismisses progress on every emission, including null, before it acts on the result type.
     */
    fun storeOpsHandler(dataStates: DataStates?){

        dismissProgress()

        dataStates?.let {

            when(it){

                is storeCreated ->{

                    // With the toggle off, a created store closes the page; with it on, the
                    // returned storeId is stored and used to open register settings.
                    if (hasRegister.not()){

                        activity?.onBackPressed()

                    } else {

                        storeId = it.storeId

                        storeId?.let { registerSettings(it) } ?: context?.message("invalid store, cannot proceed to register settings")

                    }

                }

                is storeUpdated ->{

                    activity?.onBackPressed()

                }

                is FailedOperation -> {

                    // On failure the page stays open with its form intact, so the user can retry.
                    context?.message(it.message)

                }

                else -> {}
            }

        }

    }

}
