/*
 * Binds a single-icon row to the item_kyc_icon_text_row layout, applying optional margins, the
 * gravity of the row container and a click that hands this model to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class KycIconTextRowField(
    var iconRes: Int = R.drawable.ic_cash_on_delivery,
    var gravity: Int = Gravity.CENTER_HORIZONTAL, var marginStart: Int = 0, var marginTop: Int = 0,
    var marginEnd: Int = 0, var marginBottom: Int = 0
) :
    UIField(R.layout.item_kyc_icon_text_row) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (marginTop != 0) this.topMargin = marginTop
            if (this@KycIconTextRowField.marginStart != 0) this.marginStart = this@KycIconTextRowField.marginStart
            if (this@KycIconTextRowField.marginEnd != 0) this.marginEnd = this@KycIconTextRowField.marginEnd
            if (marginBottom != 0) this.bottomMargin = marginBottom
        }
        itemView.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(ContextCompat.getDrawable(itemView.context, iconRes))
        // Gravity positions the icon inside the row_bg container and defaults to horizontal
        // centring.
        itemView.findViewById<LinearLayoutCompat>(R.id.row_bg).gravity = gravity

        itemView.setOnClickListener {
            // No enabled check here, so every click reaches the listener if one was given.
            factoryEventListener?.onItemClicked(this)
        }
    }

    /**
     * Always valid, as there is nothing to validate.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
