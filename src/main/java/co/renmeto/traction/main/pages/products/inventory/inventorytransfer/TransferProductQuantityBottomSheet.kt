/*
 * Bottom sheet dialog where the user picks how many units of one product to move from a source
 * store to a destination store. On view creation it looks up the product's stock in each store and
 * shows both counts. The done button stays enabled only while the quantity field has text. On
 * done, the entered number is checked against the source stock, and an accepted
 * NetworkRequest.TransferItem goes to the listener before the sheet dismisses.
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import com.google.android.material.button.MaterialButton

/**
 * Because every parameter has a default, the class can be built with no arguments; such an
 * instance has no product, empty store ids and no listener.
 */
class TransferProductQuantityBottomSheet(
    private val product: TractionProducts? = null,
    private val sourceStoreId: String = "",
    private val destinationStoreId: String = "",
    mListmer: SelectedQuntityListner? = null
) : BaseBottomSheetDialog() {

    /**
     * Public and mutable so a caller can set or replace the listener after construction; when it
     * is null, an accepted quantity still closes the sheet but nobody receives the item.
     */
    var mListner: SelectedQuntityListner? = mListmer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_product_qty_bottonsheet, container, false)
    }
    /**
     * Both counts stay 0 when the product is null or a store has no entry, so a missing source
     * entry makes every positive quantity fail the check in getTransferProductQuantity.
     */
    private var src_qty = 0
    private var dest_qty = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        product?.let {

            view.findViewById<TextView>(R.id.tv_product_name).text = it.name.capitalize()
            // The first entry with a matching store_id wins. A null list, null entry or null stock
            // gives 0. For example, stock [{A,5},{B,2}] with source A and destination B shows 5
            // and 2.
            src_qty = it.store_stock?.firstOrNull { it?.store_id == sourceStoreId }?.stock?:0
            dest_qty = it.store_stock?.firstOrNull { it?.store_id == destinationStoreId }?.stock?:0
            view.findViewById<TextView>(R.id.tv_src_qty).text = src_qty.toString()
            view.findViewById<TextView>(R.id.tv_dest_qty).text = dest_qty.toString()
        }
        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.btn_done).text = resources.getString(R.string.confirm)

        view.findViewById<EditText>(R.id.et_item_qty).addTextChangedListener(object :
            TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Only emptiness is checked here; the number itself is validated when done is
                // pressed.
                view.findViewById<MaterialButton>(R.id.btn_done).isEnabled = !s.isNullOrEmpty()
            }

        })


        view.findViewById<MaterialButton>(R.id.btn_done).setOnClickListener {

            val quantity = view.findViewById<EditText>(R.id.et_item_qty).text

            if (quantity.isNotEmpty()) {
                // The listener is called and the sheet dismissed only when
                // getTransferProductQuantity returns an item; on null the sheet stays open with
                // the message it showed.
                getTransferProductQuantity(
                    product,
                    quantity.toString().toInt()
                )?.let {
                    mListner?.onSelectedQuntity(it)
                    dismiss()
                }
            } else {
                context?.message("Please enter transfer quantity")
            }
        }
    }

    fun getTransferProductQuantity(product: TractionProducts?,qty:Int): NetworkRequest.TransferItem? {
        // The source stock is checked before positivity. With src_qty 5, entering 7 shows the
        // source message, 0 shows the enter-quantity message, and 3 passes.
        if(src_qty<qty){
            context?.message("Qty cannot be greater than available Qty in source store")
            return null
        }
        if(qty<=0){
            context?.message("Please enter transfer quantity")
            return null
        }
        // Fields are built with toString, so a null product yields the text "null" for name, id
        // and image. The third argument is true only when category equals "is_variant".
        return NetworkRequest.TransferItem(
            product?.name.toString(),
            product?.id.toString(),
            product?.category == "is_variant",
            qty,
            product?.image.toString()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Receives the accepted item once per successful done press, just before the sheet dismisses.
     */
    interface SelectedQuntityListner{
        fun onSelectedQuntity(transferItem: NetworkRequest.TransferItem)
    }
}
