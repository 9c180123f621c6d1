/*
 * Binds an employee status button whose label and checked look come from isActive. A tap passes
 * the field to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class CheckableButtonField(
    var isActive: Boolean = false,
) : UIField(
    layout = R.layout.item_checkable_button
) {

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        // When isActive is true, the button reads "Deactivate" and is unchecked; when it is false,
        // it reads "Activate" and is checked.
        itemView.findViewById<AppCompatCheckedTextView>(R.id.employee_status)
            .text = if (isActive) "Deactivate" else "Activate"

        itemView.findViewById<AppCompatCheckedTextView>(R.id.employee_status).isChecked =
            !isActive

        // The click leaves isActive unchanged; only the listener reacts to it.
        itemView.findViewById<AppCompatCheckedTextView>(R.id.employee_status).setOnClickListener {
            factoryEventListener?.onItemClicked(
                this
            )
        }
    }

    override fun hasValidData(): Boolean {
        return true

    }
}
