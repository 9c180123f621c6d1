/*
 * Draws one printer row: a title, a connection status and an action button whose icon, label and
 * colours follow isConnected and isNewDevice. A connected device gets a red disconnect button, and
 * so does a new device. An existing device that is not connected gets a green connect button. A
 * new device that is not connected gets a pair button in the primary text colour. A click on the
 * button passes isConnected to the listener, which decides what to do. hasValidData always returns
 * true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.textDimensToFloat
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton

/**
 * isConnected and isNewDevice are mutable, but bind copies them into the views only when it runs.
 * After a change the row must be bound again to show the new state.
 */
data class PrintingDeviceField(
    val title: String,
    var isConnected: Boolean = false,
    var isNewDevice: Boolean = false,
    val printIcon: Int = R.drawable.ic_printer_colored
): UIField(R.layout.item_printing_device_row) {

    /**
     * The row carries no user input, so there is nothing to validate.
     */
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvTitle).text = title

        // Both connected sub-branches below set the same values, so isNewDevice only changes how a
        // device that is not connected is shown.
        if (!isNewDevice) {

            // Every branch sets status text, status colour, icon tint, button icon, label, size
            // and colours. A later bind on the same view therefore overwrites everything an
            // earlier one set.
            if (isConnected) {
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.connected)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(itemView.context.color(R.color.text_stock_success_green))
                itemView.findViewById<ImageView>(R.id.ivConnectStatus).imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.text_stock_success_green)

                itemView.findViewById<MaterialButton>(R.id.btnAction).icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_disconnect)
                itemView.findViewById<MaterialButton>(R.id.btnAction).text = itemView.context.getString(R.string.disconnect)
                // COMPLEX_UNIT_PX makes the button use the number from textDimensToFloat as raw
                // pixels, with no further scaling.
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.textDimensToFloat(R.dimen.text_10)
                )
                itemView.findViewById<MaterialButton>(R.id.btnAction).iconTint = ContextCompat.getColorStateList(itemView.context, R.color.red_light)
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextColor(itemView.context.color(R.color.red_light))
            } else {
                // A known device that is not connected is shown in grey, with a green connect
                // action.
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.not_connected)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(itemView.context.color(R.color.title_grey_color))
                itemView.findViewById<ImageView>(R.id.ivConnectStatus).imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.title_grey_color)
                itemView.findViewById<MaterialButton>(R.id.btnAction).icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_connect)
                itemView.findViewById<MaterialButton>(R.id.btnAction).text = itemView.context.getString(R.string.connect)
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.textDimensToFloat(R.dimen.text_10)
                )
                itemView.findViewById<MaterialButton>(R.id.btnAction).iconTint = ContextCompat.getColorStateList(itemView.context, R.color.text_stock_success_green)
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextColor(itemView.context.color(R.color.text_stock_success_green))

            }

        } else {

            // This matches the connected case for a known device exactly.
            if (isConnected) {
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.connected)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(itemView.context.color(R.color.text_stock_success_green))
                itemView.findViewById<ImageView>(R.id.ivConnectStatus).imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.text_stock_success_green)

                itemView.findViewById<MaterialButton>(R.id.btnAction).icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_disconnect)
                itemView.findViewById<MaterialButton>(R.id.btnAction).text = itemView.context.getString(R.string.disconnect)
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.textDimensToFloat(R.dimen.text_10)
                )
                itemView.findViewById<MaterialButton>(R.id.btnAction).iconTint = ContextCompat.getColorStateList(itemView.context, R.color.red_light)
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextColor(itemView.context.color(R.color.red_light))
            } else {
                // A new device that is not connected gets the pair icon and label instead of
                // connect.
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.not_connected)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(itemView.context.color(R.color.title_grey_color))
                itemView.findViewById<ImageView>(R.id.ivConnectStatus).imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.title_grey_color)

                itemView.findViewById<MaterialButton>(R.id.btnAction).icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_pair)
                itemView.findViewById<MaterialButton>(R.id.btnAction).text = itemView.context.getString(R.string.pair)
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.textDimensToFloat(R.dimen.text_10)
                )
                itemView.findViewById<MaterialButton>(R.id.btnAction).iconTint = ContextCompat.getColorStateList(itemView.context, R.color.textcolorPrimary)
                itemView.findViewById<MaterialButton>(R.id.btnAction).setTextColor(itemView.context.color(R.color.textcolorPrimary))

            }
        }

        // printIcon is a drawable resource id and is applied in every state.
        itemView.findViewById<ImageView>(R.id.ivPrintIcon).setImageDrawable(
            ContextCompat.getDrawable(itemView.context, printIcon)
        )

        // The lambda reads isConnected when the click happens, not when the row is bound. The
        // listener gets no isNewDevice value, so the argument alone does not tell pair apart from
        // connect.
        itemView.findViewById<MaterialButton>(R.id.btnAction).setOnClickListener {
            factoryEventListener?.onItemClicked(this, isConnected)
        }
    }
}
