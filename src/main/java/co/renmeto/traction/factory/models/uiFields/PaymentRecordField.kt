/*
 * Shows a single tappable row whose label is text, "Record Payment" by default. A tap anywhere on
 * the row passes this field to the listener's onItemClicked.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_invoice_record_payment.view.*

data class PaymentRecordField(
    var text: String = "Record Payment"
) : UIField(layout = R.layout.item_invoice_record_payment) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            invoice_add_item_text.text = text
            setOnClickListener {
                factoryEventListener?.onItemClicked(this@PaymentRecordField)
            }
        }
    }

    // The row takes no input to check, so it always passes.
    override fun hasValidData(): Boolean {
        return true
    }
}
