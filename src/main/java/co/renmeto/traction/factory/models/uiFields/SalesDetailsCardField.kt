/*
 * Shows the header details of one sale, namely its id, seller, store and customer, in the
 * `item_sale_detail` layout. It sets no click handler.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class SalesDetailsCardField(
    var salesId: String = "",
    var soldBy: String = "",
    var storeName: String = "",
    var customerName: String = ""
): UIField(
    layout = R.layout.item_sale_detail
){
    /**
     * Each value is assigned directly to its view, so the empty-string defaults show as blank
     * text.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.sales_id_value).text = salesId
        itemView.findViewById<TextView>(R.id.sold_by_value).text = soldBy
        itemView.findViewById<TextView>(R.id.label_store_name_value).text = storeName
        itemView.findViewById<TextView>(R.id.label_customer_name_value).text = customerName
    }

    /**
     * Always returns true, so no field content is ever checked here.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
