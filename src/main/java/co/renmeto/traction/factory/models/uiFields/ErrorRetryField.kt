/*
 * Shows an error message with a retry button. Margins come from dimension resources, and a tap on
 * the button is sent to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton

/**
 * This class builds an error field layout with a retry button and binds it to
 * associated field. Uses the [text] provided at init.
 */
data class ErrorRetryField(
    var text: String,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0
) : UIField(R.layout.item_field_error) {

    override fun hasValidData() = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            // Both margin fields hold dimension resource ids, not pixels; getDimension gives
            // pixels as a float and toInt drops the fraction, so 12.75 becomes 12.
            val paddingHorizontal = context.resources.getDimension(marginHorizontal).toInt()
            val paddingVertical = context.resources.getDimension(marginVertical).toInt()
            // The horizontal value is used for both sides and the vertical value for both top and
            // bottom.
            setMargin(
                paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
            )
            findViewById<TextView>(R.id.tvText).text = text
            // The button's id is sent with the field, so the listener can tell this tap came from
            // the retry button.
            findViewById<MaterialButton>(R.id.btnTryAgain).setOnClickListener { factoryEventListener?.onItemClicked(this@ErrorRetryField, it.id) }
        }
    }
}
