/*
 * Holds one order's display values and writes them into the item_order_main row layout when bound.
 * bind fills the text views, turns the order date string into a clock time and a relative age
 * label, shows or hides the payment and sync views, and sets a click that hands this field back to
 * the listener. hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.to12HRTimeString
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.orders.enums.OrderPaymentTypeEnum
import java.util.Calendar

data class OrderMainRowField constructor(
    var title: String,
    var phone: String = "",
    var email: String = "",
    var qty: String = "",
    var price: String = "",
    var paymentMethod: String? = null,
    var dateOfOrder: String = "",
    var showNotSynced: Boolean = false
) : UIField(R.layout.item_order_main) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_name).text = title.capitalize()
        itemView.findViewById<TextView>(R.id.tv_price).text = price
        // qty is parsed to an Int twice: once to choose the plural form and once as the format
        // argument, so "3" picks the plural for three and also prints 3.
        itemView.findViewById<TextView>(R.id.tv_item_count).text =
           itemView.context.resources.getQuantityString(R.plurals.orderQty,qty.toInt(),qty.toInt())
        itemView.findViewById<TextView>(R.id.tv_actual_time).text = dateOfOrder.to12HRTimeString()
        itemView.findViewById<TextView>(R.id.tv_mobile_number).text =  phone
        itemView.findViewById<TextView>(R.id.tv_email_address).text = email
        // The age is measured against the clock at bind time with a minimum unit of seconds and
        // abbreviated words, so the label does not change until the row is bound again.
        val tile =  DateUtils.getRelativeTimeSpanString(
            dateOfOrder.toMilliDate().time,
            Calendar.getInstance().getTimeInMillis(),
            DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL
        )
        itemView.findViewById<TextView>(R.id.tv_actual_date).text = tile

        // A null method hides the view. Card and cash on delivery names show as given, and any
        // other non-null value, for example "Wallet", shows the CASH name.
        paymentMethod?.let {
            itemView.findViewById<TextView>(R.id.tv_payment_method).show()
            when {
                it == OrderPaymentTypeEnum.CARD.paymentName -> {
                    itemView.findViewById<TextView>(R.id.tv_payment_method).text = OrderPaymentTypeEnum.CARD.paymentName
                }
                it == OrderPaymentTypeEnum.CASH_ON_DELIVERY.paymentName -> {
                    itemView.findViewById<TextView>(R.id.tv_payment_method).text = OrderPaymentTypeEnum.CASH_ON_DELIVERY.paymentName
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_payment_method).text = OrderPaymentTypeEnum.CASH.paymentName
                }
            }
        } ?: itemView.findViewById<TextView>(R.id.tv_payment_method).hide()
        // Both branches set visibility explicitly, so a view bound earlier in the other state does
        // not keep its old status text and marker.
        if (showNotSynced) {
            itemView.findViewById<TextView>(R.id.tv_sync_status).show()
            itemView.findViewById<View>(R.id.sync_view).show()
        } else {
            itemView.findViewById<TextView>(R.id.tv_sync_status).hide()
            itemView.findViewById<View>(R.id.sync_view).hide()
        }
        // With a null listener the click does nothing.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }

    override fun hasValidData(): Boolean = true
}
