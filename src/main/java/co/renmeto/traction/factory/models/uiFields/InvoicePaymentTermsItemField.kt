/*
 * Binds one instalment row of an invoice's payment terms, showing its title, reformatted due date,
 * currency amount and payment-before text. The edit area is visible only while the instalment is
 * unfulfilled. Tapping its icon passes this field and its dataSource to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDDMMMYYYYString
import co.renmeto.traction.exts.toDate
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class InvoicePaymentTermsItemField(
    var title: String,
    var dueDate: String,
    var installmentAmount: Double = 0.0,
    var paymentBefore: String,
    var fulfilled: Boolean
) : UIField(R.layout.item_invoice_payment_terms) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_installment_title).text = title
        // dueDate is passed through toDate and then toDDMMMYYYYString before display, while
        // paymentBefore is shown exactly as given.
        itemView.findViewById<TextView>(R.id.tv_amount_due_date).text = dueDate.toDate().toDDMMMYYYYString()
        itemView.findViewById<TextView>(R.id.tv_installment_amount).text = installmentAmount.toCurrencyAmount()
        itemView.findViewById<TextView>(R.id.tv_payment_before).text = paymentBefore

        if (!fulfilled){
            itemView.findViewById<LinearLayout>(R.id.llEdit).visibility= View.VISIBLE
        }else{
            itemView.findViewById<LinearLayout>(R.id.llEdit).visibility= View.GONE
        }

        itemView.findViewById<ImageView>(R.id.imgEdit).setOnClickListener {
            // When dataSource is null, a fresh Any() is sent instead, so the listener never
            // receives null here.
            factoryEventListener?.onItemClicked(this,dataSource ?: Any())
        }

    }

    override fun hasValidData(): Boolean {
      return true
    }


}
