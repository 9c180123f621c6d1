package co.renmeto.traction.factory.models.uiFields

import android.app.DatePickerDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.data.room.objects.TractionInvoiceMilestone
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDDMMMYYYY
import co.renmeto.traction.exts.toInvoiceCreateDate
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

import java.util.Calendar

/**
 * One instalment of a milestone invoice: its number, title, amount and due date. The page
 * renumbers sn and key when an entry goes; a tap on the remove icon reports the entry to the
 * page, which removes it. The hints, when given, replace the default labels.
 */
class InvoiceMilestoneEntryField(
    var sn: String,
    var title: String = "",
    var amount: String = "",
    var titleHint: String? = null,
    var amountHint: String? = null,
    var dateHint: String? = null,
    var milestoneDate: Calendar = Calendar.getInstance()
) : UIField(R.layout.item_invoice_milestone) {

    // The invoice form reads each entry back as its milestone; the data source is the milestone id.
    override fun getValue(): Any? = TractionInvoiceMilestone(id = dataSource as? String ?: "", title = title,
        due_date = milestoneDate.timeInMillis.toInvoiceCreateDate(), amount = amount.toDoubleOrNull() ?: 0.0)

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The layout is an empty column: the entry's views are built here on every bind.
        val column = itemView as LinearLayoutCompat
        column.removeAllViews()
        val context = itemView.context
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        row.addView(TextView(context).apply { text = "#$sn" })
        row.addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_delete)
            setOnClickListener { factoryEventListener?.onItemClicked(this@InvoiceMilestoneEntryField) }
        })
        column.addView(row)
        column.addView(EditText(context).apply {
            hint = titleHint ?: "Title"
            setText(title)
            addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    title = s?.toString() ?: ""
                }
            })
        })
        column.addView(EditText(context).apply {
            hint = amountHint ?: "Amount"
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText(amount)
            addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    amount = s?.toString() ?: ""
                }
            })
        })
        column.addView(TextView(context).apply {
            hint = dateHint ?: "Due date"
            text = milestoneDate.timeInMillis.toDDMMMYYYY()
            setOnClickListener { dateView ->
                DatePickerDialog(context, R.style.TractionDatePickerDialogTheme, { _, year, month, dayOfMonth ->
                    milestoneDate = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                    (dateView as TextView).text = milestoneDate.timeInMillis.toDDMMMYYYY()
                }, milestoneDate.get(Calendar.YEAR), milestoneDate.get(Calendar.MONTH), milestoneDate.get(Calendar.DAY_OF_MONTH)).show()
            }
        })
    }
}
