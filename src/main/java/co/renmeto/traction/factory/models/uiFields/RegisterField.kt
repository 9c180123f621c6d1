/*
 * Renders a register row with the capitalized name and the amount. Its status text, color and icon
 * are chosen by `isOpen`: open text in `success_green` with the open-register icon, or closed text
 * in `ba_grey` with the closed icon. Both branches set all three, so a recycled row keeps nothing
 * from an earlier one. Tapping anywhere on the row passes this field to the listener. Validation
 * always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class RegisterField(
    val name: String,
    val amount: String,
    val isOpen: Boolean = false
) : UIField(R.layout.item_register_main) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // `capitalize` upper-cases only the first character, so "main till" becomes "Main till".
        itemView.findViewById<TextView>(R.id.tv_name).text = name.capitalize()
        itemView.findViewById<TextView>(R.id.tv_amount).text = amount
        if (isOpen) {
            itemView.findViewById<TextView>(R.id.tv_status).text =
                itemView.context.getString(R.string.open)
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.success_green
                )
            )
            itemView.findViewById<ImageView>(R.id.iv_status).setImageDrawable(
                itemView.context.getDrawable(
                    R.drawable.ic_cash_register_open
                )
            )
        } else {
            itemView.findViewById<TextView>(R.id.tv_status).text =
                itemView.context.getString(R.string.closed)
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.ba_grey
                )
            )
            itemView.findViewById<ImageView>(R.id.iv_status).setImageDrawable(
                itemView.context.getDrawable(
                    R.drawable.ic_cash_register_closed
                )
            )
        }

        itemView.setOnClickListener {
            // Only the field itself is passed, so the listener tells rows apart by the field
            // instance.
            factoryEventListener?.onItemClicked(this)
        }

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
