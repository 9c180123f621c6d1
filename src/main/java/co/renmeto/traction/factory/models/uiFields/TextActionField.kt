/*
 * Displays one clickable text row from the item_action layout. text, textColorRes and textSize are
 * pushed into the single action_field TextView, and a click hands this field to the optional
 * listener. A drawable resource id, when given, is drawn to the left of the text. hasValidData
 * always reports the row as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TextActionField(
    var text: String,
    var drawableLeft: Int? = null,
    var textColorRes: Int = R.color.textcolorPrimary,
    var textSize: Float = 14f
) : UIField(R.layout.item_action) {
    override fun bind(
        itemView: View, factoryEventListener: FactoryEventListener?
    ) {
        itemView.findViewById<TextView>(R.id.action_field).text = text
        itemView.findViewById<TextView>(R.id.action_field).setTextColor(
            ContextCompat.getColor(itemView.context, textColorRes)
        )
        itemView.findViewById<TextView>(R.id.action_field).textSize = textSize

        // With a null listener, the click is consumed and nothing is reported.
        itemView.findViewById<TextView>(R.id.action_field).setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

        // A drawable is set only when drawableLeft is non-null, and the top, right and bottom
        // slots are given null.
        drawableLeft?.let {
            itemView.findViewById<TextView>(R.id.action_field)
                .setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        itemView.findViewById<TextView>(R.id.action_field).context,
                        it
                    ), null, null, null
                )
        }

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
