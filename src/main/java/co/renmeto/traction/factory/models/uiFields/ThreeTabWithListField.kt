/*
 * Renders three titled tabs, each holding its own list of UIField rows, inside one
 * MultiTabbedSimpleView card. bind pairs each title with a copy of its list, in tab order, and
 * hands them to the view along with selectedTabPosition. It then routes row clicks and tab clicks
 * back through the FactoryEventListener. While isLoading is true, all three lists are replaced by
 * a single loading row before they are passed on.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.customviews.MultiTabbedSimpleView
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class ThreeTabWithListField (val tab1Title: String,
                                  val tab2Title: String,
                                  val tab3Title: String,
                                  var tab1List: List<UIField> = ArrayList(),
                                  var tab2List: List<UIField> = ArrayList(),
                                  var tab3List: List<UIField> = ArrayList(),
                                  var isLoading: Boolean = false,
                                  var selectedTabPosition: Int = 0

)
    : UIField(layout = R.layout.item_multi_tab_card) {


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        if (isLoading){
            // One shared placeholder row shown in every tab while loading
            val loadingField = LoadingItemField(itemView.context.getString(R.string.loading).capitalize(), marginVertical = R.dimen.margin_20)
            // These assignments overwrite the field's own lists, so the earlier content stays
            // replaced after isLoading is cleared unless the lists are set again.
            tab1List = mutableListOf(loadingField)
            tab2List = mutableListOf(loadingField)
            tab3List = mutableListOf(loadingField)
        }


        // toMutableList gives the view a new list for each tab, so tab1List to tab3List are not
        // shared with it; the pair order defines tab order, so a selectedTabPosition of 0 selects
        // tab1.
        val uiData = mutableListOf(
            Pair(tab1Title, tab1List.toMutableList()),
            Pair(tab2Title, tab2List.toMutableList()),
            Pair(tab3Title, tab3List.toMutableList())
        )

        itemView.findViewById<MultiTabbedSimpleView>(R.id.tabbed_view).setupViews(uiData, selectedTabPosition)

        // Row clicks forward the clicked child field and its extra params unchanged, not this
        // field.
        itemView.findViewById<MultiTabbedSimpleView>(R.id.tabbed_view).setRowItemClickListener(listener = { clickedField: UIField, extraParams: Any ->
            factoryEventListener?.onItemClicked(clickedField, extraParams)
        })
        itemView.findViewById<MultiTabbedSimpleView>(R.id.tabbed_view).setTabClickListener {
            // Tab clicks report this whole field together with whatever value the tab listener
            // supplies.
            factoryEventListener?.onItemClicked(this, it)
        }

    }

    override fun hasValidData(): Boolean {
            return true
    }
}
