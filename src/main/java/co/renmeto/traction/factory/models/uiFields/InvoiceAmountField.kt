/*
 * Displays a single invoice amount formatted by toCurrencyAmount; it always reports valid data and
 * sets no click handler, so bind ignores the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class InvoiceAmountField(
    var amount:Double,

):UIField(layout = R.layout.item_invoice_amount){
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.item_amount).text=amount.toCurrencyAmount()
    }

}
