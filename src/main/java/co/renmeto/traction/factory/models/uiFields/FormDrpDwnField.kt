/*
 * Shows a labeled spinner filled from items, with one layout for the closed spinner and another
 * for dropdown rows. The chosen item is not stored, so the field always reports valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ArrayAdapter

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_spinner.view.*

data class FormDrpDwnField(var label: String, var items: List<String>) :
    UIField(R.layout.item_spinner) {
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A fresh adapter on each bind makes a reused view show this field's items.
        val adapter = ArrayAdapter<String>(
            itemView.context,
            R.layout.item_spinner_drpdown,
            items
        )
        adapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
        itemView.form_spinner.adapter = adapter
        itemView.form_spinner_title.text = label
    }
}
