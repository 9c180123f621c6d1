/*
 * Holds the texts, colors, sizes and typefaces for two label/text pairs plus an optional
 * pill-styled subtitle, and writes them into the views of the layout it passes to UIField. A
 * caller supplies the inflated view and an optional listener to bind, which copies each property
 * onto its matching view. Every bind sets visibility, end drawable and click listener explicitly,
 * so a reused view keeps nothing from an earlier bind. The only shared state is the immutable
 * property set.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View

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
import kotlinx.android.synthetic.main.item_two_column_label_text.view.*

data class TwoColumnLabelTextField(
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
    @DrawableRes val rightTextDrawable: Int? = null
): UIField(layout = R.layout.item_two_column_label_text) {
    // There is no user input to check, so the field always reports its data as valid.
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            tv_left_label.apply {
                text = leftLabel
                setTextColor(itemView.context.color(leftLabelColor))
                // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX; passing
                // it as the default sp unit would scale it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(leftLabelSize))
                typeface = itemView.context.applyTypeFace(leftLabelTypeface.fontPath)
            }
            tvLeftText.apply {
                // Left text is parsed as HTML, and the movement method set below lets any link
                // spans in it respond to taps; the label above is set as plain text.
                text = SafeURLSpan.parseSafeHtml(leftText)
                setTextColor(itemView.context.color(leftTextColor))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(leftTextSize))
                typeface = itemView.context.applyTypeFace(leftTextTypeface.fontPath)
                movementMethod = LinkMovementMethod.getInstance()
            }
            tv_right_label.apply {
                text = rightLabel
                setTextColor(itemView.context.color(rightLabelColor))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(rightLabelSize))
                typeface = itemView.context.applyTypeFace(rightLabelTypeface.fontPath)
            }
            tvRightText.apply {
                text = SafeURLSpan.parseSafeHtml(rightText)
                setTextColor(itemView.context.color(rightTextColor))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(rightTextSize))
                typeface = itemView.context.applyTypeFace(rightTextTypeface.fontPath)
                movementMethod = LinkMovementMethod.getInstance()
                // A colored subtitle replaces the plain right text with a pill-styled view
                if (isColoredRightSubtitle) {
                    // In the pill case the pill's text is set as a plain string without HTML
                    // parsing, and only its color and background are changed, so its size and
                    // typeface come from the layout.
                    hide()
                    itemView.tv_right_text_with_bg.apply {
                        show()
                        text = coloredRightText
                        setTextColor(itemView.context.color(coloredTextColor))
                        background = ContextCompat.getDrawable(
                            itemView.context,
                            coloredTextBackground
                        )
                    }
                } else {
                    // The non-pill branch shows the plain view and hides the pill view, so
                    // flipping isColoredRightSubtitle between binds shows only one of the two
                    // views.
                    show()
                    itemView.tv_right_text_with_bg.hide()
                    text = SafeURLSpan.parseSafeHtml(rightText)
                    setTextColor(itemView.context.color(rightTextColor))
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        itemView.context.resources.getDimension(rightTextSize)
                    )
                    typeface = itemView.context.applyTypeFace(rightTextTypeface.fontPath)
                    movementMethod = LinkMovementMethod.getInstance()
                }
                // This check runs after either branch, so with isColoredRightSubtitle true the
                // hidden tvRightText still receives the drawable and the click listener.
                if (rightTextDrawable == null) {
                    // The drawable and the listener are both cleared, so a view that earlier
                    // showed an icon loses the icon and is no longer clickable.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    setOnClickListener(null)
                } else {
                    // Relative bounds put the icon at the end edge, which is the right side in
                    // left-to-right layouts and the left side in right-to-left ones.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightTextDrawable, 0)
                    setOnClickListener {
                        // The click passes this field and the clicked view's id; when
                        // factoryEventListener is null, the tap does nothing.
                        factoryEventListener?.onItemClicked(this@TwoColumnLabelTextField, it.id)
                    }
                }
            }
        }
    }
}
