/*
 * Renders a two-line label-and-value row, applying an optional background colour and an optional
 * typeface to each line. Any optional setting left null leaves that part of the view as it already
 * was, since nothing resets it. getValue returns only the value text, and validation always
 * passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class LabelInfoField(
    var label:String,
    var text:String,
    var labelTypefaceEnum: TractionTypefaceEnum? = null,
    var textTypefaceEnum: TractionTypefaceEnum?= null,
    val backgroundColour:Int? = null
) : UIField(layout = R.layout.item_info_with_label){
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // backgroundColour is passed to ContextCompat.getColor, so it must be a colour resource
        // id, not a packed colour value.
        backgroundColour?.let {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, it))
        }
        itemView.findViewById<TextView>(R.id.label_info_title).text = label
        // Each enum supplies a fontPath that applyTypeFace turns into the Typeface set on its own
        // TextView.
        labelTypefaceEnum?.let {
            itemView.findViewById<TextView>(R.id.label_info_title).typeface = applyTypeFace(itemView.context, it.fontPath)
        }
        itemView.findViewById<TextView>(R.id.label_info).text = text
        textTypefaceEnum?.let {
            itemView.findViewById<TextView>(R.id.label_info).typeface = applyTypeFace(itemView.context, it.fontPath)
        }

    }

    override fun getValue(): Any {
        return text
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
