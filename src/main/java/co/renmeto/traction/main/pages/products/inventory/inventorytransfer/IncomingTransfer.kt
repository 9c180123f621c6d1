/*
 * Shows incoming inventory transfer orders filtered by a store picked from a spinner, and opens
 * details or a create screen on tap. onViewCreated sets the empty-state text, gets the view model
 * and asks it to load the user's stores, then observes uiFields to render the list and userStores
 * to fill the spinner. The spinner and onResume share storeId and isFirstCreated, so orders are
 * fetched at most once per event: a selection before the first resume only records the store, and
 * onResume performs the fetch.
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TransferOrderField
import co.renmeto.traction.main.pages.products.vms.InventoryTransferVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class IncomingTransfer : PagesFragment() {

    /**
     * Kept so the spinner listener and onResume can request orders after onViewCreated returns.
     */
    private var inventoryTransferVM: InventoryTransferVM? = null

    /**
     * Id of the last store picked in the spinner; stays null until the spinner reports a
     * selection.
     */
    private var storeId: String? = null

    /**
     * True until the first onResume finishes, so early spinner selections only record storeId
     * instead of triggering a load.
     */
    private var isFirstCreated: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.outgoing_incoming_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val title = getString(R.string.no_incoming_transfer_record_found)

        emptyStateUI(title)


        // Scoped to this fragment, so this page gets its own InventoryTransferVM instance.
        val viewModel = ViewModelProviders.of(this, ProductVMFactory)
            .get(InventoryTransferVM::class.java)
            .also {
                it.loadUserStores()
            }

        observe(viewModel.uiFields) { update(it) }

        observe(viewModel.userStores) {
            initStoreSpinner(it)
        }
        inventoryTransferVM = viewModel

        getView()?.findViewById<FloatingActionButton>(R.id.fab_create)!!.setOnClickListener {
            navigateTo(actionId = R.id.action_inventoryTransfer_to_inventoryTransferCreate)
        }

        // Only TransferOrderField clicks are handled; other field types fall through the when and
        // do nothing.
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when (uiField) {
                    is TransferOrderField -> {
                        navigateWithArgsTo(
                            actionId = R.id.action_inventoryTransfer_to_transferDetails,
                            bundle = Bundle().apply {
                                // The details screen receives the order's key under "data" and its
                                // number under "transfer_order_extra".
                                putString("data", uiField.key)
                                putInt("transfer_order_extra", uiField.orderNo)
                            }

                        )
                    }
                }
            }
        })
    }

    /**
     * Called each time userStores emits; a null list leaves the spinner untouched.
     */
    fun initStoreSpinner(stores: List<SharedResponse.NameAndId>?) {
        if (stores == null) return

        // Labels keep the same order as stores, so a spinner position indexes straight back into
        // stores.
        val storeLabels = stores.map { item ->
            item.name.capitalize()
        }
        ArrayAdapter(
            requireContext(),
            R.layout.item_spinner_drpdown,
            storeLabels
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
            view?.findViewById<TextView>(R.id.text_field_hint)!!
                .setText(getString(R.string.all_store_locations))
            view?.findViewById<AppCompatSpinner>(R.id.form_spinner)!!
                .adapter =
                adapter
            view?.findViewById<AppCompatSpinner>(R.id.form_spinner)!!.onItemSelectedListener =
                object : SpinnerEventAdapter() {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view : View?,
                        position: Int,
                        id: Long
                    ) {

                        // Only reload orders once the fragment has been resumed at least once
                        if (!isFirstCreated) {
                            inventoryTransferVM?.transferOrdersByStore(stores[position].id, true)
                        }
                        storeId = stores[position].id

                    }
                }
        }
    }

    private fun emptyStateUI(titleText: String){
        view?.findViewById<TextView>(R.id.tv_empty_title)!!
            .setText(titleText)
        view?.findViewById<TextView>(R.id.tv_empty_subtitle)!!
            .setText(getString(R.string.tap_on_the_blue_button_below_to_create_a_transfer_order))

    }

    override fun onResume() {
        super.onResume()
        // Reloads orders for the remembered store on every resume; nothing is requested while no
        // store has been selected.
        storeId?.let {
            inventoryTransferVM?.transferOrdersByStore(it, true)
        }
        // Cleared after the resume load so that later spinner selections fetch orders themselves.
        isFirstCreated = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inventoryTransferVM?.actionState?.removeObservers(this)
    }
}
