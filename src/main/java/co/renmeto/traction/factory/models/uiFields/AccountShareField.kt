/*
 * Shows a line of text and reports taps on the share button, with the button's view id, to the
 * listener; hasValidData returns true without checking anything.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * As a plain class, two instances holding the same text are not equal.
 */
class AccountShareField(
    var text: String
) : UIField(R.layout.item_account_share) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvText).text = text

        itemView.findViewById<MaterialButton>(R.id.btnShare).setOnClickListener {
            // With a null listener the tap is ignored.
            factoryEventListener?.onItemClicked(this@AccountShareField , it.id)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
