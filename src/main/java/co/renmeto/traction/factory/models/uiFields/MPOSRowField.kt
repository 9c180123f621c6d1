/*
 * Binds a device row that shows a title, a connection status with a matching action button, and an
 * action area that expands or collapses. Two flags drive the whole display. isConnected picks the
 * status text, the colours and whether the button offers connect or disconnect. isOpened picks the
 * chevron and whether the action area shows. The row never changes its own flags; clicks only
 * report through FactoryEventListener, so the caller must update the flags and bind again for the
 * display to change.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.textDimensToFloat
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton
import timber.log.Timber

data class MPOSRowField(
    val title: String,
    var isConnected: Boolean = false,
    var isOpened: Boolean = false
) : UIField(R.layout.item_mpos_row) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvTitle).text = title

        // Logs the connection flag at error level on every bind.
        Timber.e("MPOSRowField class >>>> isConnected ${isConnected}")
        // Both branches set the same set of properties, so a recycled view keeps nothing from its
        // previous row. Connected shows a green status with a red disconnect button; otherwise the
        // status is grey and the connect button is green.
        if (isConnected) {
            itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.connected)
            itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(itemView.context.color(R.color.text_stock_success_green))
            itemView.findViewById<ImageView>(R.id.ivConnectStatus).setImageTintList(ContextCompat.getColorStateList(itemView.context,
                R.color.text_stock_success_green))
            itemView.findViewById<MaterialButton>(R.id.btnAction).icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_disconnect)
            itemView.findViewById<MaterialButton>(R.id.btnAction).text = itemView.context.getString(R.string.disconnect)
            // With COMPLEX_UNIT_PX the value is applied as pixels, with no further scaling.
            itemView.findViewById<MaterialButton>(R.id.btnAction).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.textDimensToFloat(R.dimen.text_10))
            itemView.findViewById<MaterialButton>(R.id.btnAction).iconTint = ContextCompat.getColorStateList(itemView.context, R.color.red_light)
            itemView.findViewById<MaterialButton>(R.id.btnAction)
                .setTextColor(itemView.context.color(R.color.red_light))
        } else {
            itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.not_connected)
            itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(itemView.context.color(R.color.title_grey_color))
            itemView.findViewById<ImageView>(R.id.ivConnectStatus).setImageTintList(ContextCompat.getColorStateList(itemView.context,
                R.color.title_grey_color))
            itemView.findViewById<MaterialButton>(R.id.btnAction).icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_connect)
            itemView.findViewById<MaterialButton>(R.id.btnAction).text = itemView.context.getString(R.string.connect)
            itemView.findViewById<MaterialButton>(R.id.btnAction).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.textDimensToFloat(R.dimen.text_10))
            itemView.findViewById<MaterialButton>(R.id.btnAction).iconTint = ContextCompat.getColorStateList(itemView.context, R.color.text_stock_success_green)
            itemView.findViewById<MaterialButton>(R.id.btnAction)
                .setTextColor(itemView.context.color(R.color.text_stock_success_green))
        }

        // Expanded shows a downward chevron and the action area; collapsed shows a right chevron
        // and hides the action area.
        if (isOpened) {
            itemView.findViewById<ImageView>(R.id.ivNext)
                .setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_chevron_down))
            itemView.findViewById<LinearLayout>(R.id.llAction).show()
        } else {
            itemView.findViewById<ImageView>(R.id.ivNext)
                .setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_chevron_right))
            itemView.findViewById<LinearLayout>(R.id.llAction).hide()
        }
        // Sends the connection state read at click time, so the listener can tell a connect
        // request from a disconnect request.
        itemView.findViewById<MaterialButton>(R.id.btnAction).setOnClickListener { factoryEventListener?.onItemClicked(this,isConnected) }
        // Sends the opposite of isOpened as the requested state; the row does not toggle isOpened
        // itself.
        itemView.setOnClickListener { factoryEventListener?.onActionFieldClicked(this.key,!isOpened) }
    }
    /**
     * Always true, since the row holds no input to validate.
     */
    override fun hasValidData(): Boolean {
        return true
    }

}
