/*
 * Shows a customer row with an initial, a name, an optional amount and a not-synced note, and
 * reports taps to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class CustomerField(
    var name: String,
    var amount: Double = 0.0,
    var outstanding: Boolean = false,
    var isSynced: Boolean = false
) : UIField(R.layout.item_customer) {

    /**
     * Returns the inherited dataSource as text, not the name or amount.
     */
    override fun getValue(): Any {
        return dataSource.toString()
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The first character of name is used, so an empty name throws
        // StringIndexOutOfBoundsException.
        itemView.findViewById<TextView>(R.id.customer_profile).text = name[0].toString().capitalize()

        // An amount of exactly 0.0 leaves the amount text blank.
        itemView.findViewById<TextView>(R.id.customer_amount).text = if (amount == 0.0) "" else amount.toCurrencyAmount()

        // Splits the name on single spaces, passes each piece through capitalize and joins them
        // back with single spaces.
        itemView.findViewById<TextView>(R.id.customer_name).text = name.split(" ").map{it.capitalize()}.joinToString(" ")
        if (isSynced){
            itemView.findViewById<TextView>(R.id.tv_subtext).hide()
        }else{
            itemView.findViewById<TextView>(R.id.tv_subtext).text = itemView.context.getString(R.string.not_synced)
            itemView.findViewById<TextView>(R.id.tv_subtext).show()
        }

        itemView.setOnClickListener {
            // Passes this field to the listener; with a null listener the tap does nothing.
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
