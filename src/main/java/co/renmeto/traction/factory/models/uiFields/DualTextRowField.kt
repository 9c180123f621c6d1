/*
 * Binds two text views that share one style, from the item_dual_text_row layout:
 * tv_registeration_date shows subText1 and tv_completion_date shows subText2. bind styles each
 * view in its own mirrored block, using the same size, alignment, caps, font and color properties.
 * It then hooks one row-level click to the optional FactoryEventListener and sets margins on the
 * whole row. getValue returns only subText1.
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
 * The defaults here are BOLD at 12f. Colors, margins and scalableTextSize are resource ids that
 * are resolved during bind.
 */
data class DualTextRowField(
        var subText1: String,
        var subText2: String,
        var textSize: Float = 12f,
        var textColor: Int = R.color.black_333,
        var gravity: Int = Gravity.START,
        var backgroundColor: Int = android.R.color.transparent,
        var typeface: TractionTypefaceEnum = TractionTypefaceEnum.BOLD,
        var isCaps: Boolean = false,
        var marginHorizontal: Int = R.dimen.margin_0,
        var marginVertical: Int = R.dimen.margin_0,
        val scalableTextSize: Int = R.dimen._0dp
) : UIField(R.layout.item_dual_text_row) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val context = itemView.context
        // If scalableTextSize is not the R.dimen._0dp sentinel, getDimension gives pixels, hence
        // COMPLEX_UNIT_PX. Otherwise textSize is applied as sp, so 12f becomes 12sp.
        if (scalableTextSize != R.dimen._0dp)
            itemView.findViewById<TextView>(R.id.tv_registeration_date)
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(scalableTextSize))
        else
            itemView.findViewById<TextView>(R.id.tv_registeration_date).textSize = textSize
        itemView.findViewById<TextView>(R.id.tv_registeration_date).text = subText1
        itemView.findViewById<TextView>(R.id.tv_registeration_date).gravity = gravity
        itemView.findViewById<TextView>(R.id.tv_registeration_date).isAllCaps = isCaps
        itemView.findViewById<TextView>(R.id.tv_registeration_date).typeface =
                itemView.context.applyTypeFace(typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_registeration_date).setTextColor(
                ContextCompat.getColor(
                        itemView.findViewById<TextView>(R.id.tv_registeration_date).context,
                        textColor
                )
        )
        itemView.findViewById<TextView>(R.id.tv_registeration_date)
                .setBackgroundColor(itemView.context.color(backgroundColor))

        // This block repeats the first block's styling for the second view. A change to either
        // block must be copied to the other, or the two views will look different.
        if (scalableTextSize != R.dimen._0dp)
            itemView.findViewById<TextView>(R.id.tv_completion_date)
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(scalableTextSize))
        else
            itemView.findViewById<TextView>(R.id.tv_completion_date).textSize = textSize
        itemView.findViewById<TextView>(R.id.tv_completion_date).text = subText2
        itemView.findViewById<TextView>(R.id.tv_completion_date).gravity = gravity
        itemView.findViewById<TextView>(R.id.tv_completion_date).isAllCaps = isCaps
        itemView.findViewById<TextView>(R.id.tv_completion_date).typeface =
                itemView.context.applyTypeFace(typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_completion_date).setTextColor(
                ContextCompat.getColor(
                        itemView.findViewById<TextView>(R.id.tv_completion_date).context,
                        textColor
                )
        )
        itemView.findViewById<TextView>(R.id.tv_completion_date)
                .setBackgroundColor(itemView.context.color(backgroundColor))

        // Only the row as a whole is clickable, so the listener gets the field with no view id.
        // Setting it on every bind replaces the listener left from a recycled row.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

        // The margin is applied to itemView itself rather than to a child, so it offsets the whole
        // row. toInt truncates fractional pixels, so 8.5px becomes 8px.
        val mHorizontal = context.resources.getDimension(marginHorizontal).toInt()
        val mVertical = context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(mHorizontal, mVertical, mHorizontal, mVertical)
    }

    /**
     * subText2 is never reported as a value. hasValidData always returns true because nothing here
     * accepts input.
     */
    override fun getValue(): Any  = subText1
    override fun hasValidData(): Boolean = true
}
