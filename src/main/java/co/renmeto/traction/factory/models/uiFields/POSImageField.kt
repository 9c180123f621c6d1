/*
 * Shows a payment method's icon in the payment-photo layout, taking the drawable from
 * paymentType.iconRes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.pos.enums.PaymentTypeEnum

data class POSImageField(var paymentType: PaymentTypeEnum): UIField(R.layout.item_pos_payment_photo) {

    /**
     * Always valid, because the field only displays an icon and takes no input.
     */
    override fun hasValidData() = true

    /**
     * No click handling is wired, so the listener is ignored here.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<ImageView>(R.id.item_payment_image)
                .setImageDrawable(ContextCompat.getDrawable(itemView.context, paymentType.iconRes))
    }
}
