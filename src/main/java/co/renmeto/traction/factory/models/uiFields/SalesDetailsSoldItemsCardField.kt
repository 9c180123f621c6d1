/*
 * Shows a card for a sale's sold items: the discount and total are written as currency text, and
 * the nested items are rendered in a vertical list inside the card through their own factory
 * adapter. Clicks inside the nested list are passed up to the outer listener with only the clicked
 * field, and the extra click parameters are dropped.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

data class SalesDetailsSoldItemsCardField(
    var discount: Int = 0,
    var totalAmount: Double = 0.0,
    var items: List<UIField>
) : UIField(R.layout.item_sold_sale_historoy){
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.label_discount_value).text = discount.toCurrencyAmount()
        itemView.findViewById<TextView>(R.id.total_amount).text = totalAmount.toCurrencyAmount()

        // A new layout manager and adapter are created on every bind, so rebinding a recycled card
        // replaces the nested list's previous adapter with one built from this field's items.
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager = LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false);
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter =
            UIFactoryAdapter(items, object : FactoryEventsAdapter() {
               override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    factoryEventListener?.onItemClicked(uiField)
                }
            })
    }
}
