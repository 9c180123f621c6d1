/*
 * Binds a confirm button whose label and enabled state come from the field, and reports the field
 * to the listener when it is tapped.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class SettingsConfirmButtonField(
    var title: String,
    var isEnable: Boolean = true
) : UIField(layout = R.layout.item_settings_confirm_button) {
    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        itemView.findViewById<AppCompatButton>(R.id.btn_confirm).text = title
        // Taps on a disabled button do not reach the click listener set below, so isEnable = false
        // silences this field's clicks.
        itemView.findViewById<AppCompatButton>(R.id.btn_confirm).isEnabled = isEnable
        itemView.findViewById<AppCompatButton>(R.id.btn_confirm)
            .setOnClickListener {
                factoryEventListener?.onItemClicked(this)
            }
    }

    /**
     * Always valid; the button holds no input.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
