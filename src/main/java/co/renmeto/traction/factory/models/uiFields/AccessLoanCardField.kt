/*
 * Binds a card of title, description, button label and icon onto item_access_loan_card and reports
 * taps on its only button to the listener; hasValidData returns true without checking anything.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton

data class AccessLoanCardField(
    val text: String,
    val textDesc: String,
    val buttonLabel: String,
    val iconRes: Int = R.drawable.ic_coins_rafiki,
) : UIField(R.layout.item_access_loan_card) {
    override fun hasValidData(): Boolean {
        return true
    }

    /**
     * Views are looked up by id on each bind, so a recycled item view is fully overwritten with
     * this field's values.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvText).text = text
        itemView.findViewById<TextView>(R.id.tvDescText).text = textDesc
        itemView.findViewById<MaterialButton>(R.id.btnGetInstantSettlement).text = buttonLabel
        // The icon resource is resolved through the item view's context, falling back to the
        // ic_coins_rafiki default when iconRes is not passed.
        itemView.findViewById<ImageView>(R.id.ivInstantSettlement).setImageDrawable(
            ContextCompat.getDrawable(itemView.context, iconRes)
        )
        itemView.findViewById<MaterialButton>(R.id.btnGetInstantSettlement).setOnClickListener {
            // The button's view id goes with the field, so the listener can tell this tap apart
            // from other clicks on the same field; with a null listener the tap does nothing.
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

}
