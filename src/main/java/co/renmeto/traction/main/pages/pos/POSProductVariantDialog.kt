/*
 * Bottom-sheet dialog that lets the user pick one of a product's variants and a quantity, then
 * hands a built sale item back through onAddItemListener. newInstance packs the variant list,
 * store id and stock-management flag into the arguments, and onViewCreated unpacks them, asks
 * POSVM to build the variant rows and observes its uiFields and posOperations. Tapping a row
 * toggles it in the VM and fetches that variant's available stock, which then caps the quantity
 * counter when stock management is on. The counter exists only as the text of tv_item_qty, which
 * every quantity method reads back and parses.
 */
package co.renmeto.traction.main.pages.pos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.main.pages.pos.vms.POSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import com.google.android.material.button.MaterialButton
import java.io.Serializable

class POSProductVariantDialog : BaseBottomSheetDialog() {
    private lateinit var storeId: String
    private var posVM: POSVM? = null
    /**
     * Stays null until a variant row is tapped; incrementQty reads null as "no variant chosen
     * yet".
     */
    private var qtyInStock: Int? = null
    private var tractionVariants: List<TractionProductVariants>? = null
    private var hasStockMgt: Boolean = false
    /**
     * Set by the caller and invoked once with the built sale item, just before the dialog
     * dismisses itself.
     */
    var onAddItemListener: ((TractionSaleItem) -> Unit)? = null


    companion object {
        const val VARIANT_KEY = "PRODUCT_KEY"
        private const val STOCK_MGT_KEY = "stock_mgt"

        fun newInstance(
            variants: List<TractionProductVariants>?,
            storeId: String?,
            hasStockMgt: Boolean
        ): POSProductVariantDialog {
            return POSProductVariantDialog().apply {
                arguments = Bundle().apply {
                    putString("store_id", storeId)
                    // The list is cast to Serializable, so the concrete list passed in must
                    // implement it for the cast to succeed; a null list stays null.
                    putSerializable(VARIANT_KEY, variants as Serializable?)
                    putBoolean(STOCK_MGT_KEY, hasStockMgt)
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pos_select_variant, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        )

        // The safe cast leaves tractionVariants null when the argument is missing or of another
        // type, and then no view model is created, so posVM stays null and every posVM?. call
        // below does nothing.
        tractionVariants = arguments?.getSerializable(VARIANT_KEY) as? MutableList<TractionProductVariants>
        storeId = arguments?.getString("store_id") ?: ""
        hasStockMgt = arguments?.getBoolean(STOCK_MGT_KEY, false) ?: false
        view.findViewById<TextView>(R.id.header).text = getString(R.string.quantity)
        view.findViewById<TextView>(R.id.tv_item_qty).text = "0"
        // This runs inside onViewCreated, after the view exists, so the requireView calls in
        // setupQtyControls find the buttons.
        setupQtyControls()
        tractionVariants?.let {
            val vm = ViewModelProviders.of(this, POSVMFactory).get(POSVM::class.java)
            vm.productVariants(it, storeId, hasStockMgt)
            observe(vm.uiFields, ::update)
            observe(vm.posOperations, ::variantOps)
            posVM = vm
        }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter(), FactoryEventListener {
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                posVM?.toggleProductChecked(factoryItemsAdapter, uiFieldKey)
                // The stock figure is taken after the toggle, so it reflects the row state the VM
                // has just set.
                qtyInStock = posVM?.obtainAvailableStockQty(factoryItemsAdapter, uiFieldKey)
                // Setting the counter back to 0 after every toggle keeps a quantity chosen under
                // one variant's stock limit from carrying over to another variant.
                resetItemQty()
            }
        })


        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.btn_add_item).setOnClickListener {
            // The counter text is only ever written as an integer string by this class, so toInt
            // parses it directly.
            val quantity = view.findViewById<TextView>(R.id.tv_item_qty).text.toString().toInt()
            if (quantity > 0) {
                // When the VM returns null, the listener is not called and the dialog stays open.
                posVM?.posProductFromVariant(factoryItemsAdapter, quantity)?.let { product ->
                    onAddItemListener?.invoke(product)
                    dismiss()
                }
            } else {
                context?.message("Quantity must be greater than 0")
            }
        }
    }


    private fun resetItemQty() {
        requireView().findViewById<TextView>(R.id.tv_item_qty).text = 0.toString()
    }


    private fun setupQtyControls() {
        requireView().findViewById<ImageButton>(R.id.ib_add_item).setOnClickListener {
            incrementQty()
        }

        requireView().findViewById<ImageButton>(R.id.ib_remove_item).setOnClickListener {
            decrementQty()
        }
    }

    private fun decrementQty() {
        var qty = requireView().findViewById<TextView>(R.id.tv_item_qty).text.toString().toInt()
        // Clamps at zero: at 0, a tap rewrites 0 rather than going negative.
        if (qty > 0) qty -= 1
        updateQty(qty)
    }

    /**
     * Example: with stock management on and qtyInStock 3, taps move the counter 0→1→2→3, and a
     * fourth tap shows the stock message instead. With stock management off, the counter grows
     * without a limit once any stock figure is known.
     */
    private fun incrementQty() {
        var qty = requireView().findViewById<TextView>(R.id.tv_item_qty).text.toString().toInt()
        var performed = false
        qtyInStock?.let {
            if (hasStockMgt) {
                if (qty < it) {
                    qty += 1
                    updateQty(qty)
                    performed = true
                } else {
                    context?.message(getString(R.string.cannot_add_more_than_stock))
                    performed = true
                }
            } else {
                qty += 1
                updateQty(qty)
                performed = true
            }


        }


        // performed stays false only when qtyInStock is null, which is before any variant row has
        // been tapped.
        if (!performed)
            context?.message("Select a variant first")
    }

    private fun updateQty(qty: Int) {
        requireView().findViewById<TextView>(R.id.tv_item_qty).text = qty.toString()
    }

    /**
     * Only FailedOperation states are shown to the user; every other state, including null, is
     * ignored.
     */
    internal fun variantOps(dataStates: DataStates?) {
        when (dataStates) {
            is FailedOperation -> {
                context?.message(dataStates.message)
            }
            else -> {}
        }
    }

}
