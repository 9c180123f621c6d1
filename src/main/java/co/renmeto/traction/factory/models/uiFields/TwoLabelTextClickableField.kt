/*
 * Fills one row of the item_two_column_label_text layout: a label above a value in each of two
 * columns, styled from color, dimension and typeface settings held in the constructor. Everything
 * happens in bind, which finds each TextView by id and applies its text, color, pixel size and
 * typeface. The right value is shown in one of two forms, chosen by isColoredRightSubtitle:
 * HTML-parsed link text, or plain text on a colored pill background. Taps on the left and right
 * value views are passed to the optional FactoryEventListener along with this field and the tapped
 * view's id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.SafeURLSpan

/**
 * Only the four label and text strings are required. Every style has a default: labels use
 * grey_90, values use black_333, and all typefaces use MEDIUM. The pill settings only take effect
 * when isColoredRightSubtitle is true.
 */
data class TwoLabelTextClickableField(
    val leftLabel: String,
    @ColorRes val leftLabelColor: Int = R.color.grey_90,
    @DimenRes val leftLabelSize: Int = R.dimen.label_text_size,
    val leftLabelTypeface: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM,
    val rightLabel: String,
    @ColorRes val rightLabelColor: Int = R.color.grey_90,
    @DimenRes val rightLabelSize: Int = R.dimen.label_text_size,
    val rightLabelTypeface: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM,
    val leftText: String,
    @ColorRes val leftTextColor: Int = R.color.black_333,
    @DimenRes val leftTextSize: Int = R.dimen.text_size,
    val leftTextTypeface: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM,
    val rightText: String,
    @ColorRes val rightTextColor: Int = R.color.black_333,
    @DimenRes val rightTextSize: Int = R.dimen.text_size,
    val rightTextTypeface: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM,
    val isColoredRightSubtitle: Boolean = false,
    val coloredRightText: String = "",
    @ColorRes val coloredTextColor: Int = R.color.paid_green,
    @DrawableRes val coloredTextBackground: Int = R.drawable.pill_shape_background_light_green,
    val rightItemGravity: Int = Gravity.START,
    @DrawableRes val rightTextDrawable: Int? = null,
) :
    UIField(layout = R.layout.item_two_column_label_text) {

    /**
     * Returns true for any content, including empty strings, because this row has no input to
     * check.
     */
    override fun hasValidData(): Boolean {
        return true
    }

    /**
     * A null factoryEventListener is accepted: the click listeners are still set, but the safe
     * call inside them turns each tap into a no-op.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_left_label).text = leftLabel
        itemView.findViewById<TextView>(R.id.tv_left_label).setTextColor(itemView.context.color(leftLabelColor))
        // getDimension returns the size already converted to pixels, so COMPLEX_UNIT_PX is used to
        // stop the value from being scaled a second time as sp.
        itemView.findViewById<TextView>(R.id.tv_left_label).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(leftLabelSize))
        itemView.findViewById<TextView>(R.id.tv_left_label).typeface = itemView.context.applyTypeFace(leftLabelTypeface.fontPath)

        // Values go through SafeURLSpan.parseSafeHtml instead of being set as raw strings. The
        // LinkMovementMethod set below lets link spans in the result respond to taps.
        itemView.findViewById<TextView>(R.id.tvLeftText).text = SafeURLSpan.parseSafeHtml(leftText)
        itemView.findViewById<TextView>(R.id.tvLeftText).setTextColor(itemView.context.color(leftTextColor))
        itemView.findViewById<TextView>(R.id.tvLeftText).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(leftTextSize))
        itemView.findViewById<TextView>(R.id.tvLeftText).typeface = itemView.context.applyTypeFace(leftTextTypeface.fontPath)
        itemView.findViewById<TextView>(R.id.tvLeftText).movementMethod = LinkMovementMethod.getInstance()

        itemView.findViewById<TextView>(R.id.tv_right_label).text = rightLabel
        itemView.findViewById<TextView>(R.id.tv_right_label).setTextColor(itemView.context.color(rightLabelColor))
        itemView.findViewById<TextView>(R.id.tv_right_label).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(rightLabelSize))
        itemView.findViewById<TextView>(R.id.tv_right_label).typeface = itemView.context.applyTypeFace(rightLabelTypeface.fontPath)

        itemView.findViewById<TextView>(R.id.tvRightText).text = SafeURLSpan.parseSafeHtml(rightText)
        itemView.findViewById<TextView>(R.id.tvRightText).setTextColor(itemView.context.color(rightTextColor))
        itemView.findViewById<TextView>(R.id.tvRightText).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(rightTextSize))
        itemView.findViewById<TextView>(R.id.tvRightText).typeface = itemView.context.applyTypeFace(rightTextTypeface.fontPath)
        itemView.findViewById<TextView>(R.id.tvRightText).movementMethod = LinkMovementMethod.getInstance()

        // Each branch sets the visibility of both right-side views, so only one of them is visible
        // afterwards, whatever state the views were in before.
        if (isColoredRightSubtitle) {
            itemView.findViewById<TextView>(R.id.tvRightText).hide()
            itemView.findViewById<TextView>(R.id.tv_right_text_with_bg).show()
            // The pill text is set as plain text, not parsed as HTML. Its size and typeface come
            // from the layout because none are set here.
            itemView.findViewById<TextView>(R.id.tv_right_text_with_bg).text = coloredRightText
            itemView.findViewById<TextView>(R.id.tv_right_text_with_bg).setTextColor(itemView.context.color(coloredTextColor))
            itemView.findViewById<TextView>(R.id.tv_right_text_with_bg).background =
                ContextCompat.getDrawable(itemView.context, coloredTextBackground)
        } else {
            itemView.findViewById<TextView>(R.id.tvRightText).show()
            itemView.findViewById<TextView>(R.id.tv_right_text_with_bg).hide()
            itemView.findViewById<TextView>(R.id.tvRightText).text = SafeURLSpan.parseSafeHtml(rightText)
            itemView.findViewById<TextView>(R.id.tvRightText).setTextColor(itemView.context.color(rightTextColor))
            itemView.findViewById<TextView>(R.id.tvRightText).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(rightTextSize))
            itemView.findViewById<TextView>(R.id.tvRightText).typeface = itemView.context.applyTypeFace(rightTextTypeface.fontPath)
            itemView.findViewById<TextView>(R.id.tvRightText).movementMethod = LinkMovementMethod.getInstance()
        }

        // In the relative form the four arguments are start, top, end and bottom, and 0 means no
        // drawable. With null, any earlier icon is cleared. With a drawable id, the icon sits at
        // the end of tvRightText: on the right for left-to-right text, on the left for
        // right-to-left.
        if (rightTextDrawable == null) {
            itemView.findViewById<TextView>(R.id.tvRightText).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            itemView.findViewById<TextView>(R.id.tvRightText).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightTextDrawable, 0)
            itemView.findViewById<TextView>(R.id.tvRightText).setOnClickListener {
                factoryEventListener?.onItemClicked(this, it.id)
            }
        }

        // The listener receives the view id, R.id.tvLeftText here, so one handler can tell which
        // side was tapped.
        itemView.findViewById<TextView>(R.id.tvLeftText).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

        // Set with no condition, so tvRightText reports taps whether or not rightTextDrawable is
        // present, and whichever branch above ran.
        itemView.findViewById<TextView>(R.id.tvRightText).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }
}
