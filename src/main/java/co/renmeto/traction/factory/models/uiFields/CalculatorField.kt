package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_calculator.view.*

/**
 * Clickable calculator item field.
 *
 * [label] - Optional string for the top label
 * [tag] - An identifier string for the field
 * [drawable] - An optional drawable for the top label. Note that if null, the [label] is used.
 */

data class CalculatorField(
    var label: String = "",
    var tag: String = "",
    var drawable: Int? = null
) : UIField(R.layout.item_calculator) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The drawable wins over the label: when set, the text is cleared so only the icon shows.
        if (drawable != null) {
            itemView.tv_label.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable!!, 0, 0, 0)
            itemView.tv_label.text = ""
        } else {
            itemView.tv_label.text = label
            // Clears any icon an earlier bind left on this view, so the label shows alone.
            itemView.tv_label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    // Nothing is entered here, so validation always passes.
    override fun hasValidData() = true

}
