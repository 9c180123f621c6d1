/*
 * Describes a form row styled like a spinner but backed by a plain text view. bind shows the label
 * and either the text or the hint, and passes row clicks to the listener. hasValidData and
 * getValue both read the mutable text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class SpinnerLikeTextViewField(
        val label: String,
        val hint: String,
        var text: String = "",
        val required: Boolean = false
) : UIField(
        R.layout.item_spinner_like_text_view
) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvLabel).text = label
        // An empty text shows the hint instead, so an unset field still displays something.
        val textToDisplay = if (text.isNotEmpty()) text else hint
        itemView.findViewById<TextView>(R.id.tvText).text = textToDisplay

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        // Optional fields always pass. Required fields pass only with non-empty text, so
        // whitespace-only text counts as valid.
        return if (required) {
            text.isNotEmpty()
        } else {
            true
        }
    }

    override fun getValue(): Any? {
        return text
    }

}
