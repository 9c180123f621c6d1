/*
 * Shows two labelled buttons and forwards either click to the FactoryEventListener. Both handlers
 * send this field with the clicked view's id, so the receiver tells left from right by that id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton

class DualSolidButtonField(
    var leftButtonLabel: String, var rightButtonLabel: String
) :
    UIField(R.layout.item_dual_solid_button) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<MaterialButton>(R.id.btn_left).text = leftButtonLabel
        itemView.findViewById<MaterialButton>(R.id.btn_right).text = rightButtonLabel

        // Each bind sets the handlers again, replacing any from an earlier bind of a reused view;
        // with a null listener, clicks do nothing.
        itemView.findViewById<MaterialButton>(R.id.btn_left).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
        itemView.findViewById<MaterialButton>(R.id.btn_right).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
