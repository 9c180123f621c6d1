/*
 * Renders an optional title above a nested list of child fields and passes child clicks on to the
 * outer listener. bind builds a new UIFactoryAdapter over items and stores it. hasValidData asks
 * that adapter whether the nested form is valid, so validation only reflects the children once
 * bind has run.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_layout_customer_form.view.*

data class InvoicePaymentForm(
    var title: String,
    var items: List<UIField>
) : UIField(R.layout.item_layout_customer_form) {
    var adapter: UIFactoryAdapter? = null
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tv_title.text = title
        // An empty title collapses the header with GONE, so it takes no space.
        if (title.isEmpty()) {
            itemView.tv_title.visibility = View.GONE
        } else {
            itemView.tv_title.visibility = View.VISIBLE
        }
        //set up recycler view
        itemView.factory_recycler.layoutManager = LinearLayoutManager(itemView.context)
        itemView.factory_recycler.setHasFixedSize(false)
        // A new adapter is created on every bind, and hasValidData reads whichever one was created
        // last.
        adapter = UIFactoryAdapter(
                items, object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                factoryEventListener?.onItemClicked(uiField, params)
            }

        })
        itemView.factory_recycler.adapter = adapter
    }

    override fun hasValidData(): Boolean {
        // Before any bind the adapter is null and the form counts as valid. On failure, the
        // adapter's warning (or an empty string) becomes this field's error message.
        val isValid = adapter?.isFormValid() ?: true
        if (!isValid) {
            setErrorMessage(adapter?.formWarning() ?: "")
        }
        return isValid
    }

    override fun getValue(): Any? {
        return super.getValue()
    }
}
