/*
 * Shows an invoice form date and lets the user change it through a date picker. date is the state
 * that bind reads to fill the text and that getValue turns into the server's format. Picking a
 * date replaces date, rewrites the text and reports the row to the page's listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.app.DatePickerDialog
import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.toDDMMMYYYY
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

/**
 * A date picked from a calendar dialog, today until one is picked. The paddings are in pixels.
 */
class InvoiceDateField(
    var label: String,
    startDate: Calendar? = null,
    var padLeft: Int = 0,
    var padTop: Int = 0,
    var padRight: Int = 0,
    var padBottom: Int = 0
) : UIField(R.layout.item_invoice_date) {
    var date: Calendar = startDate ?: Calendar.getInstance()

    // The date as the server takes it.
    override fun getValue(): Any = date.timeInMillis.toTractionDateFormat()

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.setPadding(padLeft, padTop, padRight, padBottom)
        itemView.findViewById<TextInputLayout>(R.id.date_input_hint).hint = label
        val dateText = itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt)
        dateText.setText(date.timeInMillis.toDDMMMYYYY())
        dateText.setOnClickListener {
            // The dialog opens on the current date, with a zero-based month as Calendar uses. The
            // new Calendar keeps the current time of day, since only year, month and day are set.
            DatePickerDialog(it.context, R.style.TractionDatePickerDialogTheme, { _, year, month, dayOfMonth ->
                date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                dateText.setText(date.timeInMillis.toDDMMMYYYY())
                // The row is reported after date is updated, so a listener reading getValue sees
                // the new date.
                factoryEventListener?.onItemClicked(this)
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show()
        }
    }
}
