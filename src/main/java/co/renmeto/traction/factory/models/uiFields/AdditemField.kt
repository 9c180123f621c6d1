/*
 * Binds a tappable add-item row: bind writes `text` into the label, and a tap anywhere on the row
 * reports this field to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class AdditemField(
    var text: String = "",
    var variantSize: Int? = null,
) : UIField(
    layout = R.layout.item_invoice_add_new_item
) {

    override fun hasValidData(): Boolean {
        // A null `variantSize` is valid; otherwise it must be at least 1, so 0 fails.
        return variantSize == null || variantSize!! > 0
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.invoice_add_item_text).let {
            it.text = text
        }
        // With a null listener the handler is still set, but a tap does nothing.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

    }

    object ItemsTypes {
        const val Item = "Item"
        const val MileStone = "MileStone"
    }
}
