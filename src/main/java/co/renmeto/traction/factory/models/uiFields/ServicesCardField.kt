/*
 * Binds a titled card whose nested RecyclerView shows the child UIFields in a three-column grid
 * through a UIFactoryAdapter built on each bind. Clicks from any child are relayed to the outer
 * listener as the child field alone. The card itself always reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

data class ServicesCardField(
    var title: String,
    var subtitle: String,
    var items: MutableList<UIField>
) : UIField(layout = R.layout.item_services_cardview) {

    var adapter: UIFactoryAdapter? = null

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        itemView.findViewById<TextView>(R.id.tv_title).text = this.title
        itemView.findViewById<TextView>(R.id.tv_subtitle).text = this.subtitle

        // Only the title is hidden when empty; the subtitle view stays visible even when its text
        // is blank.
        if (this.title.isEmpty())
            itemView.findViewById<TextView>(R.id.tv_title).hide()
        else
            itemView.findViewById<TextView>(R.id.tv_title).show()

        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
            GridLayoutManager(itemView.context, 3)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)
        // A new adapter is built on every bind and stored in the field, replacing any adapter from
        // an earlier bind.
        adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
            override fun onItemClicked(
                uiField: UIField,
                params: Any
            ) {
                super.onItemClicked(uiField, params)
                // Only the clicked child is forwarded; the params argument is dropped here, unlike
                // in the business information form.
                factoryEventListener?.onItemClicked(uiField)
            }
        })
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter

    }

    /**
     * Always valid, because the child fields in items are not checked.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
