/*
 * Describes a date input that shows a hint and a text value, with margins applied to its row when
 * bound. Tapping the text opens a date picker. The chosen date is written to date, dataSource and
 * dateTxt, and getValue returns dateTxt.
 */
package co.renmeto.traction.factory.models.uiFields

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDayMonthInFull
import co.renmeto.traction.exts.toDayMonthString
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

data class CustomerDateField(
    var hint: String,
    var date: Calendar = Calendar.getInstance(),
    var dateTxt: String = "",
    var marginStart:Int= 0,
    var marginTop:Int= 0,
    var marginEnd:Int= 0,
    var marginBottom:Int= 0) : UIField(R.layout.item_invoice_date) {

    /**
     * Stays empty until a date is picked, unless dateTxt was passed to the constructor.
     */
    override fun getValue(): Any {
        return dateTxt
    }


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The cast throws ClassCastException if the row's layout params are not
        // MarginLayoutParams.
        val parameter = itemView.layoutParams as ViewGroup.MarginLayoutParams
        parameter.marginStart = marginStart
        parameter.marginEnd = marginEnd
        parameter.bottomMargin = marginBottom
        parameter.topMargin = marginTop
        itemView.findViewById<TextInputLayout>(R.id.date_input_hint).hint = hint
        itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setText(dateTxt)
        itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setOnClickListener {
            val listener =
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val cal = Calendar.getInstance()
                    cal.set(Calendar.YEAR, year)
                    // The picker's month is zero-based like Calendar.MONTH, so picking March gives
                    // 2.
                    cal.set(Calendar.MONTH, month)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    date = cal
                    // The Calendar also goes into the inherited dataSource, so code reading that
                    // field sees the picked date.
                    dataSource = cal
                    // The box shows the full-form text, while dateTxt keeps the shorter form that
                    // getValue returns.
                    itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setText(date.timeInMillis.toDayMonthInFull())
                    dateTxt = date.time.toDayMonthString()
                }

            // The dialog always opens on today's date, read from three separate Calendar
            // instances, not on a date picked earlier.
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val month = Calendar.getInstance().get(Calendar.MONTH)
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val dialog: DatePickerDialog
            dialog = object : DatePickerDialog(
                it.context,
                R.style.TractionDatePickerDialogTheme, listener, year, month, day
            ) {
                override fun onCreate(savedInstanceState: Bundle?) {
                    super.onCreate(savedInstanceState)
                }
            }
            dialog.show()
        }
    }

    /**
     * Always true, so leaving the date unset never blocks validation.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
