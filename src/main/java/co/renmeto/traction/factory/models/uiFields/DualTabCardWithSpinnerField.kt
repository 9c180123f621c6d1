/*
 * Shows a two-tab card and a two-choice spinner above it, and reports a new spinner choice to the
 * FactoryEventListener as this field with the chosen index. selectedPosition is the state kept
 * across binds: bind restores it into the spinner, and the listener updates it before reporting.
 * The tab contents are read from transactionFieldPair on every bind, the first list filling tab
 * one.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import co.renmeto.traction.R
import co.renmeto.traction.customviews.TabbedSimpleView
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField

data class DualTabCardWithSpinnerField(
    val tab1Title: String = "Tab A",
    val tab2Title: String = "Tab B",
    var selectedPosition: Int = 0,
    var transactionFieldPair: Pair<List<UIField>, List<UIField>>
) : UIField(R.layout.item_dual_tab_card_with_spinner) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val titlePair = Pair(tab1Title, tab2Title)


        // Index 0 is Transactions and index 1 is Sales; these are the positions kept in
        // selectedPosition and sent to onItemClicked.
        val spinList = mutableListOf("Transactions", "Sales")
        // The closed spinner uses one row layout, and the open dropdown uses another.
        val spinAdapter = ArrayAdapter(itemView.context, R.layout.item_spinner_drpdown_blue, spinList)
        spinAdapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)

        itemView.findViewById<AppCompatSpinner>(R.id.spinner).adapter = spinAdapter


        // The setSelection below also reaches this listener, once or more per bind. Only a change
        // from the kept position is the user's, or each bind would reload the card and bind again.
        itemView.findViewById<AppCompatSpinner>(R.id.spinner).onItemSelectedListener =
            object : SpinnerEventAdapter() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == selectedPosition) {
                        return
                    }

                    // The position is stored before reporting, so a bind set off by the listener
                    // restores the new choice and its own setSelection is then ignored.
                    selectedPosition = position
                    factoryEventListener?.onItemClicked(this@DualTabCardWithSpinnerField, position)
                }
            }

        // When the view is reused, this puts the kept choice back; for example, after Sales was
        // picked, position 1 shows again.
        itemView.findViewById<AppCompatSpinner>(R.id.spinner).setSelection(selectedPosition)

        // Set up again on each bind, so a replaced transactionFieldPair shows on the next bind.
        itemView.findViewById<TabbedSimpleView>(R.id.tabbed_view)
            .setupViews(titlePair, transactionFieldPair)

        itemView.findViewById<TabbedSimpleView>(R.id.tabbed_view)
            .setRowItemClickListener { field, data ->
                factoryEventListener?.onItemClicked(field, data)
            }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
