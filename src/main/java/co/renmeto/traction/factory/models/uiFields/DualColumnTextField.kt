/*
 * Holds seven invoice and customer strings and, on bind, copies each one unchanged into its own
 * TextView of the item_dual_column_text layout.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DualColumnTextField(
    var customerName: String,
    var customerAddr: String,
    var invoiceNo: String,
    var invoiceDate: String,
    var invoiceDueDate: String,
    var invoicePaymentTerm: String,
    var invoiceAmountDue: String
) : UIField(R.layout.item_dual_column_text) {
    /**
     * Views are looked up afresh on every bind, so a recycled view is fully overwritten.
     * customerName goes to tv_left_label and customerAddr to tvLeftText.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        itemView.findViewById<TextView>(R.id.tv_left_label).text = customerName
        itemView.findViewById<TextView>(R.id.tvLeftText).text = customerAddr
        itemView.findViewById<TextView>(R.id.tv_invoice_no).text = invoiceNo
        itemView.findViewById<TextView>(R.id.tv_invoice_date).text = invoiceDate
        itemView.findViewById<TextView>(R.id.tv_due_date).text = invoiceDueDate
        itemView.findViewById<TextView>(R.id.tv_payment_terms).text = invoicePaymentTerm
        itemView.findViewById<TextView>(R.id.tv_amount_due).text = invoiceAmountDue



    }

    /**
     * Always reports valid, even when every string is empty.
     */
    override fun hasValidData(): Boolean {
        return true
    }

}
