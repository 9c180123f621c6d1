/*
 * Binds one overdue invoice row: the title, the amount, the overdue date in full day-month form,
 * and a pluralised count of days since that date. Tapping the row passes this field to
 * onItemClicked.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.exts.elapsedDays
import co.renmeto.traction.exts.toDayMonthInFull
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class CollectPaymentInvoiceField(
    var title: String,
    var amount: String,
    var overdueDate: String,
) : UIField(R.layout.item_collect_payment_invoice) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {

            // The elapsedDays result is truncated to Int. That one value both picks the plural
            // form and fills the number shown.
            val overDueDays = overdueDate.elapsedDays().toInt()
            findViewById<TextView>(R.id.tv_overdue_since).text = context.resources.getQuantityString(
                R.plurals.overdueDate, overDueDays, overDueDays
            )
            findViewById<TextView>(R.id.tv_overdue_date).text = overdueDate.toDayMonthInFull()
            findViewById<TextView>(R.id.tv_title).text = title
            findViewById<TextView>(R.id.tv_invoice_amount).text = amount
            setOnClickListener {
                // The labelled this refers to the field, not to the view that apply's own this
                // would give.
                factoryEventListener?.onItemClicked(this@CollectPaymentInvoiceField)
            }
        }
    }

    override fun hasValidData() = true
}
