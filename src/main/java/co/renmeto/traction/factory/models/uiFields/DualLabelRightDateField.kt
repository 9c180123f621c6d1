/*
 * Shows two labelled dates side by side, each opening a `DatePickerDialog` when its text is
 * tapped. A picked left date always replaces `date1`. A picked right date replaces `date2` only if
 * it is not earlier than `date1`; otherwise a message is shown and `date2` is left unchanged.
 * `getValue` hands both calendars out as a `Pair`, and `hasValidData` always reports true, so the
 * ordering check in the right picker is the only date rule applied.
 */
package co.renmeto.traction.factory.models.uiFields

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.toDottedDDMMYYYY
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import java.util.Calendar

data class DualLabelRightDateField(
    var date1Label: String,
    var date2Label: String,
    var date1: Calendar = Calendar.getInstance(),
    var date2: Calendar = Calendar.getInstance()
): UIField(layout = R.layout.item_dual_label_right_date) {

    /**
     * Both child containers use the same inner ids, `tv_label` and `tv_date_text`, so every lookup
     * is scoped through `R.id.date1` or `R.id.date2` first.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<View>(R.id.date1).apply {
            val tvHeader = findViewById<TextView>(R.id.tv_label)
            tvHeader.text = date1Label
        }
        itemView.findViewById<View>(R.id.date2).apply {
            val tvHeader = findViewById<TextView>(R.id.tv_label)
            tvHeader.text = date2Label
        }
        itemView.findViewById<View>(R.id.date1).apply {
            val tvDate1Text = findViewById<TextView>(R.id.tv_date_text)
            tvDate1Text.text = date1.timeInMillis.toDottedDDMMYYYY()
        }
        itemView.findViewById<View>(R.id.date2).apply {
            val tvDate2Text = findViewById<TextView>(R.id.tv_date_text)
            tvDate2Text.text = date2.timeInMillis.toDottedDDMMYYYY()
        }

        // The click handler looks the `TextView` up again at click time and passes it on, so the
        // picker can write the new date straight into it.
        itemView.findViewById<View>(R.id.date1).findViewById<TextView>(R.id.tv_date_text).setOnClickListener {
            val tvDate1Text = itemView.findViewById<View>(R.id.date1).findViewById<TextView>(R.id.tv_date_text)
            leftDatePicker(itemView.context, tvDate1Text)
        }

        itemView.findViewById<View>(R.id.date2).findViewById<TextView>(R.id.tv_date_text).setOnClickListener {
            val tvDate2Text = itemView.findViewById<View>(R.id.date2).findViewById<TextView>(R.id.tv_date_text)
            rightDatePicker(itemView.context, tvDate2Text)
        }
    }

    /**
     * Sets `date1` without comparing it to `date2`, so the left date can be moved past an already
     * chosen right date.
     */
    private fun leftDatePicker(context: Context, tvLeftDate: TextView) {
        val dateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val myCalendar = Calendar.getInstance()
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // This assigns a new `Calendar` instead of changing the old one, so a `Pair` returned
            // earlier by `getValue` keeps the previous date.
            date1 = myCalendar
            tvLeftDate.text = date1.timeInMillis.toDottedDDMMYYYY()
        }

        // The dialog opens on today's date, not on the stored `date1`.
        val date = DatePickerDialog(
            context, R.style.TractionDatePickerDialogTheme, dateListener, Calendar.getInstance().get(
                Calendar.YEAR
            ), Calendar.getInstance().get(
                Calendar.MONTH
            ), Calendar.getInstance().get(
                Calendar.DAY_OF_MONTH
            )
        )
        date.show()
    }

    private fun rightDatePicker(context: Context, tvLeftDate: TextView) {
        val dateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val myCalendar = Calendar.getInstance()
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The comparison includes time of day. If `date1` carries an earlier time than the
            // moment of picking, choosing the same calendar day as `date1` passes the check.
            if(myCalendar.timeInMillis < date1.timeInMillis) {
                // The format arguments are passed in the order `date2Label`, then `date1Label`.
                val message = String.format(context.getString(R.string.date_a_should_be_after_date_b), date2Label, date1Label)
                context.message(message)
            } else {
                date2 = myCalendar
                tvLeftDate.text = date2.timeInMillis.toDottedDDMMYYYY()
            }
        }

        val date = DatePickerDialog(
            context, R.style.TractionDatePickerDialogTheme, dateListener, Calendar.getInstance().get(
                Calendar.YEAR
            ), Calendar.getInstance().get(
                Calendar.MONTH
            ), Calendar.getInstance().get(
                Calendar.DAY_OF_MONTH
            )
        )
        date.show()
    }

    /**
     * The `Pair` refers to the current `Calendar` objects themselves.
     */
    override fun getValue() = Pair(date1, date2)

    override fun hasValidData(): Boolean = true
}
