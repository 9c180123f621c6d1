/*
 * A form row that nests its own list: each bind builds a fresh UIFactoryAdapter over items, keeps
 * it in adapter and forwards the nested rows' clicks and action toggles to the page's listener.
 * hasValidData then asks that adapter, so validation only reflects the nested fields once the row
 * has been bound.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

/**
 * The invoice's general details (title, customer, store, dates) as a nested list, like the other
 * invoice forms; the page reads and checks its fields through adapter.
 */
data class InvoiceDetailForm(
    var title: String,
    var items: List<UIField>
) : UIField(R.layout.item_layout_customer_form) {
    /**
     * Null until the first bind and replaced on every bind.
     */
    var adapter: UIFactoryAdapter? = null

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_title).apply {
            text = title
            // An empty title hides the header instead of leaving a blank line.
            if (title.isEmpty()) hide() else show()
        }
        val recycler = itemView.findViewById<RecyclerView>(R.id.factory_recycler)
        recycler.layoutManager = LinearLayoutManager(itemView.context)
        adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
            // The nested fields' events reach the page's listener.
            override fun onItemClicked(uiField: UIField, params: Any) {
                factoryEventListener?.onItemClicked(uiField, params)
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                factoryEventListener?.onActionFieldClicked(uiFieldKey, checked)
            }
        })
        recycler.adapter = adapter
    }

    override fun hasValidData(): Boolean {
        // A row never bound has no adapter and counts as valid.
        val valid = adapter?.isFormValid() ?: true
        // The nested form's warning becomes this row's message, for the page's formWarning.
        if (!valid) errorMessage = adapter?.formWarning() ?: ""
        return valid
    }
}
