/*
 * Binds a titled card that lists the nested rowField UI fields in a vertical RecyclerView rendered
 * by UIFactoryAdapter.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DashboardLowItemField (
    val cardTitle: String = "",
    val rowField : List<UIField> = ArrayList()

) : UIField(
    layout = R.layout.item_dashboard_low_item
) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_title).text = cardTitle
        itemView.findViewById<RecyclerView>(R.id.item_recycler).layoutManager = LinearLayoutManager(itemView.context)
        // setHasFixedSize(false) lets the list's size follow its content.
        itemView.findViewById<RecyclerView>(R.id.item_recycler).setHasFixedSize(false)
        // A new adapter is built on every bind, so a recycled view shows this card's rows.
        itemView.findViewById<RecyclerView>(R.id.item_recycler).adapter = UIFactoryAdapter(rowField)


    }

    /**
     * The card accepts any data, including an empty rowField list.
     */
    override fun hasValidData(): Boolean {
        return true
    }

}
