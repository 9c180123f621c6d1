/*
 * Binds a row with an add-cash button and a remove-cash button. Each bind sets both buttons'
 * enabled state from the mutable `enabled` flag. Both clicks go to the listener with the clicked
 * button's view id, so the listener tells the two actions apart by id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton

class AddRemoveCashField(
    var enabled: Boolean,
) : UIField(
    layout = R.layout.item_add_remove_cash
){
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // `enabled` is only read here, so changing it has no effect until the row is bound again.
        itemView.findViewById<MaterialButton>(R.id.btn_add_cash).isEnabled = enabled
        itemView.findViewById<MaterialButton>(R.id.btn_remove_cash).isEnabled = enabled

        itemView.findViewById<MaterialButton>(R.id.btn_add_cash).let {
            it.setOnClickListener { view ->
                factoryEventListener?.onItemClicked(this@AddRemoveCashField, view.id)
            }
        }

        itemView.findViewById<MaterialButton>(R.id.btn_remove_cash).let {
            it.setOnClickListener { view ->
                factoryEventListener?.onItemClicked(this@AddRemoveCashField, view.id)
            }
        }
    }

    override fun hasValidData(): Boolean {
        // The row holds no input, so validation always passes.
        return true
    }
}
