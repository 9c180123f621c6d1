/*
 * Renders one invoice row: the outstanding amount, the customer name with each word capitalised, a
 * colour-coded due or paid status, and the invoice date. bind fills the views and then hands off
 * to setDueDays. Clicking the row sends the field and the id of its TractionInvoice data source to
 * the event listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.core.content.ContextCompat
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.invoices.enums.InvoiceRecordType
import kotlinx.android.synthetic.main.item_invoice.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

data class InvoiceRecordField(var invoiceType: InvoiceRecordType = InvoiceRecordType.FULFILLED, var name: String, var outstandingAmount: Double, var invoiceAmount: Double, var invoiceDate: Date) : UIField(R.layout.item_invoice) {

    override fun bind(itemView: View, factoryEventListener:FactoryEventListener?) {
        itemView.invoice_record_invoice_amount.text = this.outstandingAmount.toCurrencyAmount()
        // Splits on single spaces and upper-cases only the first letter of each piece, so "acme
        // fire co" becomes "Acme Fire Co".
        itemView.invoice_name.text = name.split(" ").map{it.capitalize()}.joinToString(" ")

        val diff = invoiceDate.time - Date().time
        // toDays truncates toward zero, so a difference of -36 hours gives -1 and +20 hours gives
        // 0.
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        setDueDays(itemView, days)


        // The spaces and bar inside the single quotes-free pattern are printed as-is, so the date
        // shows as "   |   05 March" in the default locale.
        val sdf = SimpleDateFormat("   |   dd MMMM")
        itemView.invoice_record_date.text = sdf.format(invoiceDate)

        itemView.setOnClickListener {
            // The cast needs dataSource to be a TractionInvoice; any other value throws here on
            // click.
            factoryEventListener?.onItemClicked(this, (this.dataSource as TractionInvoice).id)
        }
    }

    private fun setDueDays(itemView: View, days: Long) {
        when {
            // The zero-balance case is checked first, so a paid invoice never shows as overdue,
            // whatever its date.
            this.outstandingAmount == 0.0 -> {
                itemView.invoice_due_date.text =
                    String.format("Fully Paid - %d days", abs(days)) //Paid Status
                itemView.invoice_due_date.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.amount_color
                    )
                )
            }
            days > 0 -> {
                itemView.invoice_due_date.text = String.format("Due in %d days", days)
                itemView.invoice_due_date.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.amount_color
                    )
                )
            }
            days < 0 -> {
                itemView.invoice_due_date.text =
                    String.format("Overdue since %d days", abs(days))
                itemView.invoice_due_date.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.red
                    )
                )
            } //Overdue Status
            else -> {
                // Only days == 0 reaches this branch, which covers dates less than one day either
                // side of now, and it shows "Due in 0 days".
                itemView.invoice_due_date.text = String.format("Due in %d days", days)
                itemView.invoice_due_date.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.amount_color
                    )
                )
            }
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
