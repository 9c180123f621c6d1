/*
 * Binds one image row: it copies nonzero margins onto the row's layout params, sizes the image
 * view, and then shows either a Glide-loaded URL or a drawable resource. The field takes no input,
 * so it always reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.bumptech.glide.Glide

data class ImageFieldStart(var imageRes: Int = 0, var imageHeight: Int = 150, var imageWidth: Int = 150, val imageUrl: String? = null, var marginStart: Int = 0, var marginTop: Int = 0, var marginEnd: Int = 0, var marginBottom: Int = 0) : UIField(
    R.layout.item_image_field_start
) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?){

        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // A zero margin means unset here, so the layout's own margin stays; an explicit margin
            // of 0 cannot be forced this way.
            if (this@ImageFieldStart.marginTop != 0) topMargin = this@ImageFieldStart.marginTop
            if (this@ImageFieldStart.marginStart != 0) marginStart = this@ImageFieldStart.marginStart
            if (this@ImageFieldStart.marginEnd != 0) marginEnd = this@ImageFieldStart.marginEnd
            if (this@ImageFieldStart.marginBottom != 0) bottomMargin = this@ImageFieldStart.marginBottom
        }

        val imageView = itemView.findViewById<ImageView>(R.id.item_payment_image)
        imageView.apply {
            requestLayout()
            // These sizes are raw pixels written straight into the layout params, so the default
            // 150 gives a 150 px square.
            layoutParams.height = imageHeight
            layoutParams.width = imageWidth

            // A non-null URL takes precedence over imageRes; with no URL and imageRes 0, the image
            // is cleared to null.
            imageUrl?.let {
                Glide.with(context)
                    .load(Uri.parse(it))
                    .into(this)
            } ?: run { setImageDrawable(if (imageRes != 0) ContextCompat.getDrawable(context, imageRes) else null) }

        }


    }

    override fun hasValidData(): Boolean = true

}
