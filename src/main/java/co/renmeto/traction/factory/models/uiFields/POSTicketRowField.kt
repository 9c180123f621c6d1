/*
 * Renders one point-of-sale ticket as a list row. bind fills the item_pos_ticket_row views from
 * the fields and shows dateOfOrder both as a clock time and as a span relative to now. Taps on the
 * row go back to the listener with this field as the item. The row never fails validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.to12HRTimeString
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_pos_ticket_row.view.*
import java.util.Calendar

data class POSTicketRowField(
        var title: String,
        var qty: Int = 0,
        var price: String = "",
        var paymentMethod: String? = null,
        var dateOfOrder: String = "",
        var showNotSynced: Boolean = false
) : UIField(layout = R.layout.item_pos_ticket_row) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            tv_name.text = title.capitalize()
            tv_price.text = price
            // qty both picks the plural form and fills the format argument, so qty 1 takes the
            // singular form and qty 3 the plural form with 3 inserted.
            tv_item_count.text = resources.getQuantityString(R.plurals.orderQty, qty, qty)

            tv_actual_time.text = dateOfOrder.to12HRTimeString()
            // The span is measured against the clock at bind time, so the text only changes when
            // the row is bound again. Seconds are the smallest unit it shows, and its labels are
            // abbreviated.
            val relativeTime = DateUtils
                    .getRelativeTimeSpanString(dateOfOrder.toMilliDate().time,
                            Calendar.getInstance().timeInMillis,
                            DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL)
            tv_relative_time.text = relativeTime

            // Any non-null payment method shows the same cash drawable, and null hides the icon.
            if (paymentMethod == null) {
                iv_payment_method.hide()
            } else {
                iv_payment_method.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_payment_cash))

                iv_payment_method.show()
            }

            if (showNotSynced) {
                tv_sync_status.show()
            } else {
                tv_sync_status.hide()
            }

            setOnClickListener {
                // The listener receives the field, not the view, so it gets the row's data.
                factoryEventListener?.onItemClicked(this@POSTicketRowField)
            }
        }

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
