/*
 * Renders a list of MultiSelectSpinnerFieldData as a single-choice dropdown with adjustable
 * margins, and keeps the chosen index in selectedPosition. bind applies the margins, fills the
 * hint and adapter, and restores the stored selection. It then installs a listener that writes
 * user picks back and passes the picked item to the FactoryEventListener. hasValidData and
 * getValue both read that index.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.MultiSelectSpinnerFieldData

data class MultiSelectSettingSpinnerField(
    var items: List<MultiSelectSpinnerFieldData>,
    var selectedPosition: Int = 0,
    var zeroIndexedValidation: Boolean = false,
    var isEnabled: Boolean = true,
    var title: String = "",
    var marginStart: Int = 0,
    var marginTop: Int = 0,
    var marginEnd: Int = 0,
    var marginBottom: Int = 0
) :
    UIField(R.layout.item_spinner_no_title) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = marginTop
            // The labelled this is needed because inside apply the bare name marginStart would
            // resolve to the params' own property.
            this.marginStart = this@MultiSelectSettingSpinnerField.marginStart
            this.marginEnd = this@MultiSelectSettingSpinnerField.marginEnd
            this.bottomMargin = marginBottom
        }
        itemView.findViewById<TextView>(R.id.text_field_hint).text =
            if (title.isNotEmpty()) title else items[0].desc
        val adapter = ArrayAdapter(itemView.context,
            R.layout.item_multi_spinner_drpdown,
            items.map { it.desc })
        adapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).adapter = adapter
        // The spinner fires a selection callback for the initial selection; skip it.
        var firstCall = true
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner)
            .setSelection(this.selectedPosition)
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).onItemSelectedListener =
            object : SpinnerEventAdapter() {
                override fun onItemSelected(parent: AdapterView<*>?,
                                            view: View?,
                                            position: Int,
                                            id: Long) {
                    if (firstCall) {
                        firstCall = false
                        return
                    }
                    // The position indexes the same items list the adapter was built from, so
                    // items[position] is the row the user sees.
                    this@MultiSelectSettingSpinnerField.selectedPosition = position
                    factoryEventListener?.onItemClicked(this@MultiSelectSettingSpinnerField,
                        this@MultiSelectSettingSpinnerField.items[position])
                }
            }
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).isEnabled = isEnabled
    }

    /**
     * With zeroIndexedValidation, index 0 counts as unselected: position 0 gives false and
     * position 2 gives true; without it every index passes.
     */
    override fun hasValidData(): Boolean =
        if (zeroIndexedValidation) {
            selectedPosition != 0
        } else {
            true
        }

    /**
     * Throws if selectedPosition lies outside items, for example after items is replaced by a
     * shorter list.
     */
    override fun getValue(): Any? = items[selectedPosition]
}
