/*
 * Shows an empty-state message from a string resource, with an optional image. When imageRes is
 * null the image view is hidden; otherwise Glide loads the drawable into it and it is shown.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide

/**
 * This class builds Empty state view that Holds the data needed
 * for view UI. Uses the provided [textRes] and [imageRes] at init.
 */
data class EmptyStateField(
    var textRes: Int,
    var imageRes: Int? = null
) : UIField(R.layout.item_empty_state){
    override fun hasValidData() = true
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            with(context) {
                // textRes must be a string resource id; getString resolves it through the view's
                // context.
                findViewById<TextView>(R.id.tv_empty_state_text).text = getString(textRes)
                // Copied to a local val because imageRes is a mutable var, and only a local can be
                // smart-cast to non-null.
                val image = imageRes
                if (image == null) {
                    hide(findViewById<AppCompatImageView>(R.id.iv_empty_state))
                } else {
                    Glide.with(itemView.context)
                        .load(image)
                        .into(findViewById<AppCompatImageView>(R.id.iv_empty_state))
                    // Showing here undoes a hide from the null branch, since that is the only
                    // other place this view's visibility is set.
                    show(findViewById<AppCompatImageView>(R.id.iv_empty_state))
                }
            }
        }
    }
}
