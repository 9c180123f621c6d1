/*
 * Describes a tappable "add item" row on an invoice that shows a label and reports clicks to the
 * listener; ItemsTypes holds string keys for the item and milestone kinds.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class InvoiceAddItemField(
    var text: String = "",
    var variantSize:Int ?= null
):UIField(layout = R.layout.item_invoice_add_new_item){
    override fun hasValidData(): Boolean {
        // A null variantSize counts as 1 and passes; only an explicit size of zero or less fails.
        return  (variantSize?:1 > 0)
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.invoice_add_item_text).text=text
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }

    object ItemsTypes{
        const val Item="Item"
        const val MileStone="MileStone"
    }
}
