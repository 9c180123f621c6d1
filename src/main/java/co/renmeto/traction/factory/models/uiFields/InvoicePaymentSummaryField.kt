/*
 * Shows an invoice's total, its outstanding balance and the amount already paid as currency text,
 * and reports a separate payment figure as its value.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class InvoicePaymentSummaryField(
 var invoice_amount: Double = 0.00,
 var invoice_outstanding: Double = 0.00,
 var invoice_payment: Double = 0.00
) : UIField(R.layout.item_record_payment_breakdown) {

 override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
  itemView.findViewById<TextView>(R.id.payment_invoice_amount).text = invoice_amount.toCurrencyAmount()
  itemView.findViewById<TextView>(R.id.payment_balance).text = invoice_outstanding.toCurrencyAmount()
  // The paid amount is derived rather than stored: a total of 100.0 with 40.0 outstanding shows
  // 60.0.
  itemView.findViewById<TextView>(R.id.payment_made).text = (invoice_amount - invoice_outstanding).toCurrencyAmount()
 }

 override fun getValue(): Any {
  // Returns invoice_payment, not the derived paid amount that bind puts on screen.
  return invoice_payment
 }

 override fun hasValidData(): Boolean {
  return true
 }
}
