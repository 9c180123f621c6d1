/*
 * Binds an icon and a text label into the inflated row and reports a row click to the optional
 * FactoryEventListener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * With no arguments, the row shows the cash icon, the label "Cash" and the regular typeface.
 */
data class IconTextHorizontalField(
        var iconRes: Int = R.drawable.ic_cash_on_delivery,
        var label: String = "Cash",
        var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR
) : UIField(R.layout.item_icon_text_horizontal) {
    /**
     * There is nothing to validate, so the row always counts as valid.
     */
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(AppCompatResources.getDrawable(itemView.context, iconRes))
        itemView.findViewById<TextView>(R.id.tvText).text = label
        // Unlike the card row, the click is reported without a view id, and a null listener makes
        // the click do nothing.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
        itemView.findViewById<TextView>(R.id.tvText).typeface = itemView.context.applyTypeFace(typefaceEnum.fontPath)
    }

}
