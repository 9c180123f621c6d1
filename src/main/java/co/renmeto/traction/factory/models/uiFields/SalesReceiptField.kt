/*
 * Renders a single sales receipt row showing its date, amount, receipt number and payment method.
 * Taps on the reissue action go to the listener. hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_sales_receipt.view.*

data class SalesReceiptField(
    var receiptNo: String,
    var date: String,
    val amount: String,
    val paymentMethod: String,
) : UIField(layout = R.layout.item_sales_receipt) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            // The date and amount are shown as given, without parsing, and the label prefixes are
            // fixed English text.
            tv_date.text = String.format("Date: %s", this@SalesReceiptField.date)
            tv_amount.text = this@SalesReceiptField.amount
            tv_receipt_no.text = String.format("Receipt No: %s", this@SalesReceiptField.receiptNo)
            tv_payment_method.text = this@SalesReceiptField.paymentMethod
            // Only the reissue view is clickable, and its id is passed as params.
            tv_reissue_receipt.setOnClickListener {
                factoryEventListener?.onItemClicked(
                    this@SalesReceiptField,
                    it.id
                )
            }
        }
    }
}
