/*
 * Shows the outgoing transfer orders of one store, which the user picks from a spinner.
 * onViewCreated builds the view model, starts the store load and observes two streams. The
 * userStores stream builds the spinner. The uiFields stream is passed to the inherited update to
 * draw the list. Choosing a store requests its orders and remembers its id, and onResume asks for
 * that store's orders again. Tapping a TransferOrderField opens the details screen with that
 * order's key and number.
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

class OutgoingTransfer : PagesFragment() {

    /**
     * Kept so the spinner listener and onResume can ask for orders later; it stays null until
     * onViewCreated assigns it.
     */
    private var inventoryTransferVM: InventoryTransferVM? = null

    /**
     * Id of the store last chosen in the spinner; while it is null, onResume loads nothing.
     */
    private var activeStoreId: String? = null

    /**
     * Set to false the first time onResume reloads a chosen store.
     */
    private var isFirstCreated = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.outgoing_incoming_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills in the empty-state title and subtitle before any data arrives.
        emptyStateUI(getString(R.string.no_outgoing_transfer_record_found))

        // instantiate 'inventoryTransferVM'
        val viewModel = ViewModelProviders.of(this, ProductVMFactory).get(InventoryTransferVM::class.java)
        // Starts the store load; the result comes back through userStores, which builds the
        // spinner.
        viewModel.loadUserStores()

        // Each new list of UI fields from the view model is handed to the inherited update, which
        // redraws the page.
        observe(viewModel.uiFields){ update(it) }
        observe(viewModel.userStores){ initStoreSpinner(it) }

        inventoryTransferVM = viewModel

        view?.findViewById<FloatingActionButton>(R.id.fab_create)?.setOnClickListener {
            navigateTo(actionId = R.id.action_inventoryTransfer_to_inventoryTransferCreate)
        }

        // Only TransferOrderField clicks lead anywhere; other fields get just the base handling.
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if(uiField is TransferOrderField) {
                    val bundle = Bundle()
                    // The details screen receives the order's key under "data" and its number
                    // under "transfer_order_extra".
                    bundle.putString("data", uiField.key)
                    bundle.putInt("transfer_order_extra", uiField.orderNo)
                    navigateWithArgsTo(actionId = R.id.action_inventoryTransfer_to_transferDetails, args = bundle)
                }
            }
        })
    }

    /**
     * shows the given stores in the dropdown and loads the transfer orders of the selected one
     */
    fun initStoreSpinner(stores: List<SharedResponse.NameAndId>?) {
        // A null list leaves the spinner as it is.
        if(stores != null) {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner_drpdown,
                stores.map { it.name.capitalize() }
            )

            adapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
            view?.findViewById<TextView>(R.id.text_field_hint)?.text = getString(R.string.all_store_locations)
            view?.findViewById<AppCompatSpinner>(R.id.form_spinner)?.apply {
                this.adapter = adapter
            }

            // Android's spinner also reports its first selection once it is laid out, so the first
            // store's orders load without a tap.
            view?.findViewById<AppCompatSpinner>(R.id.form_spinner)?.onItemSelectedListener = object : SpinnerEventAdapter() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    inventoryTransferVM?.transferOrdersByStore(stores[position].id, false)
                    activeStoreId = stores[position].id
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // check if a store has been selected
        if(activeStoreId != null) {
            inventoryTransferVM?.transferOrdersByStore(activeStoreId!!, false)
            isFirstCreated = false
        }
    }

    private fun emptyStateUI(title: String){
        view?.findViewById<TextView>(R.id.tv_empty_title)?.text = title
        view?.findViewById<TextView>(R.id.tv_empty_subtitle)?.text = getString(R.string.tap_on_the_blue_button_below_to_create_a_transfer_order)
    }
}
