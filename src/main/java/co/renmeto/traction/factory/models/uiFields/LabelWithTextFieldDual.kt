/*
 * Holds two label-and-text pairs and binds each pair's strings and text color into the views of
 * its layout. Validation always passes, and the reported value is the first text only.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_label_with_text_field_dual.view.*

data class LabelWithTextFieldDual(
    var label: String,
    var text: String,
    var textColor: Int = R.color.black,
    var label2: String,
    var text2: String,
    var textColor2: Int = R.color.black
) : UIField(R.layout.item_label_with_text_field_dual) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tv_label.text = label
        itemView.tv_text.text = text
        // textColor is a color resource id, not a color value, so it is resolved through the
        // context before use; both pairs default to R.color.black.
        itemView.tv_text.setTextColor(itemView.context.color(textColor))
        itemView.tv_label_2.text = label2
        itemView.tv_text_2.text = text2
        itemView.tv_text_2.setTextColor(itemView.context.color(textColor2))
    }

    override fun hasValidData() = true

    // Only text is returned; text2 and both labels are never reported.
    override fun getValue(): Any {
        return text
    }
}
