/*
 * Renders one invoice as a read-only list row showing its number, date and amount, and colours the
 * amount by whether the invoice is still outstanding. bind writes the four properties into the row
 * and passes a row tap to the listener with this field itself. There is no input to check, so
 * hasValidData always reports true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import java.text.SimpleDateFormat
import java.util.Date

data class InvoiceField(
    var sn: String,
    var invoiceDate: Date,
    var amount: Double,
    var isOutstanding: Boolean
) : UIField(R.layout.item_invoice_details) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.invoice_milestone_item_amount).text = amount.toCurrencyAmount()
        // An outstanding invoice shows its amount in the red colour, and any other invoice uses
        // the regular amount colour.
        itemView.findViewById<TextView>(R.id.invoice_milestone_item_amount).setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (isOutstanding) R.color.log_out_red else R.color.amount_color
            )
        )
        itemView.findViewById<TextView>(R.id.invoice_milestoneitem_title).text = "Invoice #$sn"
        itemView.findViewById<TextView>(R.id.invoice_milestoneitem_date).text = SimpleDateFormat("dd/MM/yyyy").format(invoiceDate)

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean = true
}
