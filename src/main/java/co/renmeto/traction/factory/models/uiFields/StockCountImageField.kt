/*
 * Displays one location name in a list row with its first letter capitalized, always reports valid
 * data, and returns the location exactly as stored, not the capitalized display text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class StockCountImageField(
    var location: String
) : UIField(R.layout.item_stock_count_image) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_location).text = location.capitalize()
    }

    override fun hasValidData() = true

    override fun getValue(): Any? {
        return location
    }
}
