/*
 * Wraps a list of child UIFields as one form row, drawing them in a nested RecyclerView through a
 * UIFactoryAdapter built during bind. Clicks and action toggles from the children go first to the
 * FactoryEventsAdapter base handling and then to the outer listener. Validation is delegated to
 * that adapter, so the row reports valid until bind has run.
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

data class CreateCustomerForm(
    var title: String? = null,
    var items: List<UIField>
) : UIField(layout = R.layout.item_layout_customer_form) {

    var adapter: UIFactoryAdapter? = null

    override fun hasValidData(): Boolean {
        // With no adapter yet (bind not called), the form counts as valid.
        val valid = adapter?.isFormValid() ?: true
        if (!valid) {
            // The adapter's warning becomes this row's errorMessage, or an empty string when it
            // gives none.
            errorMessage = adapter?.formWarning() ?: ""
        }
        return valid
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_title).text = title
        if (title.isNullOrEmpty()) itemView.findViewById<TextView>(R.id.tv_title).hide()
        else itemView.findViewById<TextView>(R.id.tv_title).show()
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)
        // Each bind builds a new adapter over the same items and replaces the old one, so
        // validation always checks the most recently bound list.
        adapter = UIFactoryAdapter(
            items,
            object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    factoryEventListener?.onItemClicked(uiField, params)
                }

                override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                    super.onActionFieldClicked(uiFieldKey, checked)
                    factoryEventListener?.onActionFieldClicked(uiFieldKey, checked)
                }
            })
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter
    }

    /**
     * No value is gathered from the child fields here; only the base class result is returned.
     */
    override fun getValue(): Any? {
        return super.getValue()
    }
}
