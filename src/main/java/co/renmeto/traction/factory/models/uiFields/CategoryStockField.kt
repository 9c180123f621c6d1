/*
 * Binds one category row. It shows the name in title case, the product count with a plural form,
 * and a checkbox. When the user toggles the box, the new state is stored on the field and reported
 * to the listener under the field's key. Bind first clears the checkbox's old listener, then
 * attaches the new one, then applies the stored state.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class CategoryStockField(
    var name: String,
    var count: Int,
    var showCheckBox: Boolean = false,
    var isChecked: Boolean = false,
) : UIField(
    layout = R.layout.item_stock_item
) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_all_categories)
            .text = name.split(" ").map {
                it.capitalize()
            }.joinToString(" ")

        itemView.findViewById<TextView>(R.id.tvSubtritle)
            .text = itemView.context.resources.getQuantityString(R.plurals.numberOfProducts,count, count)

        itemView.findViewById<AppCompatCheckBox>(R.id.cb_all_categories)
            .setOnCheckedChangeListener(null)

        itemView.findViewById<AppCompatCheckBox>(R.id.cb_all_categories)
            .setOnCheckedChangeListener { _, b ->
                isChecked = b
                factoryEventListener?.onActionFieldClicked(key,b)
            }


        itemView.findViewById<AppCompatCheckBox>(R.id.cb_all_categories)
            .isChecked = isChecked

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
