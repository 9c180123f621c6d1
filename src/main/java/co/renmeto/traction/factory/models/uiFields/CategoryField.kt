/*
 * Shows a tappable row with a label and a selected category name. bind colours and fills both
 * texts, optionally hides the chevron and forwards clicks to the listener. getValue exposes
 * categoryName, and hasValidData checks it against the required flag or a custom validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_category.view.*

data class CategoryField(
    var name: String = "",
    var categoryName: String = "",
    var required: Boolean = false,
    var hideChevron: Boolean = false,
    var validation: (() -> Boolean)? = null,
    var labelColor: Int = R.color.black,
    var rightTextColor: Int = R.color.colorPrimary
) : UIField(R.layout.item_category) {

    override fun getValue(): Any {
        return categoryName
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.category_title.text = name
        // labelColor and rightTextColor hold colour resource ids, resolved through the view's
        // context.
        itemView.category_title.setTextColor(itemView.context.color(labelColor))
        itemView.category_name.setTextColor(itemView.context.color(rightTextColor))
        itemView.category_name.text = if (categoryName.isNotEmpty()) categoryName.capitalize() else ""

        if (hideChevron) {
            itemView.iv_right_chevron.hide()
        }
        // The listener receives this field object, not the clicked view.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }

    // With no validation set, required=true and categoryName "  " gives false, while
    // required=false always gives true.
    override fun hasValidData(): Boolean {
        // a custom validation, when set, takes precedence over the required check
        return validation?.invoke() ?: !(required && categoryName.isBlank())
    }
}
