/*
 * Shows a label and an integer total in one row. getValue returns the total as an Int, and
 * hasValidData is always true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TotalOrderQuantityField(
    var label: String = "",
    var total: Int = 0
) : UIField(layout = R.layout.item_total_number_of_transferred) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_label).text = label
        // The number is shown unformatted through toString, so a total of 0 appears as "0".
        itemView.findViewById<TextView>(R.id.tv_total).text = total.toString()
    }

    override fun hasValidData(): Boolean {
        return true
    }

    override fun getValue(): Any {
        return total
    }
}
