/*
 * Shows one discount choice as a radio button. Tapping the row reports the choice to the listener,
 * which decides what to select.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.RadioButton
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class POSDiscountField(var label: String, var checked: Boolean? = false) :
    UIField(R.layout.item_discount_radio_button) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Every label except "+" is treated as a percentage, so "10" shows as "10%".
        val lbl = if (label == "+") label else "$label%"
        itemView.findViewById<RadioButton>(R.id.item_radio).text = lbl
        // A null checked throws here, even though the property type allows null.
        itemView.findViewById<RadioButton>(R.id.item_radio).isChecked = checked!!
        itemView.setOnClickListener {
            // A tap unchecks the button and sends the raw label, such as "10" without "%". The
            // checked property is not changed here.
            itemView.findViewById<RadioButton>(R.id.item_radio).isChecked =
                false
            factoryEventListener?.onItemClicked(
                this@POSDiscountField,
                label
            )
        }
    }

    override fun hasValidData(): Boolean = true
}
