/*
 * Describes one styled text card: its text, colours, size, font, alignment and margins are mutable
 * properties copied onto the inflated view each time bind runs. getValue returns the text,
 * validation always passes, and tapping the row hands this field to the event listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_text_only_arrow_card.view.*

data class TextWithArrowField(
    var text : String
    , var textColorRes : Int = R.color.black
    , var textSize: Float = 14f
    , var gravity: Int = Gravity.CENTER
    , var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR
    , var backgroundColor: Int = R.color.white
    , var marginStart: Int = 0
    , var marginTop: Int = 0
    , var marginEnd: Int = 0
    , var marginBottom: Int = 0
) : UIField(layout = R.layout.item_text_only_arrow_card) {

    override fun getValue(): Any = text.toString()

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The cast requires the parent to supply margin-capable layout params; otherwise it throws
        // ClassCastException. Margins are raw pixels, not dp.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = marginTop
        layoutParams.marginStart = marginStart
        layoutParams.marginEnd = marginEnd
        layoutParams.bottomMargin = marginBottom
        // Both colours are resource ids resolved through the context, not packed colour ints.
        itemView.tv_text.setBackgroundColor(itemView.context.color(backgroundColor))
        itemView.tv_text.text = text
        itemView.tv_text.gravity = gravity
        itemView.tv_text.setTextColor(ContextCompat.getColor(itemView.context, textColorRes))
        // The Kotlin textSize setter calls setTextSize(float), which reads the value as sp.
        itemView.tv_text.textSize = textSize
        itemView.tv_text.typeface = itemView.tv_text.context.applyTypeFace(typeface.fontPath)
        // With a null listener a tap does nothing, though the row still becomes clickable.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }

    // There is no user input to check, so this field never blocks validation.
    override fun hasValidData(): Boolean = true
}
