/*
 * Shows a fixed label and text pair in a row; it has no click handling and is always valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DashHorizontalTextField(
    var label: String = "",
    var text: String = ""
) : UIField(R.layout.item_dashed_horizontal_text_label) {

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        itemView.findViewById<TextView>(R.id.tvLabel).text = label
        itemView.findViewById<TextView>(R.id.tvText).text = text
    }

    /**
     * Always true, because the field only displays text and takes no input.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
