/*
 * Shows an invoice's name and sn in two text views and makes the whole row clickable, reporting
 * itself to the page's listener on a tap.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * An invoice's name and number; a tap reports the row to the page.
 */
data class InvoiceDetailsNameField(var name: String, var sn: String) : UIField(R.layout.item_invoice_details_name) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.invoice_details_name).text = name
        itemView.findViewById<TextView>(R.id.invoice_details_sn).text = sn
        // The listener may be null, in which case a tap does nothing.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }
}
