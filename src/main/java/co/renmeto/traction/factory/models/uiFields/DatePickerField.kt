/*
 * Describes a tappable date-picker row in the item_date_picker layout. It always reports valid
 * data and, when bound, forwards a tap on the whole row to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DatePickerField(
    var label: String = "",
) : UIField(R.layout.item_date_picker){

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?,
    ) {
        // The listener receives this field itself, so it can tell which row was tapped.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }
}
