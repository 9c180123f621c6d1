package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_header.view.*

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
data class HeaderField(var text: String, var textSize: String? = null, val textColor: Int? = null, val background: Int? = R.color.header_grey_bg) : UIField(R.layout.item_header) {
    override fun hasValidData() = true
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // textSize is kept as a string and parsed on every bind. The value is in sp, so "16" gives
        // 16sp. Non-numeric text throws NumberFormatException.
        if (textSize != null)
            itemView.header.textSize = textSize!!.toFloat()

        itemView.header.text = text

        // When background, textSize or textColor is null, the view keeps whatever it last had. The
        // default background is a color resource loaded as a drawable.
        if (background != null)
            itemView.header.background = ContextCompat.getDrawable(itemView.context, background)

        if (textColor != null)
            itemView.header.setTextColor(itemView.context.color(textColor))

    }



}
