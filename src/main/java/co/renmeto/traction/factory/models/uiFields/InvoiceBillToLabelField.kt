/*
 * Binds the bill-to row: labelOne fills the customer name view and labelTwo the address view, and
 * the invoice number view in the same layout is hidden.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * The invoice's "bill to" block: the customer's name over their address and contacts.
 */
data class InvoiceBillToLabelField(var labelOne: String, var labelTwo: String) : UIField(R.layout.item_invoice_bill_to_label) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_customerName).text = labelOne
        itemView.findViewById<TextView>(R.id.tv_address).text = labelTwo
        // This row does not use the layout's invoice number slot.
        itemView.findViewById<TextView>(R.id.tv_invoiceNo).hide()
    }
}
