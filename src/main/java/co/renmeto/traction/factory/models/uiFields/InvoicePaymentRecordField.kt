/*
 * Shows one recorded payment as a row with its capitalized name, date and currency-formatted
 * amount, plus an optional trailing chevron. Both the chevron and the whole row report clicks to
 * the listener with this field and the clicked view's id, so a handler can tell them apart by id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_invoice_item.view.*
import java.text.SimpleDateFormat
import java.util.Date

data class InvoicePaymentRecordField(
    var name: String,
    var date: Date,
    var amount: Double = 0.0,
    var showRightIcon: Boolean = true
) : UIField(R.layout.item_invoice_item) {
    override fun hasValidData(): Boolean = true
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Capitalizes the first letter of each space-separated word, e.g. "bank transfer" becomes
        // "Bank Transfer"; the remaining letters stay as they are.
        itemView.invoice_new_item_name.text = name.split(" " ).map { it.capitalize() }.joinToString(" " )
        // The date goes into the view named for cost, written as four-digit year, month and day
        // joined by hyphens.
        itemView.invoice_new_item_cost.text = SimpleDateFormat("yyyy-MM-dd").format(date)
        itemView.invoice_new_item_amount.text = amount.toCurrencyAmount()
        if (showRightIcon) {
            itemView.remove_invoice.show()
            itemView.remove_invoice.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_chevron_right_black_18dp))
        } else {
            itemView.remove_invoice.hide()
        }

        // Both listeners are replaced on every bind and capture this field, so a click reports the
        // field most recently bound to the view.
        itemView.remove_invoice.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }
}
