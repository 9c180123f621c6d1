/*
 * Shows one milestone as a row with a capitalised title, a due date, an amount and a checkbox for
 * whether it is fulfilled. bind fills the row from the properties. A tap on the checkbox leaves
 * the box unchanged and reports the tap to the listener, with dataSource as params.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toSlashedDate
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import java.util.Date

data class InvoiceMilestoneItemField(
    var title: String,
    var due_date : Date = Date(),
    var amount : Double = 0.0,
    var fulfilled : Boolean = false
) : UIField(R.layout.item_invoice_milestone_item) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // The first letter of each space-separated word is upper-cased, so "late fee" becomes
        // "Late Fee".
        itemView.findViewById<TextView>(R.id.invoice_milestoneitem_title).text =
            title.split(" ").joinToString(" ")  { it.capitalize() }
        val date = due_date.toSlashedDate()
        itemView.findViewById<TextView>(R.id.invoice_milestoneitem_date).text = String.format("${"Due"}: %s", date)
        itemView.findViewById<TextView>(R.id.invoice_milestone_item_amount).text = amount.toCurrencyAmount()
        itemView.findViewById<CheckBox>(R.id.invoice_milestone_item_checkBox).isChecked = fulfilled
        itemView.findViewById<CheckBox>(R.id.invoice_milestone_item_checkBox).setOnClickListener {
            // The checkbox has already toggled itself before this listener runs, so flipping it
            // again keeps it showing the bound fulfilled value.
            itemView.findViewById<CheckBox>(R.id.invoice_milestone_item_checkBox).let { input ->
                input.isChecked = !input.isChecked
            }
            factoryEventListener?.onItemClicked(
                    this,
                    dataSource ?: Any()
                )
        }
    }
    override fun hasValidData(): Boolean = true
}
