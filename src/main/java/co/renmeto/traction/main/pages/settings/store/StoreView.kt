/*
 * Shows a read-only view of a store passed under the "data" argument, with the store's name as the
 * title. The form is requested from StoresVM only when a store is present, and its uiFields and
 * storeOps streams drive update and storeOpsHandler. Clicking the business-information field opens
 * the create-store screen with that field's dataSource, which is the edit path of StoreCreate. A
 * delete result arriving through onActivityResult deletes the argument store, and storeDeleted
 * reports success with a message.
 */
package co.renmeto.traction.main.pages.settings.store

import android.app.Activity
import android.content.Intent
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
import co.renmeto.domain.states.storeDeleted
import co.renmeto.domain.states.storeUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.StoresVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import java.io.Serializable

class StoreView : PagesFragment(){

    private var storesVM: StoresVM? = null

    /**
     * Set by the action-field toggle; it only matters if a storeCreated result reaches this page.
     */
    private var hasRegister = false

    /**
     * Taken from the passed store's _id and replaced by the id from any storeCreated result.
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

        tractionBusinessStore = arguments?.getSerializable("data") as? TractionBusinessStore

        if (tractionBusinessStore != null) {

            storeId = tractionBusinessStore?._id

            // Uses an empty title when the store has no name.
            view?.findViewById<TextView>(R.id.toolbar_create_title)!!.text = tractionBusinessStore?.name ?: ""

        }else{

            view?.findViewById<TextView>(R.id.toolbar_create_title)!!.text = getString(R.string.edit_store)

        }

        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(StoresVM::class.java)

        // Without a store, no view form is requested from the view model.
        tractionBusinessStore?.let { vm.createStoreViewForm(it, resources.getStringArray(R.array.states).toMutableList()) }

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

                    is SettingBusinessInformationForm ->{

                        // dataSource must be Serializable or null; any other non-null value makes
                        // this cast throw.
                        navigateWithArgsTo(actionId = R.id.action_manageStores_to_createStore, args = Bundle().apply { putSerializable("data", uiField.dataSource as Serializable?) })

                    }

                }

            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {

                super.onActionFieldClicked(uiFieldKey, checked)

                // The flag is recorded before the register fields are toggled.
                hasRegister = checked

                storesVM?.toggleEnableRegister(factoryItemsAdapter, checked)

            }

        })

        view?.findViewById<View>(R.id.action_save)!!.hide()

        view?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {

            activity?.onBackPressed()

        }

        view?.findViewById<View>(R.id.action_menu_option)!!.hide()

        // Tapping the menu option passes the current store, which may be null, to
        // showDeleteDialog.
        view?.findViewById<ImageView>(R.id.action_menu_option)!!.setOnClickListener {

            showDeleteDialog(tractionBusinessStore)

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK answer to the ACTION_DELETE_STORE request triggers deletion; any other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ACTION_DELETE_STORE){

            // Re-reads the argument rather than the field; a non-null argument that is not a
            // TractionBusinessStore makes the !! throw.
            if (arguments?.getSerializable("data") != null) {

                storesVM?.deleteStoreByData((arguments?.getSerializable("data") as? TractionBusinessStore)!!)

            }

        }

    }

    /**
     * Progress is dismissed on every emission, and null emissions are then ignored.
     */
    fun storeOpsHandler(dataStates: DataStates?){

        dismissProgress()

        dataStates?.let {

            when(it){

                is storeCreated ->{

                    // Example: with the toggle off a created store closes the page; with it on,
                    // the returned id opens register settings.
                    if (hasRegister.not()){

                        activity?.onBackPressed()

                    } else {

                        storeId = it.storeId

                        storeId?.let { registerSettings(it) } ?: context?.message("invalid store, cannot proceed to register settings")

                    }

                }

                is storeDeleted ->{

                    // After deletion the page stays open and only reports success.
                    context?.message("store deleted successfully")

                }

                is storeUpdated ->{

                    // An update closes this view, returning to the previous screen.
                    activity?.onBackPressed()

                }

                is FailedOperation -> {

                    // Shows the failure text and leaves the page as it is.
                    context?.message(it.message)

                }

                else -> {}
            }

        }

    }

}
