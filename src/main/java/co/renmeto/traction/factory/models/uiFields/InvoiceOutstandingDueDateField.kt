/*
 * Shows an outstanding amount with its label, a due-date line and an edit link, all from text the
 * caller prepares. Only the edit link reacts to taps.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class InvoiceOutstandingDueDateField (
    val label: String,
    val text: String,
    val dueDateText: String,
    val dueDateTextColor: Int,
    val editText: String
) : UIField(R.layout.item_invoice_outstanding_due_date) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvOutstandingLabel).text = label
        itemView.findViewById<TextView>(R.id.tvOutstandingAmt).text = text
        itemView.findViewById<TextView>(R.id.tvPaymentDue).text = dueDateText
        itemView.findViewById<TextView>(R.id.tvEdit).text = editText

        // dueDateTextColor is resolved through color with the row's context before it is applied.
        itemView.findViewById<TextView>(R.id.tvPaymentDue).setTextColor(color(itemView.context,dueDateTextColor))
        itemView.findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            // The tapped view's id, which is always R.id.tvEdit here, is sent as params so the
            // listener can tell this action apart.
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    override fun hasValidData(): Boolean = true
}
