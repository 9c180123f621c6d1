/*
 * Shows the sale registers of one store location and lets the user open, create or edit them. When
 * the view is created, the fragment reads an optional store id from the hosting activity's intent
 * and gets a RegisterVM. It asks the view model for stores and observes three streams: UI fields
 * go to update, the store list builds the spinner and register states report errors. The spinner
 * choice is kept in selectedStoreId, and both spinner selections and swipe-refresh load that
 * store's registers. When the activity was started for a result, taps and the create button lead
 * to the second create screen and a settings toolbar with a back button is shown.
 */
package co.renmeto.traction.main.pages.registers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.RegisterField
import co.renmeto.traction.main.pages.registers.vms.RegisterVM
import co.renmeto.traction.main.pages.registers.vms.RegisterVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RegisterFragment : PagesFragment() {

    /**
     * Assigned in onViewCreated; loadRegisters uses it, so it must be set before any spinner
     * selection or refresh runs.
     */
    private lateinit var registerVM: RegisterVM
    /**
     * Store id from the intent; when non-null, the spinner is preselected and locked to it.
     */
    private var storeId: String? = null
    /**
     * Store whose registers are loaded; it changes with each spinner selection.
     */
    private var selectedStoreId: String? = null
    /**
     * Set only when an intent store id is present; otherwise the create and edit extras carry a
     * null name.
     */
    private var storeName: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_home_registers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity?.findViewById<AppCompatTextView>(R.id.toolbar_title)?.text = getString(R.string.registers)
        // A missing "store_id" extra leaves storeId null and the spinner unlocked.
        this.storeId = this.activity?.intent?.getStringExtra("store_id")
        updateSwipeRefreshEmptyState(R.string.no_register_created_yet, R.string.tap_on_the_blue_button_below_to_create_your_first_register)
        val registerVM = ViewModelProviders.of(this, RegisterVMFactory)[RegisterVM::class.java]
        // Starts the store load that initStoreSpinner receives through businessStores.
        registerVM.fetchStores()
        observe(registerVM.uiFields, ::update)
        observe(registerVM.businessStores, ::initStoreSpinner)
        observe(registerVM.registerStates, ::requestResponse)
        this.registerVM = registerVM

        // Passes the current location id and name; the destination depends on whether the activity
        // was started for a result.
        view?.findViewById<FloatingActionButton>(R.id.fab_create)!!.setOnClickListener {
            val extras = Bundle().apply {
                putString("location_id", storeId)
                putString("location_name", storeName)
            }
            navigateWithArgsTo(
                if (activity?.callingActivity != null) {
                    R.id.action_registerFragment_to_registerCreate2
                } else R.id.action_registersFragment_to_registerCreate,
                extras
            )
        }
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // The cast expects each field's dataSource to be a TractionSaleRegister; any other
                // type throws ClassCastException.
                val register = uiField.dataSource as TractionSaleRegister
                // In for-result mode, any tapped field opens the create screen with the register
                // as "data"; otherwise only a RegisterField opens the detail screen.
                if (activity?.callingActivity != null) {
                    val bundle = Bundle().apply {
                        putString("location_id", storeId)
                        putString("location_name", storeName)
                        putSerializable("data", register)
                    }
                    navigateWithArgsTo(R.id.action_registerFragment_to_registerCreate2, bundle)
                }else if (uiField is RegisterField) {
                    val extras = Bundle()
                    extras.putSerializable("data", register)
                    navigateWithArgsTo(destination = R.id.registerDetail, args = extras)
                }
            }
        })

        // Started for a result from another activity: show the settings toolbar with a back button
        if (activity?.callingActivity != null) {
            view?.findViewById<TextView>(R.id.toolbar_create_title)?.text = getString(R.string.register_settings)
            view?.findViewById<View>(R.id.product_toolbar)!!.show()
            context?.let {
                view?.findViewById<AppCompatImageView>(R.id.action_back)!!
                    .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_arrow_back_white_24dp))
                view?.findViewById<AppCompatImageView>(R.id.action_back)!!.setOnClickListener {
                    activity?.onBackPressed()
                }
            } ?: run {
                view?.findViewById<FloatingActionButton>(R.id.fab_create)!!.hide()
            }
        }
    }

    /**
     * Null lists are ignored, and without a context nothing is built; spinner positions follow the
     * stores list order, which the selection listener relies on.
     */
    internal fun initStoreSpinner(stores: List<TractionBusinessStore>?) {
        if (stores != null) {
            val ctx = context ?: return
            val spinnerArrayAdapter = ArrayAdapter(ctx,
                R.layout.item_spinner_drpdown, stores.map { it.name.capitalize() })
            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
            view?.findViewById<AppCompatTextView>(R.id.form_spinner_title)!!.text =
                getString(R.string.all_store_locations)
            view?.findViewById<AppCompatSpinner>(R.id.spinner)!!.adapter = spinnerArrayAdapter
            // Defaults to the first store, so an empty list throws here.
            selectedStoreId = stores[0]._id
            // A store passed in the intent is preselected and the spinner locked to it
            storeId?.let { sId ->
                var indexOf = stores.indexOf(stores.find {
                    it._id == storeId
                })
                // Example: stores with ids a and b and intent id b give index 1, storeName from b,
                // selection 1, and selectedStoreId b. For intent id z, the index falls back to 0
                // and the first store's name, while selectedStoreId still becomes z.
                if (indexOf == -1) {
                    indexOf = 0
                }
                storeName = stores[indexOf].name
                view?.findViewById<AppCompatSpinner>(R.id.spinner)!!.setSelection(indexOf)
               view?.findViewById<AppCompatSpinner>(R.id.spinner)!!.isEnabled = false
                selectedStoreId = sId
            }
            view?.findViewById<AppCompatSpinner>(R.id.spinner)!!.onItemSelectedListener =
                object : SpinnerEventAdapter() {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The position maps back into the same stores list to get the id whose
                        // registers are loaded.
                        selectedStoreId = stores[position]._id
                        loadRegisters(selectedStoreId!!)
                    }
                }

            // Refresh is only wired once a store id is known.
            selectedStoreId?.let {
                // The refresh action reads the current spinner choice when it runs.
                swipeToRefreshView { selectedStoreId?.let { id -> loadRegisters(id) } }
            }
        }
    }

    private fun loadRegisters(storeId: String) {
        registerVM.registerByStore(storeId)
    }


    /**
     * Progress is dismissed for every state, null included. FailedOperation shows its own message,
     * a DataResponseError shows its cause's message if it has one, and other states show nothing.
     */
    internal fun requestResponse(dataStates: DataStates?) {
        dismissProgress()
        if (dataStates != null) {
            if (dataStates is FailedOperation) {
                context?.let { ctx ->
                    message(ctx, dataStates.message)
                }
            } else {
                (dataStates as? DataResponseError)?.let { error ->
                    error.cause?.message?.let { errMsg ->
                        context?.let { ctx ->
                            message(ctx, errMsg)
                        }
                    }
                }
            }
        }
    }
}
