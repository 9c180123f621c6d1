/*
 * Describes a row with a single text view, built from the item_text_only layout. It can show plain
 * text, or HTML with tappable links, and can be underlined. bind resolves the constructor's
 * resource ids and flags against the row's context and sets them on the row and its text view,
 * then wires taps to the FactoryEventListener. Each view property that bind touches is set on both
 * branches of every flag, so a row bound again shows only the latest field's settings.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.SafeURLSpan

/**
 * textColorRes, backgroundColor and both margins are resource ids. For scalableTextSize,
 * R.dimen._0dp is the marker meaning no dimension was supplied, so textSize in sp is used instead.
 */
data class TextOnlyField(
    var text: String,
    @ColorRes var textColorRes: Int = R.color.black,
    var textSize: Float = 14f,
    var gravity: Int = Gravity.CENTER,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var backgroundColor: Int = R.color.white,
    var marginHorizontal: Int = R.dimen._0dp,
    var marginVertical: Int = R.dimen._0dp,
    var renderAsLink: Boolean = false,
    @DimenRes val scalableTextSize: Int = R.dimen._0dp,
    var underlined: Boolean = false
) : UIField(R.layout.item_text_only) {
    /**
     * Returns true without inspecting any property.
     */
    override fun hasValidData() = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A dimension resource gives pixels and is applied with COMPLEX_UNIT_PX. Otherwise the
        // textSize setter reads the float as sp, so 14f means 14sp.
        if (scalableTextSize != R.dimen._0dp)
            itemView.findViewById<TextView>(R.id.tv_text)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
            else itemView.findViewById<TextView>(R.id.tv_text).textSize = textSize

        // Unlike the info row, these margins go on the whole itemView, with float pixels truncated
        // by toInt (for example, 8.5px becomes 8).
        val marginHorizontalPix = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVerticalPix = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(marginHorizontalPix, marginVerticalPix,marginHorizontalPix, marginVerticalPix)

        itemView.findViewById<TextView>(R.id.tv_text).setBackgroundColor(color(itemView.context,backgroundColor))
        // With renderAsLink, the string is parsed as HTML by SafeURLSpan.parseSafeHtml. Without
        // it, the raw string is shown, so any markup appears literally.
        itemView.findViewById<TextView>(R.id.tv_text).text =
            if (renderAsLink) SafeURLSpan.parseSafeHtml(text) else text
        itemView.findViewById<TextView>(R.id.tv_text).gravity = gravity
        itemView.findViewById<TextView>(R.id.tv_text)
            .setTextColor(ContextCompat.getColor(itemView.context, textColorRes))

        itemView.findViewById<TextView>(R.id.tv_text).typeface =
            applyTypeFace(itemView.context, typeface.fontPath)
        // LinkMovementMethod makes the link spans respond to taps. Setting it back to null
        // otherwise stops a view previously bound as a link from keeping that handling.
        if (renderAsLink){
            itemView.findViewById<TextView>(R.id.tv_text).movementMethod = LinkMovementMethod.getInstance()
        } else itemView.findViewById<TextView>(R.id.tv_text).movementMethod = null

        // OR sets only the underline bit, and AND with its inverse clears only that bit. Either
        // way, every other paint flag on the text view keeps its current value.
        if (underlined)
            itemView.findViewById<TextView>(R.id.tv_text).paintFlags =
                itemView.findViewById<TextView>(R.id.tv_text).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        else itemView.findViewById<TextView>(R.id.tv_text).paintFlags =
            itemView.findViewById<TextView>(R.id.tv_text).paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

        // The text view gets its own listener, which passes its id. Taps on the text report
        // onItemClicked(this, id), and onItemClicked(this) comes from the rest of the row.
        itemView.findViewById<TextView>(R.id.tv_text).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

    }

}
