/*
 * Shows a card that holds a nested list of UIFields. bind gives factory_recycler a
 * LinearLayoutManager and a new UIFactoryAdapter over items on every call. The adapter's wrapped
 * listener forwards clicks from nested fields to the outer listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_collect_view_card.view.*

data class SalesPaymentDetailsCardField(
    var id: Int,
    var items: List<UIField>
) : UIField(layout = R.layout.item_collect_view_card) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            factory_recycler.layoutManager = LinearLayoutManager(context)
            // The size is not fixed, because the nested items may change how far the list extends.
            factory_recycler.setHasFixedSize(false)
            factory_recycler.adapter =
                UIFactoryAdapter(items, object : FactoryEventsAdapter() {
                    override fun onItemClicked(uiField: UIField, params: Any) {
                        super.onItemClicked(uiField, params)
                        // Forwarded after the base handling; when the outer listener is null,
                        // nested clicks go no further.
                        factoryEventListener?.onItemClicked(uiField, params)
                    }
                })
        }
    }

}
