/*
 * Binds a row holding one image. bind first sizes the image as a square from imageHeight and
 * aligns it with gravity. It then shows either a remote image from imageUrl or the bundled
 * imageRes. For a URL, ImageLoader reports back through a callback, and the view is updated later.
 * hasValidData always reports true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.ImageLoader

data class ImageField(
    var imageRes: Int = 0,
    var imageHeight: Int = R.dimen._100sdp,
    val imageUrl: String? = null,
    var gravity: Int = Gravity.CENTER_HORIZONTAL
): UIField(R.layout.item_pos_payment_photo) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // The cast needs the image's parent to be a FrameLayout. Any other parent type throws
        // ClassCastException here.
        val layoutParams = itemView.findViewById<ImageView>(R.id.item_payment_image).layoutParams as FrameLayout.LayoutParams

        layoutParams.gravity = gravity
        itemView.findViewById<ImageView>(R.id.item_payment_image).apply {
            // Width and height both come from imageHeight, so the image is always square.
            val iconSize = itemView.context.resources.getDimension(imageHeight).toInt()
            this.layoutParams.height = iconSize
            this.layoutParams.width = iconSize
            requestLayout()
        }

        val img = itemView.findViewById<ImageView>(R.id.item_payment_image)
        // A null imageUrl falls through to the run branch, while an empty string still goes to the
        // loader.
        imageUrl?.let { url ->
            ImageLoader.loadImageWithResult(img.context, url) { drawable ->
                if (drawable == null) {
                    // Each update is posted to the view, so it runs on the UI thread whichever
                    // thread the callback comes from.
                    img.post {
                        img.hide()
                    }
                } else {
                    img.post {
                        img.setImageDrawable(drawable)
                        img.show()
                    }
                }
            }
        } ?: run {
            // Without a URL, the imageRes drawable is set and shown right away, with no callback.
            img.setImageDrawable(
                AppCompatResources.getDrawable(img.context, imageRes)
            )
            img.show()
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
