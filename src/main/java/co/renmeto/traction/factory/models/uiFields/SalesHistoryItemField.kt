/*
 * Renders one sales-history row. bind fills the item_sales_history_item views with the sale time,
 * the formatted payment type, the currency amount and a plural count of items sold. It also
 * toggles a sync indicator and reports taps on the row to the listener. hasValidData always
 * returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toFormattedPaymentType
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_sales_history_item.view.*

data class SalesHistoryItemField(
    var itemQty: Int = 0,
    var amount: Double,
    var time: String,
    var paymentMethod: String,
    var titleTextColor: Int = R.color.grey_90,
    var syncStatus: Boolean = true
) : UIField(layout = R.layout.item_sales_history_item) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            tv_overdue_since.text = time.to24HRTimeString()
            tv_overdue_date.text = paymentMethod.toFormattedPaymentType()
            tv_invoice_amount.text = amount.toCurrencyAmount()

            // The first itemQty picks the plural form and the second fills the format argument; in
            // English, 1 selects the "one" form and 3 selects "other".
            val pluralLabel =
                context.resources.getQuantityString(R.plurals.itemSoldQuantity, itemQty, itemQty)

            tv_title.text = pluralLabel

            // The indicator is shown only when syncStatus is false.
            if (syncStatus) tv_sync_status.hide() else tv_sync_status.show()

            // The listener gets this field and the root view's id.
            sales_item_root.setOnClickListener {
                factoryEventListener?.onItemClicked(
                    this@SalesHistoryItemField,
                    it.id
                )
            }
        }
    }
}
