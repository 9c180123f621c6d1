/*
 * Describes a date input row. bind sets the margins, hint, end icon and current text, then makes a
 * tap on the text box open a DatePickerDialog. When the user picks a date, the listener stores it
 * in calenderInstance and dateTxt, formats it with dateFormat, and passes the calendar to
 * setDataSource. hasValidData and getValue both read dateTxt, so they see a picked date only after
 * that listener has run.
 */
package co.renmeto.traction.factory.models.uiFields

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.toDayMonthString
import co.renmeto.traction.exts.toSlashedDayMonthYearString
import co.renmeto.traction.factory.enums.DateFormatEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Date

/**
 * The margin properties are dimension resource ids, not sizes. The default points to a zero-dp
 * dimen.
 */
data class DateField(
    var hint: String,
    var calenderInstance: Calendar = Calendar.getInstance(),
    var dateTxt: String = "",
    var required: Boolean = false,
    var hideEndIconDrawable: Boolean = false,
    var validation: ((String) -> Boolean)? = null,
    var dateFormat: DateFormatEnum = DateFormatEnum.SLASHED_DDMMYYYY,
    var marginHorizontal: Int = R.dimen._0dp,
    var marginVertical: Int = R.dimen._0dp
) : UIField(R.layout.item_invoice_date) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The icon is read on the first bind, before any clear below, and kept on the row, so the
        // else branch can put back the drawable the layout first held even after recycling.
        val iconDrawable = (itemView.getTag(R.id.date_input_hint) as? Drawable)
            ?: (itemView.findViewById<TextInputLayout>(R.id.date_input_hint)).endIconDrawable
                .also { itemView.setTag(R.id.date_input_hint, it) }

        // getDimension turns the resource into pixels for the current screen. toInt then drops the
        // fraction, so 10.5px becomes 10.
        val marginHorizontalPx = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVerticalPx = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(marginHorizontalPx, marginVerticalPx, marginHorizontalPx, marginVerticalPx)

        itemView.findViewById<TextInputLayout>(R.id.date_input_hint).hint = hint

        if (hideEndIconDrawable) {
            itemView.findViewById<TextInputLayout>(R.id.date_input_hint).endIconDrawable = null
        } else {
            itemView.findViewById<TextInputLayout>(R.id.date_input_hint).endIconDrawable = iconDrawable
        }

        itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setText(dateTxt)

        // Each bind replaces the click listener. The closure updates this field object, so a
        // recycled view always edits the item bound to it last.
        itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setOnClickListener {
            val datePicker = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val selectedComposedCalendar = Calendar.getInstance()
                selectedComposedCalendar[Calendar.YEAR] = year
                selectedComposedCalendar[Calendar.MONTH] = monthOfYear
                selectedComposedCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                calenderInstance = selectedComposedCalendar
                setDataSource(calenderInstance)
                itemView.findViewById<TextInputEditText>(R.id.invoice_date_txt).setText(calenderInstance.time.formatDate(dateFormat))
                dateTxt = calenderInstance.time.formatDate(dateFormat)
            }

            // The picker always opens on today's date, taken from three new Calendar calls, not on
            // calenderInstance.
            DatePickerDialog(
                it.context, R.style.TractionDatePickerDialogTheme, datePicker,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            ).show()
        }

    }

    /**
     * Only HYPHENED_DDMM gives day and month. Any other value, including the default
     * SLASHED_DDMMYYYY, gives the slashed day/month/year form.
     */
    fun Date.formatDate(dateFormat: DateFormatEnum): String {
        return when(dateFormat) {
            DateFormatEnum.HYPHENED_DDMM -> this.toDayMonthString()
            else -> this.toSlashedDayMonthYearString()
        }
    }

    // A custom validation takes precedence; otherwise a required field must not be blank.
    override fun hasValidData(): Boolean {
        // If a validation lambda is set, its answer wins, even when it accepts blank text. Without
        // one, required = true with dateTxt = "  " gives false.
        return validation?.invoke(dateTxt) ?: (!required || dateTxt.isNotBlank())
    }

    /**
     * Returns the formatted text, not calenderInstance.
     */
    override fun getValue(): Any = dateTxt

}
