/*
 * Shows a label and a value side by side in one row, both drawn in bold or both in the default
 * typeface depending on isBoldText. The row never blocks validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class RightLabelTextField(
    var isBoldText: Boolean = false,
    var labelText: String,
    var valueText: String,
) : UIField(layout = R.layout.item_end_label_value_text) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_label_text).text = labelText
        itemView.findViewById<TextView>(R.id.tv_value_text).text = valueText
        // The typeface is set to bold when bold is requested; otherwise it is set to the default
        // typeface.
        if(isBoldText) {
            itemView.findViewById<TextView>(R.id.tv_label_text).typeface = Typeface.DEFAULT_BOLD
            itemView.findViewById<TextView>(R.id.tv_value_text).typeface = Typeface.DEFAULT_BOLD
        } else {
            // Resetting to the default typeface matters when the same view was bound earlier with
            // isBoldText true, because otherwise both texts would stay bold.
            itemView.findViewById<TextView>(R.id.tv_label_text).typeface = Typeface.DEFAULT
            itemView.findViewById<TextView>(R.id.tv_value_text).typeface = Typeface.DEFAULT
        }
    }

    /**
     * Both texts are for display only, so the row always reports valid data.
     */
    override fun hasValidData(): Boolean = true

}
