/*
 * Binds an invoice summary row whose three columns each show a fixed label with its value on the
 * next line; the field always reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class ThreeColumnInvoiceLabelField(
        val invoiceNo: String,
        val dueDate: String,
        val amountDue: String
) : UIField(R.layout.item_three_column_invoice_label) {

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // For invoiceNo A12 the text is "Invoice No: " followed by A12 on a second line; only this
        // label keeps a space before the line break.
        itemView.findViewById<TextView>(R.id.tv_invoice_no).text = String.format("Invoice No: \n%s", invoiceNo)
        itemView.findViewById<TextView>(R.id.tv_due_date).text = String.format("Due date:\n%s", dueDate)
        itemView.findViewById<TextView>(R.id.tv_amount_due).text = String.format("Amount Due:\n%s", amountDue)
    }
}
