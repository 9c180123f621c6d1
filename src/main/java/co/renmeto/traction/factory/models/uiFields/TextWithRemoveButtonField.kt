/*
 * Binds one list row that shows styled text beside a remove icon, using the
 * item_text_only_remove_button layout passed to UIField. Each bind looks up tv_text and applies
 * the background, text, gravity, text colour, size and typeface from this object's mutable
 * properties, so a changed property shows only after the next bind. A tap on the icon hands this
 * field itself to the listener. The field always reports valid data, and its value is the text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TextWithRemoveButtonField(
        var text: String,
        var textColorRes: Int = R.color.black,
        var textSize: Float = 14f,
        var gravity: Int = Gravity.CENTER,
        var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
        var backgroundColor: Int = R.color.white
) : UIField(R.layout.item_text_only_remove_button) {

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_text).setBackgroundColor(itemView.context.color(backgroundColor))
        itemView.findViewById<TextView>(R.id.tv_text).text = text
        itemView.findViewById<TextView>(R.id.tv_text).gravity = gravity
        itemView.findViewById<TextView>(R.id.tv_text).setTextColor(ContextCompat.getColor(itemView.context, textColorRes))
        itemView.findViewById<TextView>(R.id.tv_text).textSize = textSize
        itemView.findViewById<TextView>(R.id.tv_text).typeface = itemView.context.applyTypeFace(typeface.fontPath)
        // With a null listener the click handler is still set, but a tap does nothing.
        itemView.findViewById<ImageView>(R.id.iv_remove_item).setOnClickListener {
            factoryEventListener?.onItemClicked(this@TextWithRemoveButtonField)
        }
    }

    override fun getValue(): Any {
        return text.toString()
    }
}
