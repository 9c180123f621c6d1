/*
 * A list row model that fills a layout holding two TextViews, one text at each end, from its own
 * properties whenever bind is called with an inflated row view. bind sets each side's size, text,
 * typeface, color and background, routes row clicks to the listener, then applies margins.
 * Validation always passes, and getValue reports only the start text.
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
 * The color, dimen and margin properties hold resource ids rather than resolved values, and they
 * are resolved against the view's context on every bind.
 */
data class DualTextEndsField(
    var startMarginText: String,
    var endMarginText: String,
    var textSize: Float = 14f,
    var startTextColor: Int = R.color.grey_90,
    var endTextColor: Int = R.color.paused_yellow,
    var gravity: Int = Gravity.START,
    var backgroundColor: Int = android.R.color.transparent,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var isCaps: Boolean = false,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0,
    val scalableTextSizeStart: Int = R.dimen._0dp,
    val scalableTextSizeEnd: Int = R.dimen._0dp,

    ) : UIField(layout = R.layout.item_dual_text_ends) {

    /**
     * Always true, whatever the texts hold, including empty strings.
     */
    override fun hasValidData(): Boolean {
        return true
    }

    /**
     * Only the start text is returned; the end text never appears in the value.
     */
    override fun getValue(): Any {
        return startMarginText
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // R.dimen._0dp marks the absence of a scalable size. Any other dimen id is resolved to
        // pixels and applied with COMPLEX_UNIT_PX, so the resource's own unit handling is kept.
        // Otherwise textSize is applied as sp, so the default 14f gives 14sp.
        if (scalableTextSizeStart != R.dimen._0dp) {
            itemView.findViewById<TextView>(R.id.tv_text_start)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimension(scalableTextSizeStart)
                )

        } else {
            itemView.findViewById<TextView>(R.id.tv_text_start).setTextSize(textSize)
        }
        // The end side is decided on its own, so the start can use a dimen while the end falls
        // back to textSize.
        if (scalableTextSizeEnd != R.dimen._0dp) {
            itemView.findViewById<TextView>(R.id.tv_text_end)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimension(scalableTextSizeEnd)
                )

        } else {
            itemView.findViewById<TextView>(R.id.tv_text_end).setTextSize(textSize)
        }

        itemView.findViewById<TextView>(R.id.tv_text_start).text = startMarginText
        itemView.findViewById<TextView>(R.id.tv_text_end).text = endMarginText

        // Both sides share one typeface, loaded from the enum's fontPath each time the row is
        // bound.
        itemView.findViewById<TextView>(R.id.tv_text_start).typeface =
            applyTypeFace(itemView.context, typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_text_end).typeface =
            applyTypeFace(itemView.context, typeface.fontPath)


        // startTextColor must be a color resource id, because ContextCompat.getColor looks it up
        // as a resource.
        itemView.findViewById<TextView>(R.id.tv_text_start)
            .setTextColor(
                ContextCompat.getColor(
                    itemView.findViewById<TextView>(R.id.tv_text_start).context,
                    startTextColor
                )
            )
        itemView.findViewById<TextView>(R.id.tv_text_end)
            .setTextColor(
                ContextCompat.getColor(
                    itemView.findViewById<TextView>(R.id.tv_text_end).context,
                    endTextColor
                )
            )

        // The same background color goes on both TextViews rather than on the row; by default it
        // is transparent.
        itemView.findViewById<TextView>(R.id.tv_text_start).setBackgroundColor(
            co.renmeto.traction.exts.color(
                itemView.context,
                backgroundColor
            )
        )
        itemView.findViewById<TextView>(R.id.tv_text_end).setBackgroundColor(
            co.renmeto.traction.exts.color(
                itemView.context,
                backgroundColor
            )
        )

        // The listener receives this field itself; with a null listener, clicks do nothing.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }


        // getDimension returns pixels as a float, and toInt truncates, so 12.75px becomes 12. The
        // horizontal value fills the first and third arguments, the vertical value the second and
        // fourth.
        val marginHorizontalResolved = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVerticalResolved = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(
            marginHorizontalResolved,
            marginVerticalResolved,
            marginHorizontalResolved,
            marginVerticalResolved
        )

    }
}
