/*
 * Binds a settings action row. It shows the given text in the given color, and a tap anywhere on
 * the row passes the field itself to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class ChangePasswordField(
    var text: String,
    var color: Int
) : UIField(
    layout = R.layout.item_change_password
) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val actionText = itemView.findViewById<TextView>(R.id.setting_action_text)
        actionText.text = text
        // color is a color resource id that is resolved against the view's context, not a raw ARGB
        // value.
        actionText.setTextColor(ContextCompat.getColor(itemView.context, color))

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }

}
