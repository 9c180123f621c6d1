package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_header_new.view.*

/**
 * Model that encapsulates data for a simple headere TextView RecyclerView item
 * Data in this model will be bound into corresponding textview
 *
 *
 * @property text header text
 * @property background an optional background color integer
 *
 * @constructor Creates the model
 */
data class HeaderFieldNew(var text: String, var textSize: String? = null, val textColor: Int? = null, val background: Int? = R.color.header_grey_bg) : UIField(R.layout.item_header_new) {
    override fun hasValidData() = true
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // textSize is parsed from a string into sp, so "18" gives 18sp. When it is null, the
        // layout's or the recycled view's size stays.
        if (textSize != null)
            itemView.header.textSize = textSize!!.toFloat()

        itemView.header.text = text

        // When textColor is null, the header keeps its current color.
        if (textColor != null)
            itemView.header.setTextColor(itemView.context.color(textColor))

    }



}
