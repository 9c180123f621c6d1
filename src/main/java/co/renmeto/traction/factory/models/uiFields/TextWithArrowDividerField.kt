/*
 * Shows one row of the item_text_only_arrow_devider_card layout: a styled text view and a fixed
 * chevron drawable in iv_remove_item. bind writes pixel margins straight into the row's layout
 * params, fills the text and icon, and sends a tap on the row to the listener with this field.
 * getValue returns the text, and validation always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TextWithArrowDividerField(
    var text: String,
    var textColorRes: Int = R.color.black,
    var textSize: Float = 14f,
    var gravity: Int = Gravity.CENTER,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var marginStart: Int = 0,
    var marginTop: Int = 0,
    var marginEnd: Int = 0,
    var marginBottom: Int = 0
) : UIField(R.layout.item_text_only_arrow_devider_card) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = marginTop
            // Inside apply, the name marginStart refers to the layout params, so the qualified
            // this is needed to read this field's own value.
            marginStart = this@TextWithArrowDividerField.marginStart
            marginEnd = this@TextWithArrowDividerField.marginEnd
            bottomMargin = marginBottom
        }
        itemView.findViewById<TextView>(R.id.tv_text).text =
            text

        itemView.findViewById<TextView>(R.id.tv_text).gravity = gravity
        itemView.findViewById<TextView>(R.id.tv_text).let {
            it.setTextColor(ContextCompat.getColor(itemView.context, textColorRes))
            // The value is read as sp.
            it.textSize = textSize
            it.typeface = itemView.findViewById<TextView>(R.id.tv_text).context.applyTypeFace(typeface.fontPath)
        }

        itemView.findViewById<ImageView>(R.id.iv_remove_item)
            .setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_chevron_right_7_14
                )
            )

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun getValue(): Any {
        return text.toString()
    }

    override fun hasValidData(): Boolean = true

}
