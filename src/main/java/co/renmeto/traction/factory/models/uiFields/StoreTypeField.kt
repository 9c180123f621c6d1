/*
 * Shows one store type as a checkbox. bind copies text and isChecked into the view, and each user
 * toggle updates isChecked before reporting this field and its id through onItemClicked.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.checkbox.MaterialCheckBox

data class StoreTypeField(
    var id: String,
    var text: String = "",
    var isChecked: Boolean = false
) : UIField(R.layout.item_store_type) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).text = text
        // Clearing the listener before setting isChecked stops the listener left by an earlier
        // bind from firing on the programmatic change and reporting a false click.
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked = isChecked
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, checked ->
            this.isChecked = checked
            factoryEventListener?.onItemClicked(this, id)
        }
    }

    override fun hasValidData(): Boolean = true
}
