/*
 * Binds a row of an icon and a label whose outer margins, gravity and font come from plain
 * properties. bind adjusts the item view's own margin layout params, fills the icon from a
 * drawable resource, and sets the label's text and typeface. It then aligns the content of the row
 * background and forwards clicks to the listener; hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * Margins are applied as raw pixel values, not as dimension resource ids, and a value of 0 means
 * the layout's existing margin is left as it is.
 */
data class IconTextRowField(
    var iconRes : Int = R.drawable.ic_cash_on_delivery,
    var label: String = "Cash",
    var gravity: Int = Gravity.CENTER_HORIZONTAL,

    // Margins
    var marginStart  : Int = 0,
    var marginTop    : Int = 0,
    var marginEnd    : Int = 0,
    var marginBottom : Int = 0,

    //font
    var labelTypeFaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.LIGHT

): UIField(layout = R.layout.item_icon_text_row) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The cast requires the parent to give this item MarginLayoutParams; any other kind of
        // params throws ClassCastException.
        val iconLayoutTransactions : ViewGroup.MarginLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

        // Only non-zero values override, so these properties cannot reset a margin to zero; for
        // example, marginTop 16 sets 16px while marginStart 0 keeps the layout's start margin.
        if(marginTop != 0) iconLayoutTransactions.topMargin = marginTop
        if(marginStart != 0) iconLayoutTransactions.marginStart = marginStart
        if(marginEnd != 0) iconLayoutTransactions.marginEnd = marginEnd
        if(marginBottom != 0) iconLayoutTransactions.bottomMargin = marginBottom

        itemView.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(AppCompatResources.getDrawable(itemView.context, iconRes))
        itemView.findViewById<TextView>(R.id.tv_label).text  = label
        itemView.findViewById<TextView>(R.id.tv_label).typeface = itemView.context.applyTypeFace(labelTypeFaceEnum.fontPath)
        // Gravity positions the icon and label inside the row_bg container, and by default centers
        // them horizontally.
        itemView.findViewById<LinearLayoutCompat>(R.id.row_bg).gravity  = gravity
        // Each click reports this field object itself to the listener.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }

}
