/*
 * Binds a single full-width button with a label, text color and background color, and passes a
 * click on it to the listener with this field. The field always counts as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import androidx.appcompat.widget.AppCompatButton

import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class WideButtonField(
    var label: String,
    var txt_color: Int = R.color.black,
    var backgroundColor: Int = R.color.white
) : UIField(R.layout.item_btn_action_wide){
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<AppCompatButton>(R.id.btn_action_field).text = label
        itemView.findViewById<AppCompatButton>(R.id.btn_action_field).setTextColor(itemView.context.color(txt_color))
        // setBackgroundColor replaces the button's background with a plain color.
        itemView.findViewById<AppCompatButton>(R.id.btn_action_field).setBackgroundColor(itemView.context.color(backgroundColor))
        // Unlike the two-button rows, no view id is passed, since there is only one button.
        itemView.findViewById<AppCompatButton>(R.id.btn_action_field).setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }
}
