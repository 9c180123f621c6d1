/*
 * Shows one payment row of a sale's history by copying the receipt number, date, amount and
 * payment method into the row's text views, and by showing or hiding the reissue-receipt label. A
 * click on that label is sent to the listener along with this field and the clicked view's id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class SalesDetailsPaymentField(
    var id: Int = 1,
    var receiptNo: String = "",
    var date: String = "",
    var amount: Double = 0.0,
    var paymentMethod: String = "",
    var hideReissueReceipt:Boolean = false
) : UIField(R.layout.item_sale_history_payment) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.receipt_value).text = receiptNo
        itemView.findViewById<TextView>(R.id.date_value).text = date
        itemView.findViewById<TextView>(R.id.amount_paid).text = amount.toCurrencyAmount()
        itemView.findViewById<TextView>(R.id.payment_type).text = paymentMethod
        if (hideReissueReceipt){
            itemView.findViewById<TextView>(R.id.label_re_issue_receipt).hide()
        }else{
            itemView.findViewById<TextView>(R.id.label_re_issue_receipt).show()
        }

        // The click handler is attached even when the label is hidden. With a null listener a
        // click does nothing, and otherwise the handler passes this field itself, so the receiver
        // can read its receipt details.
        itemView.findViewById<TextView>(R.id.label_re_issue_receipt).setOnClickListener { view ->
            factoryEventListener?.onItemClicked(this,view.id)
        }

    }
}
