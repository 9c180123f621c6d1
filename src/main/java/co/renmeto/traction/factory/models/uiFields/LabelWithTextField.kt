/*
 * Shows a read-only label and value pair with its own margins and a text color given as a color
 * resource. bind displays the trimmed text, and getValue returns that same trimmed text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_label_with_text_field.view.*

data class LabelWithTextField(
        var label: String,
        var text: String,
        var textColor: Int = R.color.textTitleColor,
        var marginStart: Int = 0,
        var marginTop: Int = 0,
        var marginEnd: Int = 0,
        var marginBottom: Int = 0
) : UIField(layout = R.layout.item_label_with_text_field) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The qualified this is needed because the params have their own marginStart and
            // marginEnd, which would otherwise shadow the field's values.
            this.marginStart = this@LabelWithTextField.marginStart
            this.marginEnd = this@LabelWithTextField.marginEnd
            // The params name these bottomMargin and topMargin, so the unqualified names on the
            // right resolve to the field's properties.
            this.bottomMargin = marginBottom
            this.topMargin = marginTop
        }
        itemView.tv_label.text = label
        itemView.tv_text.text = text.trim()
        itemView.tv_text.setTextColor(itemView.context.color(textColor))
    }

    override fun getValue(): Any {
        return text.trim()
    }

    override fun hasValidData(): Boolean = true
}
