/*
 * Binds a store row with a title-cased name, an optional subtext line and a check box whose state
 * lives in isChecked. Toggles are reported through the listener with the field's key, and
 * getStoreNameAndId turns the bound dataSource back into an id and name pair.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class CategoryMainField(
    var name: String,
    var subtext: String,
    var showCheckBox: Boolean = false,
    var isChecked: Boolean = false,
    var isShowImage: Boolean = true
) : UIField(layout = R.layout.item_category_main) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Splits on single spaces and capitalizes the first letter of each word, so "green tea"
        // shows as "Green Tea".
        itemView.findViewById<TextView>(R.id.invoice_new_item_name).text = name.split(" ")
            .map { it.capitalize() }
            .joinToString(" ")
        // An empty subtext hides the line, so no blank gap is left in the row.
        if (subtext.isNotEmpty())
            itemView.findViewById<TextView>(R.id.invoice_new_item_cost).apply { text = subtext; show() }
        else
            itemView.findViewById<TextView>(R.id.invoice_new_item_cost).hide()

        itemView.findViewById<AppCompatCheckBox>(R.id.cb_in_category).show()

        itemView.findViewById<AppCompatCheckBox>(R.id.cb_in_category)
            .setOnCheckedChangeListener(null)
        itemView.findViewById<AppCompatCheckBox>(R.id.cb_in_category)
            .setOnCheckedChangeListener { _, b ->
                isChecked = b
                factoryEventListener?.onActionFieldClicked(key, b)
            }
        // This runs after the new listener is attached, so if the box's state changes here, that
        // listener is called.
        itemView.findViewById<AppCompatCheckBox>(R.id.cb_in_category)
            .setChecked(isChecked)
    }

    /**
     * Throws ClassCastException unless dataSource is a TractionBusinessStore.
     */
    fun getStoreNameAndId(): SharedResponse.NameAndId = (dataSource as TractionBusinessStore).let {
        SharedResponse.NameAndId(it._id, it.name)
    }
}
