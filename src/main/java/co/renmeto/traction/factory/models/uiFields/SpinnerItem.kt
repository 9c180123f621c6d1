/*
 * Binds a dropdown form field without margins or a hint view, and keeps the chosen index in
 * selectedPosition. bind fills the spinner from each item's desc, restores the stored index, then
 * records later picks and hands the picked item to the listener. hasValidData and getValue read
 * the stored index.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData

data class SpinnerItem(
    var items: List<SpinnerFieldData>,
    var selectedPosition: Int = 0,
    var zeroIndexedValidation: Boolean = false,
    var isEnabled: Boolean = true,
    var title: String = ""
) : UIField(R.layout.item_spinner_no_field_hint) {


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        val adapter = ArrayAdapter(itemView.context,
            R.layout.item_spinner_drpdown, items.map { it.desc
            }).apply {
            setDropDownViewResource(R.layout.item_spinner_drpdown_up)
        }
        itemView.findViewById<AppCompatSpinner>(R.id.spinner).adapter = adapter

        // Skips the selection event fired when the spinner is first set up
        var firstCall = true

        // The selection is restored before the listener is set, so it is not reported as a pick.
        itemView.findViewById<AppCompatSpinner>(R.id.spinner)
            .setSelection(selectedPosition)

        itemView.findViewById<AppCompatSpinner>(R.id.spinner).onItemSelectedListener =
            object : SpinnerEventAdapter() {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This flag is created fresh on each bind and swallows the one callback the
                    // spinner fires for its initial selection.
                    if (firstCall) {
                        firstCall = false
                        return
                    }
                    selectedPosition = position
                    factoryEventListener?.onItemClicked(this@SpinnerItem, items[position])
                }
            }
        itemView.findViewById<AppCompatSpinner>(R.id.spinner).isEnabled = isEnabled;
    }

    override fun hasValidData(): Boolean {
        // With zeroIndexedValidation on, index 0 counts as no choice, so 0 fails and 1 passes.
        return !zeroIndexedValidation || selectedPosition != 0
    }

    override fun getValue(): Any? {
        // items must hold an entry at selectedPosition.
        return items[selectedPosition]
    }


}
