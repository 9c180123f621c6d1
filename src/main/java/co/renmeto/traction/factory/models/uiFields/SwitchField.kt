/*
 * Binds a toggle row to a recycled item view: the label shows name and the toggle shows checked.
 * Each user toggle writes the new state back into checked and reports the field's key with that
 * state through the listener. Because the field keeps its own state, rebinding restores it.
 * hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatToggleButton

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class SwitchField(
    var name: String = "",
    var checked: Boolean = false
) : UIField(
    layout = R.layout.item_switch
) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Detach the old listener so restoring the checked state does not fire it
        itemView.findViewById<AppCompatToggleButton>(R.id.item_switch).setOnCheckedChangeListener(null)
        itemView.findViewById<TextView>(R.id.tv_switch_text).text = name
        itemView.findViewById<AppCompatToggleButton>(R.id.item_switch).isChecked = checked

        itemView.findViewById<AppCompatToggleButton>(R.id.item_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            checked = isChecked
            factoryEventListener?.onActionFieldClicked(key, checked)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
