/*
 * Represents one invoice line item. bind renders its name, an image or initial placeholder, a
 * unit-cost line and the line total, and sends remove and row taps to the listener. getValue
 * rebuilds a TractionInvoiceItems from the edited name, price and quantity, and keeps id and stock
 * from dataSource, which therefore has to hold a TractionInvoiceItems.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.renmeto.data.room.objects.TractionInvoiceItems
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView

data class InvoiceProductField(
    var name: String,
    var quantity: Int = 0,
    var amount: Double = 0.0,
    var imageUrl: String = "",
    var show_remove: Boolean = true
) : UIField(R.layout.item_invoice_item) {

    /**
     * The cast throws an exception if dataSource is null or of another type.
     */
    override fun getValue(): Any {
        return TractionInvoiceItems(
            id = (dataSource as TractionInvoiceItems).id,
            name = name,
            unit_price = amount,
            quantity = quantity,
            qtyInStock = ((dataSource) as TractionInvoiceItems).qtyInStock
        )
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Each space-separated word is capitalised, so "red apple" shows as "Red Apple".
        itemView.findViewById<TextView>(R.id.invoice_new_item_name).text =
            name.split(" ").map { s -> s.capitalize() }.joinToString(separator = " ")
        // take(1) yields an empty string when name is empty.
        Utils.loadImage(
            itemView.context, itemView.findViewById<LinearLayoutCompat>(R.id.placeholder),
            itemView.findViewById<TextView>(R.id.placeholder_txt),
            itemView.findViewById<CircleImageView>(R.id.product_image),
            imageUrl,
            name.capitalize().take(1)
        )
        itemView.findViewById<TextView>(R.id.invoice_new_item_cost).text =
            "$quantity X ${amount.toCurrencyAmount()} each"
        // The line total is unit price times quantity: 3 items at 2.50 give 7.50.
        itemView.findViewById<TextView>(R.id.invoice_new_item_amount).text =
            "${(amount.times(quantity)).toCurrencyAmount()}"
        itemView.findViewById<ImageView>(R.id.remove_invoice).visibility =
            if (show_remove) View.VISIBLE else View.GONE
        // Both taps send this field with the tapped view's id, so the two taps can be told apart
        // by that id.
        itemView.findViewById<ImageView>(R.id.remove_invoice).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
