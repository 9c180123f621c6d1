/*
 * Shows one point-of-sale line item in a row and turns it back into sale data. bind fills the row,
 * then keeps quantity in step with the quantity box through a text watcher. The watcher listens
 * only while the box has focus, and it is kept in a view tag so the next bind on the same row can
 * detach it. Plus and minus taps go to the listener with the button's view id, and getValue reads
 * name, quantity and price back out, or the sale's item list in quick sale mode.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_pos_field.view.*

data class POSItemField(
        var name: String,
        var quantity: Int = 1,
        var price: Double = 0.0,
        val unitPrice: Double = price,
        var isCounting: Boolean = false,
        var isQuickSale: Boolean = false
) : UIField(R.layout.item_pos_field) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A name of the form "main|sub" is shown on two lines
        if (name.contains("|")) {
            // Only the first and last pieces are used: "Rice|5kg" gives "Rice" and "5kg", while
            // "a|b|c" shows "a" and "c" and drops "b".
            name.split("|").apply {
                itemView.tv_name.text = this.first().trim().capitalize()
                itemView.tv_sub_name.text = this.last().trim().capitalize()
            }
            itemView.tv_sub_name.show()
        } else {
            itemView.tv_name.text = name
            itemView.tv_sub_name.hide()
        }

        (itemView.et_quantity.getTag(R.id.et_quantity) as? TextWatcher)?.let {
            itemView.et_quantity.removeTextChangedListener(it)
        }

        // In counting mode the amount column shows the quantity, and the box is fixed at 1 and
        // cannot take focus.
        if (isCounting) {
            itemView.tv_amount.text = "$quantity"
            itemView.et_quantity.setText("1")
            itemView.et_quantity.isFocusable = false
        } else {
            itemView.tv_amount.text = price.toCurrencyAmount()
            itemView.et_quantity.setText(quantity.toString())
        }

        // Quick sale rows are read-only, with no focus on the box and no plus or minus buttons.
        if (isQuickSale) {
            itemView.et_quantity.isFocusable = false
            itemView.et_quantity.isFocusableInTouchMode = false
            itemView.ib_increase_qty.visibility = View.GONE
            itemView.ib_reduce_qty.visibility = View.GONE
        } else {
            itemView.et_quantity.isFocusable = !isCounting
            itemView.et_quantity.isFocusableInTouchMode = !isCounting
            itemView.ib_increase_qty.visibility = View.VISIBLE
            itemView.ib_reduce_qty.visibility = View.VISIBLE
        }

        // Updates the quantity while the quantity field is being edited
        val textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Clearing the box leaves quantity at its last value, so quantity is only updated
                // once a digit is typed.
                if (s!!.isEmpty()) return
                quantity = s.toString().toInt()
                factoryEventListener?.onActionFieldClicked(key, true)
            }
        }
        itemView.et_quantity.setTag(R.id.et_quantity, textWatcher)
        // If the box already has focus, the focus listener will not fire for it, so the watcher is
        // attached here.
        if (itemView.et_quantity.hasFocus()) {
            itemView.et_quantity.addTextChangedListener(textWatcher)
        }

        itemView.et_quantity.setOnFocusChangeListener { _, hasFocus ->
            val editText = itemView.et_quantity
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher)
                // Moves the cursor to the end of the current number.
                editText.setSelection(editText.length())
            } else {
                editText.removeTextChangedListener(textWatcher)
            }
        }

        itemView.ib_increase_qty.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

        itemView.ib_reduce_qty.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }

    // unitPrice defaults to the price given at construction, so later changes to price do not
    // alter it.
    fun itemUnitPrice(): Double {
        return unitPrice
    }

    override fun getValue(): Any? {
        if (!isQuickSale) {
            (dataSource as TractionProducts).apply {
                return SharedResponse.SalesItem(
                        _id = this.id,
                        name = this@POSItemField.name,
                        quantity = this@POSItemField.quantity,
                        price = this@POSItemField.price
                )
            }
        }
        return (dataSource as NetworkRequest.CreateSale).items
    }
}
