/*
 * Shows a form for how many units of one product to move between two stores, reading the product
 * and both store ids from the host activity's intent. It hands them to InventoryTransferVM, then
 * observes the VM's uiFields, which update renders, and its actionState, whose failures appear as
 * a message. On confirm, factoryItemsAdapter checks the form first. If the form is valid and the
 * VM returns a result, the activity finishes with RESULT_OK and that result under "data".
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.products.vms.InventoryTransferVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import java.io.Serializable

class TransferOrderQuantity : PagesFragment() {

    private var tractionProducts: TractionProducts? = null
    private lateinit var inventoryTransferVM: InventoryTransferVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the customer-create page layout; pageUI changes only the save label and the
        // toolbar title.
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageUI()

    }

    private fun pageUI() {
        view!!.findViewById<TextView>(R.id.action_save).text = getString(R.string.confirm)
        // Precondition: the starting intent must carry "source_store", "destination_store" and
        // "data_product", since the non-null assertions below throw when any is missing.
        val sourceStroreId=activity?.intent?.getStringExtra("source_store")
        val destStroreId=activity?.intent?.getStringExtra("destination_store")
        tractionProducts=activity?.intent?.getSerializableExtra("data_product") as TractionProducts
        view!!.findViewById<TextView>(R.id.toolbar_create_title).text =tractionProducts?.name;
        inventoryTransferVM = ViewModelProviders.of(this, ProductVMFactory)
            .get(InventoryTransferVM::class.java)
        // Starts the VM's preparation for this product and store pair; its output reaches the
        // screen through uiFields, observed below.
        inventoryTransferVM.inventoryTransferQuantity(tractionProducts!!,sourceStroreId!!,destStroreId!!)

        // VM
        observe(viewLifecycleOwner, inventoryTransferVM.uiFields, ::update)
        observe(viewLifecycleOwner, inventoryTransferVM.actionState, ::operationHandler)

        view!!.findViewById<TextView>(R.id.action_save).setOnClickListener {
            // On a failed check, the adapter's warning text is shown and the screen stays open
            // without a result.
            if (factoryItemsAdapter.isFormValid()) {
                // A null result from the VM also leaves the screen open with no result set.
                inventoryTransferVM.getTransferProductQuantity(factoryItemsAdapter)?.let {
                    activity?.apply {
                        // The cast makes Intent.putExtra pick its Serializable overload.
                        setResult(Activity.RESULT_OK, Intent().putExtra("data", it as Serializable))
                        finish()
                    }
                }
            } else {
                context?.message(factoryItemsAdapter.formWarning())
            }
        }
        view!!.findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Acts only on FailedOperation; any other state, null included, is ignored.
     */
    internal fun operationHandler(dataStates: DataStates?) {
        if (dataStates is FailedOperation) {
            context?.apply {
                message(dataStates.message)
            }
        }
    }
}
