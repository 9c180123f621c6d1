/*
 * Shows one header line of text whose size, colour, gravity, caps, typeface, background and
 * margins come from the field's properties. bind resolves the colour and dimension resource ids
 * into real colours and pixels before applying them to the header TextView. A click anywhere on
 * the row reports this field, and getValue returns the displayed text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TitleField(
    var text: String,
    var textSize: Float = 14f,
    var textColor: Int = R.color.grey_9b,
    var gravity: Int = Gravity.START,
    var backgroundColor: Int = android.R.color.transparent,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.BOLD,
    var isCaps: Boolean = false,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0,
    val scalableTextSize: Int = R.dimen._0dp
) : UIField(layout = R.layout.item_title) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // R.dimen._0dp acts as a "not set" marker here. Any other dimen is resolved to pixels and
        // applied as COMPLEX_UNIT_PX, so the size is not scaled a second time. Otherwise the float
        // is used in sp, so the default 14f gives 14sp.
        if (scalableTextSize != R.dimen._0dp){
            itemView.findViewById<TextView>(R.id.header).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
        } else {
            itemView.findViewById<TextView>(R.id.header).textSize = textSize
        }
        itemView.findViewById<TextView>(R.id.header).text = text
        itemView.findViewById<TextView>(R.id.header).gravity = gravity
        itemView.findViewById<TextView>(R.id.header).isAllCaps = isCaps
        itemView.findViewById<TextView>(R.id.header).typeface = applyTypeFace(itemView.context, typeface.fontPath)
        // textColor and backgroundColor hold colour resource ids, not colour ints, so each has to
        // be resolved through the context first.
        itemView.findViewById<TextView>(R.id.header).setTextColor(
            ContextCompat.getColor(
                itemView.findViewById<TextView>(R.id.header).context,
                textColor
            )
        )
        itemView.findViewById<TextView>(R.id.header).setBackgroundColor(itemView.context.color(backgroundColor))
        // The listener is set on the whole row, not only the header text.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
        // Margin resource ids are resolved to pixels and then truncated by toInt. The horizontal
        // value is used for both left and right, and the vertical value for both top and bottom.
        val marginHorPx = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVertPx = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.findViewById<TextView>(R.id.header).setMargin(marginHorPx, marginVertPx, marginHorPx, marginVertPx)
    }

    override fun hasValidData(): Boolean {
        return true
    }

    /**
     * The returned value is the current text, not a copy of what the TextView shows.
     */
    override fun getValue(): Any {
        return text
    }
}
