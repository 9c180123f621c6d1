/*
 * Renders a nested list inside one row. bind gives the inner factory_recycler a linear layout
 * manager and a new UIFactoryAdapter over items, so each child UIField binds itself within this
 * row. Clicks from children travel through the adapter's events object to the outer listener, with
 * their params.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

data class NotificationStatusItemField(
    var id: Int,
    var label: String,
    var textColor: Int = R.color.color_black,
    var marginStart: Int = 0,
    var marginTop: Int = 0,
    var marginEnd: Int = 0,
    var marginBottom: Int = 0,
    var items: List<UIField>
) : UIField(R.layout.item_notifications_recycler_field) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {


        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager = LinearLayoutManager(itemView.context)
        // Tells RecyclerView that content changes don't alter its own size, so it can skip some
        // layout passes.
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(true)
        // A fresh adapter is built on every bind, so the inner list shows whatever items holds at
        // that moment.
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter = UIFactoryAdapter(items,object:FactoryEventsAdapter(){
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The base handler runs first, then the click and its params reach the outer
                // listener; if that listener is null the click stops here.
                super.onItemClicked(uiField, params)
                factoryEventListener?.onItemClicked(uiField,params)
            }
        })
    }

    override fun hasValidData(): Boolean = true


}
