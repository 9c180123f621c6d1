/*
 * Shows a register amount and one button labelled close when `isRegisterOpened` is true and open
 * otherwise. Tapping the button passes this field and the current open state to the listener,
 * which decides what to do. Validation always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.Button
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class RegisterAmountField(
    val amount: String,
    val isRegisterOpened: Boolean = false
) : UIField(R.layout.item_register_amount) {

        override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
            if (isRegisterOpened) {
                itemView.findViewById<Button>(R.id.btn_open_close_register).text =
                    itemView.context.getString(R.string.close_register)
            } else {
                itemView.findViewById<Button>(R.id.btn_open_close_register).text =
                    itemView.context.getString(
                        R.string.open_register
                    )
            }
            itemView.findViewById<TextView>(R.id.tv_amount).text = amount
            itemView.findViewById<Button>(R.id.btn_open_close_register).setOnClickListener {
                // `isRegisterOpened` is a val, so the state sent here always matches the label
                // chosen above.
                factoryEventListener?.onItemClicked(this, isRegisterOpened)
            }
        }

        override fun hasValidData(): Boolean {
            return true
        }
}
