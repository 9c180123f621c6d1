/*
 * Displays a text row with an optional second line from the item_text_drawable_field layout. The
 * main and sub TextViews share one colour resource, and only the main text gets the typeface
 * loaded from the enum's font path. Whether subText is null decides if the sub view is shown.
 * enabled sets the row's enabled state and also gates the click that passes this field to the
 * listener. hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TextDrawableField(
    var text: String,
    var subText: String? = null,
    var textColorRes: Int = R.color.black,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var enabled: Boolean = true,
    var textSize: Float = 12f
) : UIField(R.layout.item_text_drawable_field) {
    override fun bind(
        itemView: View, factoryEventListener: FactoryEventListener?
    ) {
        itemView.findViewById<TextView>(R.id.action_field).text = text
        // A null subText clears the sub view's text, and the visibility step below then hides it.
        itemView.findViewById<TextView>(R.id.sub_text).text = subText
        itemView.findViewById<TextView>(R.id.action_field).typeface =
            itemView.context.applyTypeFace(
                typeface.fontPath
            )
        itemView.findViewById<TextView>(R.id.action_field).setTextColor(
            ContextCompat.getColor(itemView.context, textColorRes)
        )

        itemView.findViewById<TextView>(R.id.sub_text).setTextColor(
            ContextCompat.getColor(itemView.context, textColorRes)
        )
        itemView.isEnabled = enabled

        // Any non-null subText shows the view, even an empty one. Only null hides it.
        subText?.run {
            itemView.findViewById<TextView>(R.id.sub_text).show()
        } ?: itemView.findViewById<TextView>(R.id.sub_text).hide()
        itemView.setOnClickListener {
            // enabled is read when the click happens, not at bind time. So setting enabled to
            // false on this field after binding stops clicks from being reported without
            // rebinding, even though the view still looks enabled.
            if (enabled) factoryEventListener?.onItemClicked(this)
        }


    }

    override fun hasValidData(): Boolean {
        return true
    }
}
