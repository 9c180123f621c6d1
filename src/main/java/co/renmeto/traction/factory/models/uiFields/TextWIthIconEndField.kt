/*
 * Shows one row of the item_text_icon_end layout: a start text view styled from this field's size,
 * typeface and colours, followed by an icon. bind fills the text view and the icon, sends a tap on
 * the whole row to the listener with this field, and then applies margins read from dimension
 * resources. getValue returns the stored text, and validation always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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
 * The colour, icon and margin properties hold resource ids, which bind turns into real values
 * using the item view's context.
 */
data class TextWIthIconEndField(
    var text: String,
    var textSize: Float = 14f,
    var startMarginTextColor: Int = R.color.grey_90,
    var iconRes: Int = R.drawable.ic_failed_cross,
    var textColor: Int = R.color.black_333,
    var backgroundColor: Int = android.R.color.transparent,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var isCaps: Boolean = false,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0,
    val scalableTextSize: Int = R.dimen._0dp
) : UIField(R.layout.item_text_icon_end) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A dimension resource given as scalableTextSize wins over the plain sp textSize
        if (scalableTextSize != R.dimen._0dp) {
            // getDimension returns pixels already scaled for screen density, so the size is
            // applied in px units to avoid scaling it a second time.
            itemView.findViewById<TextView>(R.id.tv_text_start)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimension(scalableTextSize)
                )
        } else {
            // This setter reads the float as sp, so the default 14 becomes 14sp.
            itemView.findViewById<TextView>(R.id.tv_text_start).textSize = textSize
        }
        itemView.findViewById<TextView>(R.id.tv_text_start).text = text
        itemView.findViewById<TextView>(R.id.tv_text_start).typeface =
            itemView.context.applyTypeFace(typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_text_start).setTextColor(
            ContextCompat.getColor(
                itemView.findViewById<TextView>(R.id.tv_text_start).context,
                textColor
            )
        )
        itemView.findViewById<TextView>(R.id.tv_text_start)
            .setBackgroundColor(itemView.context.color(backgroundColor))
        itemView.findViewById<ImageView>(R.id.iv_icon)
            .setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    iconRes
                )
            )

        // With a null listener a tap does nothing; otherwise the field itself is passed, not the
        // view.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
        // getDimension gives a float in pixels, and toInt cuts off the fraction, so 12.75px
        // becomes 12.
        var marginH = itemView.context.resources.getDimension(marginHorizontal).toInt()
        var marginV = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(marginH, marginV, marginH, marginV)
    }

    override fun getValue(): Any {
        return text;
    }

    override fun hasValidData() = true

}
