/*
 * Shows a wide outlined button whose label, text colour and stroke colour come from this object.
 * It reports each tap to the FactoryEventListener as a click on the field itself. It always counts
 * as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton

class OutlinedButtonField(var label: String, var txt_color: Int = R.color.textcolorPrimary) :
    UIField(R.layout.item_btn_transparent_wide) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).text = label
        itemView.findViewById<MaterialButton>(R.id.btn_action_field)
            .setTextColor(itemView.context.color(txt_color))
        // The stroke uses the same colour resource as the text, so one value styles both.
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).setStrokeColorResource(txt_color)
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean = true
}
