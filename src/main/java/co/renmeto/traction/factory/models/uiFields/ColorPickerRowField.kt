/*
 * Draws one color swatch row with its name, code and indicators. On a click it stores its color as
 * the invoice accent and reports itself to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Color
import android.view.View

import androidx.core.view.isVisible

import co.renmeto.data.cache.AppPref
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_color_picker_row.view.*

data class ColorPickerRowField(
    var color_code: String = "#3498DB",
    var color_name: String = "Peter River",
    var custom: Boolean = false,
    var selected: Boolean = false,
) : UIField(R.layout.item_color_picker_row) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // key is taken from color_name, and the grid's click handler uses it to find this row
        // again; two rows with the same name share a key.
        this.key = color_name
        // Adds a leading "#" when it is missing, so "3498DB" and "#3498DB" both parse; the raw
        // color_code is still what is shown and stored.
        val code = if (color_code.startsWith("#", true)) color_code else "#$color_code"
        itemView.row_bg.setBackgroundColor(Color.parseColor(code))
        itemView.color_name.text = color_name
        itemView.color_code.text = color_code
        itemView.color_code.isVisible = !custom
        itemView.checked_indicator.isVisible = selected
        itemView.custom_indicator.isVisible = custom
        itemView.setOnClickListener {
            AppPref.invoice_accent = this.color_code
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
