/*
 * Shows one option as a checkbox that behaves like a radio button. After it is checked through the
 * UI, a tap can't uncheck it. The first check is stored in `checked` and reported to the listener
 * with the field's key. Validation always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener

data class RadioGroupField(
    var text: String,
    var checked: Boolean = false
) : co.renmeto.traction.factory.models.UIField(R.layout.item_radio_group) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The old listener is detached first, so setting `isChecked` below on a recycled view does
        // not fire a stale callback.
        itemView.findViewById<MaterialCheckBox>(R.id.cb_radio_group).setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialCheckBox>(R.id.cb_radio_group).text = text.capitalize()
        itemView.findViewById<MaterialCheckBox>(R.id.cb_radio_group).isChecked = checked
        itemView.findViewById<MaterialCheckBox>(R.id.cb_radio_group).setOnCheckedChangeListener { _, isChecked ->
            if (!checked && isChecked) {
                checked = isChecked
                factoryEventListener?.onActionFieldClicked(key, isChecked)
            } else {
                // A tap that would uncheck the box forces it back on. That re-check runs the
                // listener again with `checked` already true, so it lands here without changing
                // anything.
                itemView.findViewById<MaterialCheckBox>(R.id.cb_radio_group).isChecked = true
            }
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
