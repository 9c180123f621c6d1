/*
 * Shows the account name and reports taps on the go_back text to the listener as a click on this
 * field; hasValidData returns true without checking anything.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class AccountNameField(
        var account_name : String
) : UIField(R.layout.item_account_name) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.account_name).text = account_name

        itemView.findViewById<TextView>(R.id.go_back).setOnClickListener {
            // No view id is passed here, so the listener can identify the tap only by the field
            // instance.
            factoryEventListener?.onItemClicked(this@AccountNameField)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
