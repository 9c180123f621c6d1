/*
 * Renders a nested list of `UIField`s inside a card. `bind` builds a `UIFactoryAdapter` over
 * `items` and forwards item clicks and action-field toggles from the nested list to the outer
 * listener. It also applies margins read from dimension resources. The adapter is kept in a field
 * so `hasValidData` can ask it for validity and warning text. Before the first `bind` there is no
 * adapter, so the card reports valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter

data class RecyclerCardField(
    var items: List<co.renmeto.traction.factory.models.UIField>,
    var marginHorizontal: Int = R.dimen.margin_16,
    var marginVertical: Int = R.dimen.margin_8
) : co.renmeto.traction.factory.models.UIField(R.layout.item_card_with_recycler) {

    var adapter: UIFactoryAdapter? = null

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A new adapter replaces the previous one on every `bind`, so validation always uses the
        // most recently bound list.
        adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: co.renmeto.traction.factory.models.UIField, params: Any) {
                super.onItemClicked(uiField, params)
                factoryEventListener?.onItemClicked(uiField, params)
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                factoryEventListener?.onActionFieldClicked(uiFieldKey, checked)
            }
        })
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager = LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter


        // `marginHorizontal` and `marginVertical` hold dimension resource ids, not pixels.
        // `getDimension` converts them to pixels and `toInt` truncates, so 16.5px becomes 16.
        val marginH = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginV = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(marginH, marginV, marginH, marginV)
    }

    override fun hasValidData(): Boolean {
        val isFormValid = adapter?.isFormValid() ?: true
        if (!isFormValid) {
            // The adapter's warning text becomes this card's error message, so an invalid nested
            // field surfaces at card level.
            setErrorMessage(
                adapter?.formWarning() ?: ""
            )
        }
        return isFormValid
    }
}
