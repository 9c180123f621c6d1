/*
 * Shows child fields as a three-column grid inside this item's RecyclerView, with dividers in both
 * directions. Each bind sets the grid layout, resets decorations, then gives the row list to a new
 * nested UIFactoryAdapter whose click hook passes child clicks to the outer listener. Validation
 * always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_recycler.view.*

/**
 * Model that encapsulates data for a simple RecyclerView with three columns
 * Data in this model will be bound through a nested UIFactoryAdapter
 *
 *
 * @property row list of UIModels
 *
 * @constructor Creates the model
 */

data class IconTextGridRecyclerField(var row: MutableList<UIField> = mutableListOf()) : UIField(R.layout.item_recycler) {
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.item_recycler.layoutManager = GridLayoutManager(itemView.context, 3)
        // A recycled view keeps its earlier decorations, so without this loop each bind would
        // stack another pair of dividers.
        while (itemView.item_recycler.itemDecorationCount > 0) itemView.item_recycler.removeItemDecorationAt(0)
        itemView.item_recycler.addItemDecoration(DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL))
        itemView.item_recycler.addItemDecoration(DividerItemDecoration(itemView.context, DividerItemDecoration.HORIZONTAL))

        itemView.item_recycler.setHasFixedSize(false)
        itemView.item_recycler.adapter =
                UIFactoryAdapter(row, object : FactoryEventsAdapter() {
                    override fun onItemClicked(uiField: UIField, params: Any) {
                        super.onItemClicked(uiField, params)
                        // Only the clicked child field goes outward and params are dropped; with a
                        // null listener the click stops after the super call.
                        factoryEventListener?.onItemClicked(uiField)
                    }
                })
    }
}
