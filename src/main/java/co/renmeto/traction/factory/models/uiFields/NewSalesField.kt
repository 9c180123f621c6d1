/*
 * Renders one sale row. bind fills the item_new_sales views from the fields and shows a sync
 * indicator only when syncStatus is false. A tap on the row sends this field to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toFormattedPaymentType
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class NewSalesField(
    var quantitySold: Int,
    var totalPrice: String,
    var paymentMethod: String,
    var timeInHHMM: String,
    var syncStatus: Boolean = true
):UIField(layout = R.layout.item_new_sales) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // quantitySold both picks the plural form and fills the format argument, so a quantity of
        // 1 and a quantity of 3 can give different wording from the same resource.
        val quantity = itemView.context.resources.getQuantityString(R.plurals.itemSoldQuantity,quantitySold,quantitySold)
        itemView.findViewById<TextView>(R.id.tv_item_qty_sold).text =quantity
        itemView.findViewById<TextView>(R.id.tv_item_price).text = totalPrice
        itemView.findViewById<TextView>(R.id.tv_payment_type).text = paymentMethod.toFormattedPaymentType()
        itemView.findViewById<TextView>(R.id.tv_time_of_sale).text= timeInHHMM
        // syncStatus defaults to true, so the indicator stays hidden unless a sale is built with
        // false. Both branches set visibility, so a reused view never keeps the previous row's
        // state.
        if(syncStatus){
            itemView.findViewById<TextView>(R.id.tv_sync_status).hide()
        }else{
            itemView.findViewById<TextView>(R.id.tv_sync_status).show()
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

    }

    override fun hasValidData(): Boolean = true
}
