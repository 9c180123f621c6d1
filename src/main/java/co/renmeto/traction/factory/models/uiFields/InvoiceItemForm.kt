/*
 * Groups other UI fields under a title inside a nested list, so the group acts as one field of the
 * outer form. bind builds a new UIFactoryAdapter over items and keeps it in adapter. hasValidData
 * then asks that adapter, so validation reflects the nested fields only after bind has run.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

data class InvoiceItemForm(
    var title: String,
    var items : List<UIField>
) : UIField(R.layout.item_layout_invoice_form) {
    var adapter : UIFactoryAdapter? = null
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_title).text = title
        if (title.isEmpty()){
            itemView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }

        itemView.findViewById<RecyclerView>(R.id.factory_recycler).apply {
            layoutManager = LinearLayoutManager(itemView.context)
            setHasFixedSize(false)
            // Each nested click first runs the base adapter's handling and is then passed outward
            // with its params unchanged.
            adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    factoryEventListener?.onItemClicked(uiField,params)
                }
            }).also { this@InvoiceItemForm.adapter = it }
        }
    }

    // Valid until bound; afterwards the nested form decides.
    override fun hasValidData(): Boolean {

        // Without an adapter the result is true. When the nested form fails, its warning becomes
        // this field's errorMessage, or an empty string if the adapter gives none.
        return (adapter?.isFormValid() ?: true).also { valid->
            if (!valid){
                errorMessage = adapter?.formWarning()?:""

            }
        }
    }

    override fun getValue(): Any? {
        return super.getValue()
    }
}
