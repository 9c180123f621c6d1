/*
 * Renders a date input row that shows a hint and the stored date text, and opens a themed date
 * picker when the text is tapped. Picking a date replaces the stored Calendar, passes it to
 * setDataSource, and writes formatted text both into the field and into dateTxt, so a later bind
 * shows the picked date again.
 */
package co.renmeto.traction.factory.models.uiFields

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDDMMMYYYY
import co.renmeto.traction.exts.toDDMMMYYYYString
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * The default date is the moment of construction, and dateTxt starts empty, so the field shows no
 * text until a date is picked or dateTxt is set.
 */
data class InvoiceSelectDateField(var hint: String,var date : Calendar=Calendar.getInstance(),var dateTxt: String="",var marginStart: Int = 0,var marginTop: Int = 0,var marginEnd: Int = 0,var marginBottom: Int = 0) :
    UIField(layout = R.layout.item_invoice_date) {

    override fun getValue(): Any = date
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = this@InvoiceSelectDateField.marginStart
            marginEnd = this@InvoiceSelectDateField.marginEnd
            bottomMargin = this@InvoiceSelectDateField.marginBottom
            topMargin = this@InvoiceSelectDateField.marginTop
        }
        itemView.findViewById<TextInputLayout>(R.id.date_input_hint).hint = hint
        itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setText(dateTxt)
        itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setOnClickListener {
            object : DatePickerDialog(
                it.context,
                R.style.TractionDatePickerDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    val selectDate = Calendar.getInstance()
                    selectDate.set(Calendar.YEAR, year)
                    selectDate.set(Calendar.MONTH, monthOfYear)
                    selectDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    /**
                     * date is replaced first so that the formatting calls below read the newly
                     * picked value.
                     */
                    date=selectDate
                    setDataSource(selectDate)
                    itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setText(date.timeInMillis.toDDMMMYYYY())
                    dateTxt=date.time.toDDMMMYYYYString()
                },
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            ) {
                override fun onCreate(savedInstanceState: Bundle?) {
                    super.onCreate(savedInstanceState)
                }
            }.show()
        }
    }

}
