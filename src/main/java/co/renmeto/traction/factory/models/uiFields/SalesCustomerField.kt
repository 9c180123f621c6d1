/*
 * A list row for one sale. `bind` fills the `item_sales_customer` views with the sale time,
 * payment type, total and item count, and sends clicks on the row to the listener. `itemHasName`
 * lets callers filter sales by comparing a query with the names of the sale's items.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.traction.R
import co.renmeto.traction.exts.to12HRTimeStringFrom24
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toFormattedPaymentType
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import java.util.Locale

data class SalesCustomerField(
    var id: String = "",
    var totalPrice: Double = 0.0,
    var itemQty: Int = 0,
    var customerName: String = "",
    var salesType: String = "",
    var paymentType: String = "",
    var createdAt: String,
    var salesMode: String = "online",
    var syncStatus: Boolean = true,

    var items: List<TractionSaleItem> = mutableListOf()
): UIField(
    layout = R.layout.item_sales_customer
){
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // The timestamp is turned into a 24-hour string and then into a 12-hour one, and an
        // uppercase "AM" or "PM" in the result is shown in lowercase, so "PM" displays as "pm".
        itemView.findViewById<TextView>(R.id.tv_time_of_sale).text =
            createdAt.to24HRTimeString()
                .to12HRTimeStringFrom24()
                .replace("AM","am").replace("PM","pm")

        itemView.findViewById<TextView>(R.id.tv_payment_type).text = paymentType.toFormattedPaymentType()
        itemView.findViewById<TextView>(R.id.tv_sales_total_price).text = totalPrice.toCurrencyAmount()
        // `itemQty` is passed twice: first to choose the plural form (1 vs 3 items), then as the
        // number inserted into that form.
        itemView.findViewById<TextView>(R.id.tv_qty).text = itemView.context.resources.getQuantityString(R.plurals.numberOfSalesItems, itemQty, itemQty)

        // The whole field, items included, goes to the listener. A null listener makes the click
        // do nothing.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }

    private fun listOfItemNames(): List<String> {
        return items.map { it.name.lowercase(Locale.getDefault()) }
    }

    fun itemHasName(name: String): Boolean {
        // Both sides are lowercased with the default locale and matched as a prefix, so "co"
        // matches "Coffee" but not "Iced coffee". An empty query matches whenever `items` is
        // non-empty, and an empty `items` list always gives false.
        return listOfItemNames().any{it.startsWith(name.lowercase(Locale.getDefault()))}
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
