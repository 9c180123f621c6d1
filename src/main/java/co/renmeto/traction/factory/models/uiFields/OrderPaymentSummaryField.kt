/*
 * Shows two labels beside a shipping fee and a total in the item_order_shipping_info layout. bind
 * copies the labels, gives both the same four margins, and formats both Double amounts with
 * toCurrencyAmount. hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class OrderPaymentSummaryField constructor(
    var labelOne: String = "",
    var labelTwo: String = "",
    var shippingFee: Double = 0.0,
    var totalFee: Double = 0.0,
    var marginStart: Int = 0,
    var marginTop: Int = 0,
    var marginEnd: Int = 0,
    var marginBottom: Int = 0
) : UIField(R.layout.item_order_shipping_info) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_label_one).text = labelOne
        itemView.findViewById<TextView>(R.id.tv_label_two).text = labelTwo
        // Both labels get identical margins, and each margin defaults to 0 when not supplied.
        itemView.findViewById<TextView>(R.id.tv_label_one).setMargin(marginStart, marginTop, marginEnd, marginBottom)
        itemView.findViewById<TextView>(R.id.tv_label_two).setMargin(marginStart, marginTop, marginEnd, marginBottom)
        // The fees stay as Double values until this point, where they are formatted for display.
        itemView.findViewById<TextView>(R.id.tv_shipping_fee).text = shippingFee.toCurrencyAmount()
        itemView.findViewById<TextView>(R.id.tv_total).text = totalFee.toCurrencyAmount()

    }

    override fun hasValidData(): Boolean = true
}
