/*
 * Lets the user confirm the received quantities of a transfer order. The transfer id arrives in
 * the arguments; the view model loads the counting rows and the order, and reports results through
 * actionState. Quantity buttons and row actions call back into the view model with the shared
 * factory adapter. The confirm button works only after the order has been observed. Success closes
 * the screen and failure shows a message.
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.orderAccepted
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CountingItemField
import co.renmeto.traction.main.pages.products.vms.InventoryTransferVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class ConfirmTransferedOrder : PagesFragment() {

    private lateinit var inventoryTransferVM: InventoryTransferVM

    /**
     * Set only by observeTransferOrder on a non-null order; it stays uninitialized until then.
     */
    private lateinit var transferOrder: TractionTransferOrder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_confirm_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageUI()

    }

    /**
     * Reuses the counting layout with its two columns relabelled as received and transferred, and
     * hides its save action.
     */
    private fun pageUI() {
        requireView().findViewById<View>(R.id.action_save).hide()
        requireView().findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.confirm_quantity)

        requireView().findViewById<TextView>(R.id.tv_counted).text =
            getString(R.string.received)

        requireView().findViewById<TextView>(R.id.tv_expected).text =
            getString(R.string.transferred)

        requireView().findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )

        // The view model is created and asked to load only when the arguments hold a transfer id
        // string under "data".
        arguments?.apply {
            val transferId = this.getString("data")

            transferId?.let {
                inventoryTransferVM =
                    ViewModelProviders.of(this@ConfirmTransferedOrder, ProductVMFactory)[InventoryTransferVM::class.java].apply {

                        countReceivedItem(transferId)

                        // Uses viewLifecycleOwner so these observers stop when the view is
                        // destroyed, even if the fragment instance lives on.
                        observe(viewLifecycleOwner, uiFields) { update(it) }

                        observe(viewLifecycleOwner, actionState) { operationHandler(it) }

                        observe(viewLifecycleOwner, transferOrder) { observeTransferOrder(it) }
                    }
            }
        }

        // Runs after the view model setup above, since the click handlers call into
        // inventoryTransferVM.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.action_back)
            .setOnClickListener { activity?.onBackPressed()  }

        requireView().findViewById<AppCompatButton>(R.id.btn_confirm)
            .setOnClickListener {
                // Ignores taps until the order has arrived; reading the lateinit field earlier
                // would throw.
                if (!::transferOrder.isInitialized) return@setOnClickListener
                // The progress shown here is dismissed by operationHandler when the next
                // actionState arrives.
                showProgress()
                inventoryTransferVM.confirmTransferOrder(factoryItemsAdapter, transferOrder)
            }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                if (uiField is CountingItemField){
                    // params is the id of the clicked view: the increase button adds one through
                    // the view model, and any other id subtracts.
                    when((params as Int)){
                        R.id.ib_increase_qty ->{
                            inventoryTransferVM.incrementQty(factoryItemsAdapter, uiField)
                        }

                        else ->{
                            inventoryTransferVM.decrementQty(factoryItemsAdapter, uiField)
                        }
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)

                // Hands the row's field key to the view model, which updates the count quantity
                // through the adapter.
                inventoryTransferVM.updateCountQty(factoryItemsAdapter, uiFieldKey)
            }
        })
    }

    /**
     * A null emission is ignored, so an order already received is kept.
     */
    internal fun observeTransferOrder(tractionTransferOrder: TractionTransferOrder?){
        tractionTransferOrder?.let {
            transferOrder = it
        }
    }

    /**
     * Any emission, including null, dismisses progress. orderAccepted closes the screen,
     * FailedOperation shows its message, and other states only dismiss.
     */
    internal fun operationHandler(dataState: DataStates?) {
        dismissProgress()
        if (dataState != null) {
            if (dataState is orderAccepted)
                activity?.onBackPressed()

            else if (dataState is FailedOperation)
                context?.message(dataState.message)
        }
    }
}
