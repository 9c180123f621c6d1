/*
 * Displays an invoice's subtotal and total due as currency, and offers a TractionInvoiceBalance
 * built from them as its value.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.data.room.objects.TractionInvoiceBalance
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class InvoiceReceiptField(var subTotal: Double = 0.0, var totalDue: Double = 0.0) : UIField(R.layout.item_invoice_receipt) {
    override fun getValue(): Any {
        // Total and outstanding are both set to totalDue, so the balance starts with nothing paid,
        // and subTotal is left out.
        return TractionInvoiceBalance(total_amount = totalDue, outstanding_amount = totalDue)
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.receipt_sub_total).text = subTotal.toCurrencyAmount()
        itemView.findViewById<TextView>(R.id.receipt_total_due).text = totalDue.toCurrencyAmount()
    }

    /**
     * Always reports valid, since neither amount is checked.
     */
    override fun hasValidData(): Boolean {
       return true
    }

}
