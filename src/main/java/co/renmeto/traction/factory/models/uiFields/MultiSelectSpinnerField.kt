/*
 * Shows a list of MultiSelectSpinnerFieldData in a dropdown and tracks the chosen index in
 * selectedPosition. bind sets the hint, builds the adapter from each item's desc and restores the
 * stored selection. It then attaches a listener that stores later picks and reports the picked
 * item to the FactoryEventListener. hasValidData and getValue read that index.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.MultiSelectSpinnerFieldData

data class MultiSelectSpinnerField(
        var items:List<MultiSelectSpinnerFieldData>,
        var selectedPosition: Int = 0,
        var zeroIndexedValidation:Boolean=false,
        var isEnabled:Boolean=true,
        var title : String = ""
) :
        UIField(R.layout.item_spinner_no_title){

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // An empty title falls back to items[0].desc, so an empty items list throws here.
        itemView.findViewById<TextView>(R.id.text_field_hint).text =
            if (title.isNotEmpty()) title else items[0].desc
        val adapter =
                ArrayAdapter(itemView.context, R.layout.item_multi_spinner_drpdown, items.map { it.desc })
        adapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)

        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).adapter = adapter
        // The spinner fires a selection callback for the initial selection; skip it.
        var firstCall = true
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).setSelection(this.selectedPosition)
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).onItemSelectedListener = object : SpinnerEventAdapter() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (firstCall) {
                    firstCall = false
                    return
                }
                // The index is stored before notifying, so a listener calling getValue already
                // sees the new item.
                this@MultiSelectSpinnerField.selectedPosition = position
                factoryEventListener?.onItemClicked(this@MultiSelectSpinnerField, this@MultiSelectSpinnerField.items[position])
            }
        }
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).isEnabled = isEnabled
    }

    /**
     * With zeroIndexedValidation, position 0 fails (0 gives false, 3 gives true); otherwise every
     * index passes.
     */
    override fun hasValidData(): Boolean = if (zeroIndexedValidation) selectedPosition != 0 else true
    /**
     * Indexes items directly, so an out-of-range selectedPosition throws.
     */
    override fun getValue(): Any? = items[selectedPosition]
}
