/*
 * Describes an instant-settlement card row: bind writes the text and button label, loads the icon
 * drawable from its resource id, and forwards button taps to the optional listener along with the
 * clicked view's id.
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

data class InstantSettlementCardField(val text:String,val buttonLabel:String,val iconRes:Int= R.drawable.ic_plain_credit_card): UIField(layout= R.layout.item_instant_settlement_card) {
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvText).text=text
        itemView.findViewById<MaterialButton>(R.id.btnGetInstantSettlement).text=buttonLabel
        itemView.findViewById<ImageView>(R.id.ivInstantSettlement).setImageDrawable(
            ContextCompat.getDrawable(itemView.context,iconRes))
        itemView.findViewById<MaterialButton>(R.id.btnGetInstantSettlement).setOnClickListener {
            // Only the button reacts to taps; with a null listener the tap does nothing, and the
            // passed view id lets the receiver tell which control fired.
            factoryEventListener?.onItemClicked(this,it.id) }
    }
}
