/*
 * Shows a label next to link text that is underlined along its whole length. bind only fills the
 * two text views and adds no click handling, and the field always counts as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_text_with_link.view.*

data class LabelWithLinkField (
        val label: String,
        val link: String
) : UIField(layout = R.layout.item_text_with_link) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tv_label.text = label
        val spannableString = SpannableString(link)
        // The span runs from 0 to length, so an empty link gets a zero-length span and shows
        // nothing.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        itemView.tv_link.text = spannableString

    }

    override fun hasValidData(): Boolean  = true
}
