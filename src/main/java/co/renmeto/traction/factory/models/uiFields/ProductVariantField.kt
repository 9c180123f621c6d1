/*
 * Shows a product variant as a row with its name, price and stock count, and turns the count red
 * when stock is below reorderLevel. getValue returns the dataSource typed as
 * TractionProductVariants. Both the chevron and the whole row report clicks through onItemClicked
 * with this field and the clicked view's id, so the listener can tell the two targets apart.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import androidx.core.content.ContextCompat

import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_invoice_item.view.*

data class ProductVariantField(
    var name: String,
    var quantity: Int = 0,
    var price: Double = 0.0,
    var reorderLevel: Int = 0
) : UIField(layout = R.layout.item_invoice_item) {
    override fun hasValidData(): Boolean {
        return true
    }


    override fun getValue(): Any? {
        // The cast succeeds only when dataSource is null or a TractionProductVariants, and
        // anything else throws ClassCastException.
        return this.dataSource as TractionProductVariants?
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.invoice_new_item_name.text = name.capitalize()
        itemView.invoice_new_item_cost.text = price.toCurrencyAmount()
        itemView.invoice_new_item_amount.text = "$quantity In stock"

        // The comparison is strict: quantity 5 with reorderLevel 5 stays black, while 4 turns red.
        if (quantity < reorderLevel)
            itemView.invoice_new_item_amount.setTextColor(itemView.context.color(R.color.log_out_red))
        else
            itemView.invoice_new_item_amount.setTextColor(itemView.context.color(R.color.black))
        // The remove_invoice view shows a chevron icon here.
        itemView.remove_invoice.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_chevron_right_black_24dp
            )
        )

        itemView.remove_invoice.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }


}
