/*
 * A read-only row that shows a hint and the text with each word capitalized. It never counts as
 * valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_textview.view.*

data class InputTextView(
    var hint: String,
    var text: String = ""
) : UIField(R.layout.item_textview) {
    override fun getValue() = text

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            // "red apple" becomes "Red Apple". Splitting on single spaces keeps repeated spaces as
            // they are.
            itemValue.text = text
                .split(" ")
                .map { it.capitalize() }
                .joinToString(" ")
            itemHint.text = hint
        }
    }

    override fun hasValidData(): Boolean = false
}
