/*
 * Binds a card with an optional subtitle above a grid of child fields that is spanCount columns
 * wide, forwarding child clicks to the outer listener. Unlike CardFieldGrid it applies no card
 * styling, and bind never reads buttonText.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_cardview_title_with_grid.view.*

data class CardGridWithTitleField(
    var subtitle: String? = "",
    var items : List<UIField>,
    var spanCount : Int = 3,
    var buttonText: String? = ""
): UIField(R.layout.item_cardview_title_with_grid) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // subtitle defaults to an empty string, so the subtitle stays hidden unless a non-empty
        // value is given.
        if (subtitle.isNullOrEmpty()) {
            itemView.tv_subtitle.visibility = View.GONE
        } else {
            itemView.tv_subtitle.visibility = View.VISIBLE
        }
        itemView.tv_subtitle.text = subtitle

        // The grid's layout manager and adapter are rebuilt on each bind from the current items
        // and spanCount.
        itemView.factory_recycler.apply {
            layoutManager = GridLayoutManager(itemView.context, spanCount)
            setHasFixedSize(false)
            adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
                // The click's params are dropped, and with no listener the click stops after the
                // base handler.
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    if (factoryEventListener != null) {
                        factoryEventListener.onItemClicked(uiField)
                    }
                }
            })
        }
    }

    override fun hasValidData(): Boolean = true
}
