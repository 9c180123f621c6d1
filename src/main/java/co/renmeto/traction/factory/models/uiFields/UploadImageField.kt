/*
 * Binds an image-upload row: it applies margins from dimension resources, then sends taps on its
 * clickable frame to the listener. Data is always valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.FrameLayout

import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * Both margins are dimension resource ids and default to a zero-dp dimension.
 */
data class UploadImageField(val name: String="",  val marginHorizontal: Int = R.dimen._0dp, val marginVertical: Int = R.dimen._0dp) :
    UIField(R.layout.item_upload_image) {
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            // These locals shadow the properties. Each resource id is converted to pixels and
            // truncated by toInt, so 7.5 px becomes 7.
            var marginHorizontal = context.resources?.getDimension(marginHorizontal)!!.toInt()
            var marginVertical = context.resources?.getDimension(marginVertical)!!.toInt()
            setMargin(marginHorizontal, marginVertical, marginHorizontal, marginVertical)

            // Only the llclick frame reports clicks, not the rest of the row.
            findViewById<FrameLayout>(R.id.llclick).setOnClickListener {
                factoryEventListener?.onItemClicked(this@UploadImageField)
            }
        }
    }

}
