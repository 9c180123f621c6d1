/*
 * Describes one row of text with an info icon, built from the item_text_info layout. The
 * constructor properties hold plain values and resource ids. bind resolves them against the row's
 * context, writes them onto the text view and the icon, and then routes taps to the
 * FactoryEventListener. getValue hands back the text, and hasValidData accepts it without any
 * check.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * textColor, backgroundColor, iconRes and both margins are resource ids, not raw colours or
 * pixels. For scalableTextSize, the value R.dimen._0dp acts as a marker meaning no dimension was
 * supplied.
 */
data class TextInfoField(
    var text: String,
    var textSize: Float = 14f,
    var textColor: Int = R.color.black_333,
    var gravity: Int = Gravity.START,
    var backgroundColor: Int = android.R.color.transparent,
    var iconRes: Int = R.drawable.ic_info_grey_24dp,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var isCaps:Boolean = false,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0,
    @DimenRes val scalableTextSize: Int = R.dimen._0dp,
) : UIField(R.layout.item_text_info) {
    /**
     * Returns true without inspecting any property.
     */
    override fun hasValidData() = true

    override fun getValue(): Any {
        return text
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // A supplied dimension resource wins over textSize. getDimension already yields pixels, so
        // it is applied with COMPLEX_UNIT_PX. The plain textSize setter treats its float as sp, so
        // 14f becomes 14sp scaled by the user's font setting.
        if (scalableTextSize != R.dimen._0dp)
            itemView.findViewById<TextView>(R.id.tv_text)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
        else itemView.findViewById<TextView>(R.id.tv_text).textSize = textSize

        itemView.findViewById<TextView>(R.id.tv_text).text = text
        itemView.findViewById<TextView>(R.id.tv_text).gravity = gravity
        itemView.findViewById<TextView>(R.id.tv_text).isAllCaps = isCaps
        itemView.findViewById<TextView>(R.id.tv_text).typeface =
            applyTypeFace(itemView.context, typeface.fontPath)
        // Converts the colour resource id to a colour int through the text view's context before
        // applying it.
        itemView.findViewById<TextView>(R.id.tv_text)
            .setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tv_text).context, textColor))
        itemView.findViewById<TextView>(R.id.tv_text).setBackgroundColor(color(itemView.context,backgroundColor))
        val icon = AppCompatResources.getDrawable(itemView.context, iconRes)
        itemView.findViewById<ImageView>(R.id.iv_info).setImageDrawable(icon)

        // There are two click routes. A tap on the row reports only the field, while a tap on the
        // icon also passes the icon view's id, so the listener can tell them apart. With a null
        // listener, both taps do nothing.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

        itemView.findViewById<ImageView>(R.id.iv_info).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

        // getDimension returns float pixels and toInt truncates them, so 12.75px becomes 12. The
        // same horizontal value goes on left and right, and the same vertical value on top and
        // bottom, of the text view rather than the whole row.
        val marginHorizontalPix = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVerticalPix = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.findViewById<TextView>(R.id.tv_text)
            .setMargin(marginHorizontalPix, marginVerticalPix,marginHorizontalPix, marginVerticalPix)
    }
}
