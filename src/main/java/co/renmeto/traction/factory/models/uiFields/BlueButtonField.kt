/*
 * Shows a button with the given label and reports each tap to the optional listener, passing the
 * field itself; it never blocks form validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_btn_action.view.*

class BlueButtonField (var label: String) : UIField(R.layout.item_btn_action) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.btn_action_field.text = label
        itemView.btn_action_field.setOnClickListener {
            // With no listener the tap is silently ignored.
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData() = true

}
