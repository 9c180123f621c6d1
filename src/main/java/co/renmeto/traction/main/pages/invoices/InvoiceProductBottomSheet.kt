/*
 * A bottom sheet for creating or editing one invoice line item: its name, quantity and unit price.
 * When an existing item is passed in, its fields are filled in and the name and price are locked,
 * so only the quantity can change. Two text-change streams drive the form: one merges all three
 * fields to enable Done, and the other combines price and quantity to show a running total and
 * hold the quantity within the stock count. Done builds a new TractionInvoiceItems, passes it to
 * onConfirmButtonClick and closes the sheet, and onDestroyView ends both streams.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import co.renmeto.data.room.objects.TractionInvoiceItems
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import co.renmeto.traction.utils.Utils
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.subscriptions.CompositeSubscription

class InvoiceProductBottomSheet(private val invoiceItem: TractionInvoiceItems? = null) :
    BaseBottomSheetDialog() {
    /**
     * Null when no item was given or the item has no stock count; then the stock label stays
     * hidden and the quantity is never capped.
     */
    private val itemInStock = invoiceItem?.qtyInStock
    /**
     * Holds both stream subscriptions so onDestroyView can end them in one call.
     */
    private val compositeSub = CompositeSubscription()


    /**
     * The caller sets this before showing the sheet; it is invoked only from Done, and if it is
     * null the built item is dropped but the sheet still closes.
     */
    var onConfirmButtonClick: ((TractionInvoiceItems) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_invoice_product_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        invoiceItem?.let {
            requireView().findViewById<EditText>(R.id.et_item_name).setText(it.name.capitalize())
            requireView().findViewById<EditText>(R.id.et_item_qty)
                .setText(it.quantity.toString())
            requireView().findViewById<EditText>(R.id.et_unit_price)
                .setText(it.unit_price.toString())

            // Turning off focus makes name and price read-only for an existing item, so an edit
            // can only change the quantity.
            requireView().findViewById<EditText>(R.id.et_item_name).isFocusable = false
            requireView().findViewById<EditText>(R.id.et_unit_price).isFocusable = false
        }

        itemInStock?.let {
            requireView().findViewById<TextView>(R.id.tv_qty_in_stock)
                .setText("%d in stock".format(it))
            requireView().findViewById<TextView>(R.id.tv_qty_in_stock).show()
        }

        val itemNameTS = RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_item_name))
        val itemPriceTS = RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_unit_price))

        // RxBinding's textChanges emits each field's current text on subscribe, so the button
        // state is set once right away; every emission re-reads all three views rather than using
        // the emitted text.
        compositeSub.add(
            Observable.merge(
                itemNameTS,
                itemPriceTS,
                RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_item_qty))
            )
                .subscribe {
                    // Done is enabled only when all three fields are non-empty, the price is a
                    // number and the quantity is above zero.
                    requireView().findViewById<MaterialButton>(R.id.btn_done).isEnabled =
                        requireView().findViewById<EditText>(R.id.et_item_name).text.isNotEmpty() &&
                                requireView().findViewById<EditText>(R.id.et_unit_price).text.toString().toDoubleOrNull() != null &&
                                requireView().findViewById<EditText>(R.id.et_item_qty).text.isNotEmpty() &&
                                requireView().findViewById<EditText>(R.id.et_item_qty).text.toString()
                                    .toInt() > 0
                }
        )

        // Calculate total
        val priceTS = RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_unit_price))
        val qtyTS = RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_item_qty))

        compositeSub.add(
            Observable.combineLatest<CharSequence, CharSequence, MutableList<CharSequence>>(
                priceTS,
                qtyTS
            ) { t1, t2 ->
                listOf(t1, t2).toMutableList()
            }.subscribe {
                // An empty or non-numeric price counts as 0.0, so the total shows zero instead of
                // the stream failing.
                val price = if (it[0].isNotEmpty()) it[0].toString().toDoubleOrNull() ?: 0.0 else 0.0
                val qty = if (it[1].isNotEmpty()) it[1].toString().toInt() else 0

                // Check if qty is greater than quantity in stock
                itemInStock?.let {
                    // For example, with 5 in stock and 8 typed, a message is shown and the field
                    // is set back to "5", which emits on the quantity stream again.
                    if (qty > it) {
                        context?.message("Quantity cannot be greater than $it")
                        requireView().findViewById<EditText>(R.id.et_item_qty)
                            .setText(it.toString())
                    }
                }

                // The total is price times quantity in currency format, e.g. 2.5 × 4 gives 10.0.
                val total = (price * qty).toCurrencyAmount()

                requireView().findViewById<TextView>(R.id.tv_total)
                    .setText("Total: %s".format(total))
                requireView().findViewById<TextView>(R.id.tv_total).show()
            }
        )


        // Bind the views
        requireView().findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_done).setOnClickListener {
            // This local name hides the property, which is why the stock count is read through
            // this.invoiceItem; an edited item keeps its id so the caller can match it, and a new
            // one gets an id from Utils.getFormattedUUID.
            val invoiceItem = TractionInvoiceItems(
                id = invoiceItem?.id ?: Utils.getFormattedUUID(),
                name = requireView().findViewById<EditText>(R.id.et_item_name).text.toString(),
                quantity = requireView().findViewById<EditText>(R.id.et_item_qty).text.toString()
                    .toInt(),
                unit_price = requireView().findViewById<EditText>(R.id.et_unit_price)
                    .text.toString()
                    .toDouble(),
                qtyInStock = this.invoiceItem?.qtyInStock
            )
            // The callback runs before dismiss, while the sheet and its views still exist.
            onConfirmButtonClick?.invoke(invoiceItem)
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Unsubscribing before super stops stream callbacks from calling requireView after the
        // view is destroyed.
        compositeSub.unsubscribe()
        super.onDestroyView()
    }
}
