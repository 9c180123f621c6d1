/*
 * Models a row with bank-transfer and card checkboxes whose checked states are stored in this
 * field, so a recycled view can be restored on rebind. Binding clears the old listeners, writes
 * labels and states, then attaches new listeners that copy each toggle back and notify the
 * listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_dual_checkbox.view.*

data class DualCheckboxField(
    var bankTransferLabel: String,
    var cardLabel: String,
    var bankTransferChecked: Boolean = false,
    var cardChecked: Boolean = false

) : UIField(R.layout.item_dual_checkbox) {

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        // Null out any existing listeners (important during rebinding)
        itemView.cb_bank_transfer.setOnCheckedChangeListener(null)
        // Without this, setting isChecked below would fire a listener left from a previous binding
        // and update that older field.
        itemView.cb_card.setOnCheckedChangeListener(null)

        // Set the labels
        itemView.cb_bank_transfer.text = bankTransferLabel
        itemView.cb_card.text = cardLabel

        // Set the checked state (rebind-safe)
        itemView.cb_bank_transfer.isChecked = bankTransferChecked
        itemView.cb_card.isChecked = cardChecked

        // Attach checked-change listeners
        itemView.cb_bank_transfer.setOnCheckedChangeListener { _, isChecked ->
            bankTransferChecked = isChecked
            factoryEventListener?.onItemClicked(this, itemView.cb_bank_transfer.id)
        }

        itemView.cb_card.setOnCheckedChangeListener { _, isChecked ->
            cardChecked = isChecked
            factoryEventListener?.onItemClicked(this, itemView.cb_card.id)
            // Only the card box also reports an action with the field's key and its new state, for
            // example (key, true) when card is ticked.
            factoryEventListener?.onActionFieldClicked(key, cardChecked)

        }
    }
}
