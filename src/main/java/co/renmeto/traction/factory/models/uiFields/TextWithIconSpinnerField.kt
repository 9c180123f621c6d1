/*
 * Binds a dropdown row into a list item view and keeps the chosen index on the field itself. bind
 * sets margins, shows the hint only when title is non-empty, fills an ArrayAdapter with each
 * item's name and preselects selectedPosition before attaching the listener. Later picks by the
 * user overwrite selectedPosition and pass the matching SpinnerFieldData to the listener, so
 * getValue and hasValidData read whatever the last pick was.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData

data class TextWithIconSpinnerField(
    var items: List<SpinnerFieldData>,
    var selectedPosition: Int = 0,
    var zeroIndexedValidation: Boolean = false,
    var isEnabled: Boolean = true,
    var title: String = "",
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp
) : UIField(R.layout.item_spinner_no_title) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // getDimension gives pixels as a float and toInt truncates it, so 12.75px becomes 12.
        val horizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val vertical = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(horizontal, vertical, horizontal, vertical)

        itemView.findViewById<TextView>(R.id.text_field_hint).text = title

        if (title.isNotEmpty()) itemView.findViewById<TextView>(R.id.text_field_hint).show()
        else itemView.findViewById<TextView>(R.id.text_field_hint).hide()

        val adapter = ArrayAdapter(
            itemView.context,
            R.layout.item_spinner_drpdown, items.map { it.name })
        adapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)

        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).adapter = adapter

        // The first selection event comes from setSelection below and is ignored
        var firstCall = true
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).setSelection(selectedPosition)
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).onItemSelectedListener = object : SpinnerEventAdapter() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (firstCall) {
                    firstCall = false
                    return
                }

                // Stored on the field so that a later bind restores this choice through
                // setSelection.
                selectedPosition = position

                factoryEventListener?.onItemClicked(this@TextWithIconSpinnerField, items[position])
            }
        }

        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).isEnabled = isEnabled
    }

    override fun hasValidData(): Boolean {
        // With zeroIndexedValidation on, index 0 fails and any other index passes: position 0
        // gives false and position 2 gives true. With it off, the result is always true.
        return !zeroIndexedValidation || (selectedPosition != 0)
    }

    override fun getValue(): Any {
        // Throws if items is empty or selectedPosition is outside its range.
        return items[selectedPosition]
    }

}
