/*
 * Shows a transaction amount and a balance as currency text; the row takes no input, so it always
 * reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class InvoiceSummaryField(var transaction: Double,var balance: Double) : UIField(layout = R.layout.item_invoice_summary) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Values are formatted only at bind time, so changing either field shows only after the
        // next bind.
        itemView.findViewById<TextView>(R.id.tvOutstandingPayment).text = transaction.toCurrencyAmount()
        itemView.findViewById<TextView>(R.id.balance).text = balance.toCurrencyAmount()
    }
}
