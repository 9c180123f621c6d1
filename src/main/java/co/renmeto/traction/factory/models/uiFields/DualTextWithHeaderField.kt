/*
 * Describes a two-column list item in which each column shows a header above a text, using the
 * item_dual_text_with_header layout. bind writes each header unchanged and each text after
 * capitalize. It colours the two texts from colour resource ids that default to textTitleColor.
 * hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.R.id as ViewIds
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DualTextWithHeaderField(
    var leftText : String = "",
    var leftHeader: String = "",
    var rightText : String = "",
    var rightHeader: String = "",
    var rightTextColor: Int = R.color.textTitleColor,
    var leftTextColor: Int = R.color.textTitleColor
    ) : UIField(layout = R.layout.item_dual_text_with_header) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(ViewIds.tv_left_header).text = leftHeader
        // The left text goes into the view with id invoice_terms_text and the right text into
        // invoice_terms_due_date. Each of those views is looked up again by id for its colour
        // call.
        itemView.findViewById<TextView>(ViewIds.invoice_terms_text).text = leftText.capitalize()
        // leftTextColor is a colour resource id, resolved through the color extension on the
        // context before it is applied.
        itemView.findViewById<TextView>(ViewIds.invoice_terms_text).setTextColor(itemView.context.color(leftTextColor))

        itemView.findViewById<TextView>(ViewIds.tv_right_header).text = rightHeader
        itemView.findViewById<TextView>(ViewIds.invoice_terms_due_date).text =
            rightText.capitalize()
        itemView.findViewById<TextView>(ViewIds.invoice_terms_due_date)
            .setTextColor(itemView.context.color(rightTextColor))
    }

    override fun hasValidData(): Boolean=true

}
