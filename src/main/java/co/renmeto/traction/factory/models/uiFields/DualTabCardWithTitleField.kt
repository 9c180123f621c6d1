/*
 * Renders a titled card holding a two-tab list of UIField rows. bind fills the title texts, hands
 * both tab titles and lists to tabbed_view as ordered pairs, and then sets its listeners. Tab
 * clicks show or hide tv_view_all, while row clicks and "View all" taps are forwarded to
 * factoryEventListener, or dropped when it is null.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_dual_tab_card_with_title.view.*

data class DualTabCardWithTitleField(
    val cardTitle: String = "Title",
    val cardSubtitle: String = "Subtitle",
    val tab1Title: String = "Tab A",
    val tab2Title: String = "Tab B",
    val tab1List: List<UIField> = ArrayList(),
    val tab2List: List<UIField> = ArrayList()
) : UIField(R.layout.item_dual_tab_card_with_title) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tv_title.text = cardTitle
        itemView.tv_subtitle.text = cardSubtitle
        // The first element of each pair belongs to the first tab and the second to the second
        // tab.
        itemView.tabbed_view.setupViews(Pair(tab1Title, tab2Title), Pair(tab1List, tab2List))
        // "View all" is shown only when the selected tab has more than two rows
        itemView.tabbed_view.setTabClickListener { id ->
            if (id == R.id.tabOne){
                // For example, three rows gives 3 > 2, so the link is shown; two rows hides it.
                if (tab1List.size <= 2){
                    itemView.tv_view_all.hide()
                } else {
                    itemView.tv_view_all.show()
                }
            } else {
                // Any tab id other than tabOne is handled as the second tab.
                if (tab2List.size <= 2){
                    itemView.tv_view_all.hide()
                } else {
                    itemView.tv_view_all.show()
                }
            }
        }
        itemView.tabbed_view.setRowItemClickListener { field, item ->
            factoryEventListener?.onItemClicked(field, item)
        }
        itemView.tv_view_all.setOnClickListener {
            // Sends this whole card, including both lists, together with the tapped view's id.
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    override fun hasValidData(): Boolean {
        // There is no user input here to validate.
        return true
    }
}
