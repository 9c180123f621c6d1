/*
 * Binds a labelled checkbox whose state is kept in isChecked. Each toggle updates the field and
 * notifies the listener twice: once with the field and its text, then with its key and the new
 * state.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.checkbox.MaterialCheckBox

data class CheckBoxField(
    var text: String = "",
    var isChecked: Boolean = false,
) : UIField(
    layout = R.layout.item_payment_type
) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).text = text
        // The old listener is removed first, so restoring the state on a reused view does not
        // trigger the previous binding's callbacks.
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked = isChecked
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
            factoryEventListener?.onItemClicked(this, text)
            factoryEventListener?.onActionFieldClicked(this.key, isChecked)

        }
    }

    override fun hasValidData(): Boolean {
        return true
    }

}
