/*
 * Shows a list of options in a spinner and keeps the chosen index in selectedPosition. bind sets
 * the hint text, builds an adapter from each item's desc, restores the stored index and then
 * listens for changes. Each later pick updates selectedPosition and is passed to the listener, so
 * getValue and hasValidData read the user's latest choice.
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
import co.renmeto.traction.factory.models.data.SpinnerFieldData

data class PaymentSpinnerField(
    var items: List<SpinnerFieldData>,
    var selectedPosition: Int = 0,
    var zeroIndexedValidation: Boolean = false,
    var isEnabled: Boolean = true,
    var title: String = ""
) : UIField(R.layout.item_spinner_no_title) {

    override fun hasValidData(): Boolean {
        // When the flag is set, index 0 fails and every other index passes; without the flag, any
        // index is valid.
        return if (zeroIndexedValidation) {
            selectedPosition != 0
        } else true
    }

    override fun getValue(): Any {
        // An empty list or an out-of-range index throws here instead of returning a default.
        return items[selectedPosition]
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // With an empty title the first item's desc is shown, so an empty items list throws during
        // bind.
        itemView.findViewById<TextView>(R.id.text_field_hint).setText(
            if (title.isNotEmpty()) title
            else items[0].desc
        )

        ArrayAdapter(itemView.context, R.layout.item_spinner_drpdown, items.map { it.desc }).also { adp ->
            adp.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
            itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).adapter = adp
        }

        // The spinner reports the initial selection once; that call is ignored.
        var firstCall = true
        // The stored index is applied before the listener is attached.
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).setSelection(selectedPosition)
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).onItemSelectedListener = object : SpinnerEventAdapter() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,  position: Int, id: Long) {
                if (firstCall) {
                    firstCall = false
                    return
                }
                // The index is stored before the listener is called, so a listener that calls
                // getValue gets the new item.
                selectedPosition = position
                factoryEventListener?.onItemClicked(this@PaymentSpinnerField, items[position])
            }

        }

        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).isEnabled = isEnabled
    }
}
