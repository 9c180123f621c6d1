/*
 * Binds a three-way yes/no/partially choice for whether an invoice was fulfilled, stored as a
 * nullable Boolean where null means partially. bind checks the matching radio view and wires each
 * one to update fulfilled and notify the listener. getValue turns the state into a string.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_record_fulfilment_option.view.*

data class InvoiceRecordFulfilmentField(var fulfilled: Boolean? = null) : UIField(R.layout.item_record_fulfilment_option) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.yes.isChecked = fulfilled ?: false
        // null.not() short-circuits to null, so both "yes" and "no" stay unchecked when the state
        // is partially.
        itemView.no.isChecked = fulfilled?.not() ?: false
        itemView.partially.isChecked = fulfilled == null

        // The listener fires on both check and uncheck, but only a check changes fulfilled;
        // onItemClicked is sent either way.
        itemView.yes.setOnCheckedChangeListener { _, b ->
            if (b)
                fulfilled = true
            factoryEventListener?.onItemClicked(this)
        }

        itemView.no.setOnCheckedChangeListener { _, b ->
            if (b)
                fulfilled = false
            factoryEventListener?.onItemClicked(this)
        }

        itemView.partially.setOnCheckedChangeListener { _, b ->
            if (b)
                fulfilled = null
            factoryEventListener?.onItemClicked(this)
        }
    }

    // Example: fulfilled = false gives "unfulfilled", and the default null gives "partially".
    override fun getValue(): Any = when (fulfilled){
        null -> "partially"
        true -> "fulfilled"
        else -> "unfulfilled"
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
