/*
 * Shows two titled tabs inside a TabbedSimpleView, each tab listing its own UIFields. bind hands
 * over titles and lists as pairs, the first member for tab one, and relays each row click to the
 * FactoryEventListener with the field and data the view reports.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.customviews.TabbedSimpleView
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * Built without arguments, both tabs get placeholder titles and empty lists.
 */
data class DualTabCardField(
    val tab1Title: String = "Tab A",
    val tab2Title: String = "Tab B",
    val tab1List: List<UIField> = arrayListOf(),
    val tab2List: List<UIField> = arrayListOf()
) : UIField(R.layout.item_dual_tab_card) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val titlePair = Pair(tab1Title, tab2Title)
        val listsPair = Pair(tab1List, tab2List)
        itemView.findViewById<TabbedSimpleView>(R.id.tabbed_view).setupViews(titlePair, listsPair)
        itemView.findViewById<TabbedSimpleView>(R.id.tabbed_view).setRowItemClickListener{ field, data ->
            factoryEventListener?.onItemClicked(field, data)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
