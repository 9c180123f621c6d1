/*
 * Holds one combo line for a product form, made of an item name and a quantity. It draws the line,
 * reports clicks on its buttons, and turns the line into a TractionProductComboItems for saving.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import androidx.core.view.isVisible

import co.renmeto.data.room.objects.TractionProductComboItems
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_product_combo_item.view.*

data class ComboItemField(
    var name: String = "",
    var quantity: Int = 1,
    var show_remove: Boolean = true,
    var required: Boolean = true,
    var validation: (() -> Boolean)? = null
): UIField(R.layout.item_product_combo_item) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // An empty name shows the placeholder; otherwise the first letter is upper-cased for
        // display only.
        itemView.select_combo_item.text = if (name.isEmpty()) "Select Item" else name.capitalize()
        itemView.et_combo_qty.text = "X $quantity"
        itemView.remove_combo_item.isVisible = show_remove
        itemView.remove_combo_item.setOnClickListener {
            // Both buttons report the same field, and the clicked view's id tells the listener
            // whether to remove the line or pick an item.
            factoryEventListener?.onItemClicked(this, it.id)
        }
        itemView.select_combo_item.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    override fun getValue(): Any {
        // dataSource must hold a String here, or this cast throws ClassCastException.
        return TractionProductComboItems(
            dataSource as String,
            name,
            quantity
        )
    }

    override fun hasValidData(): Boolean {
        // A supplied validation lambda alone decides the result. Without one, a required line
        // needs a non-blank name: "  " fails and "Rice" passes. Optional lines always pass.
        return validation?.invoke() ?: if (required) name.isNotBlank() else true
    }
}
