/*
 * Binds a two-part text row from the item_dual_text layout. bind applies size, text, alignment,
 * caps, font, colors and margins to the tv_text view, while the tvClick view gets only its text
 * and its own click handler. Clicks are sent to the optional FactoryEventListener, and getValue
 * returns the main text.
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

/**
 * Colors, margins and scalableTextSize hold resource ids that are resolved during bind. Leaving
 * scalableTextSize at R.dimen._0dp selects the fixed textSize instead.
 */
data class DualTextField(
    var text: String,
    var textClickText: String,
    var textSize: Float = 14f,
    var textColor: Int = R.color.black_333,
    var gravity: Int = Gravity.START,
    var backgroundColor: Int = android.R.color.transparent,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var isCaps: Boolean = false,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0,
    val scalableTextSize: Int = R.dimen._0dp
) : UIField(R.layout.item_dual_text) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val context = itemView.context
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // twice. Otherwise the textSize setter reads the float as sp, so 14f becomes 14sp.
        if (scalableTextSize != R.dimen._0dp)
            itemView.findViewById<TextView>(R.id.tv_text)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(scalableTextSize))
        else
            itemView.findViewById<TextView>(R.id.tv_text).textSize = textSize
        itemView.findViewById<TextView>(R.id.tv_text).text = text
        itemView.findViewById<TextView>(R.id.tvClick).text = textClickText
        itemView.findViewById<TextView>(R.id.tv_text).gravity = gravity
        itemView.findViewById<TextView>(R.id.tv_text).isAllCaps = isCaps
        itemView.findViewById<TextView>(R.id.tv_text).typeface =
            itemView.context.applyTypeFace(typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_text).setTextColor(
            ContextCompat.getColor(
                itemView.findViewById<TextView>(R.id.tv_text).context,
                textColor
            )
        )
        itemView.findViewById<TextView>(R.id.tv_text).setBackgroundColor(itemView.context.color(backgroundColor))
        // Both listeners are set again on every bind, which replaces any left from a reused view.
        // A tap on tvClick also passes its view id, so the listener can tell it apart from a tap
        // elsewhere on the row.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
        itemView.findViewById<TextView>(R.id.tvClick).setOnClickListener{
            factoryEventListener?.onItemClicked(this, it.id)
        }
        // toInt truncates the float pixel value, so 12.6px becomes 12px. The horizontal value goes
        // on both sides, and the vertical value goes on top and bottom.
        val mHorizontal = context.resources.getDimension(marginHorizontal).toInt()
        val mVertical = context.resources.getDimension(marginVertical).toInt()
        itemView.findViewById<TextView>(R.id.tv_text)
            .setMargin(mHorizontal, mVertical, mHorizontal, mVertical)
    }

    /**
     * hasValidData always returns true because the field only displays text and takes no input.
     */
    override fun getValue(): Any  = text
    override fun hasValidData(): Boolean = true
}
