/*
 * Describes a list item with two plain labels side by side, using the item_dual_title_label
 * layout. bind copies leftLabel and rightLabel unchanged into their TextViews, and hasValidData
 * always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.R.id as ViewIds
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * Neither label has a default value, so every caller must supply both.
 */
data class DualTitleLabelField(
    var leftLabel: String,
    var rightLabel: String
) : UIField(layout = R.layout.item_dual_title_label) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(ViewIds.tv_left_label).text = leftLabel
        itemView.findViewById<TextView>(ViewIds.tv_right_label).text =rightLabel
    }

    override fun hasValidData(): Boolean = true
}
