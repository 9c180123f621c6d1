/*
 * A list-item field that shows a text, an optional title and an icon over a drawable background,
 * all set through its constructor properties. bind copies those properties onto the inflated view,
 * forwards clicks on the whole row to the listener and spaces the text with margin dimensions.
 * getValue hands back the text, and hasValidData accepts every state.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_color_bacground_with_text.view.*

data class TextWithColorBackGroundField(
    var text: String,
    var textTitle: String? = null,
    var isTitleVisible: Boolean = true,
    var textSize: Float = 14f,
    @ColorRes var textColor: Int = R.color.grey_9b,
    var gravity: Int = Gravity.START,

    @ColorRes
    var backgroundColor: Int = android.R.color.transparent,

    @DrawableRes
    var backgroundRes: Int = R.drawable.bg_color_border_yellow,

    @DrawableRes
    var imageRes: Int? = R.drawable.ic_close_red_24px,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var isCaps: Boolean = false,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0,
    val scalableTextSize: Int = R.dimen._0dp
) : UIField(
    R.layout.item_color_bacground_with_text
) {

    override fun getValue(): Any? {
        return text
    }

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // Any resource other than the _0dp dimen wins and is applied in raw pixels; otherwise
        // textSize goes through setTextSize's default scaled unit.
        if(scalableTextSize != R.dimen._0dp) {
            itemView.tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
        } else {
            itemView.tv_text.setTextSize(textSize)
        }
        itemView.tv_text.setText(text)
        itemView.tv_text.setGravity(gravity)
        itemView.tv_text.setAllCaps(isCaps)
        itemView.tv_text.setTypeface(itemView.context.applyTypeFace(typeface.fontPath))
        itemView.tv_text.setTextColor(ContextCompat.getColor(itemView.tv_text.context, textColor))
        itemView.cl_background.background = ContextCompat.getDrawable(itemView.cl_background.context, backgroundRes)
        // A null imageRes clears the drawable, yet the image view is still shown.
        itemView.imageView11.setImageDrawable(imageRes?.let { AppCompatResources.getDrawable(itemView.imageView11.context, it) })
        itemView.imageView11.show()
        itemView.textView31.setText(textTitle)

        // Both branches set visibility, so a view bound earlier keeps no state left over from
        // another field.
        if (!isTitleVisible) {
            itemView.textView31.hide()
        } else {
            itemView.textView31.show()
        }

        // The listener gets this field instance, and with a null listener the click does nothing.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

        // Dimensions are truncated to whole pixels, and each side mirrors its opposite; a 12.7px
        // horizontal dimension gives 12 at both start and end.
        val paddingStart = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val paddingTop = itemView.context.resources.getDimension(marginVertical).toInt()
        val paddingEnd = paddingStart
        val paddingBottom = paddingTop

        itemView.tv_text.setMargin(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

}
