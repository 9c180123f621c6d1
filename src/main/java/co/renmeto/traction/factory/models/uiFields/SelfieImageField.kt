/*
 * Shows the chosen selfie in a circular image, or a placeholder layout when no URL is set, and
 * reports taps on the row to the listener. getValue returns the URL string as stored, and
 * hasValidData always passes, even with no image.
 */
package co.renmeto.traction.factory.models.uiFields

import android.net.Uri
import android.view.View
import android.widget.LinearLayout

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

data class SelfieImageField(
    var imageUrl: String = ""
) :
    UIField(layout = R.layout.item_selfie_image_selector) {
    override fun getValue(): Any {

        return imageUrl
    }

    override fun hasValidData(): Boolean {

        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Exactly one of the image and the placeholder is visible after every bind, so a recycled
        // row never shows both.
        if (imageUrl.isNotEmpty()) {
            itemView.findViewById<CircleImageView>(R.id.iv_selfie_image).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.ll_selfie_image_default).visibility = View.GONE
            // The string is parsed into a Uri before Glide loads it into the circular view.
            Glide.with(itemView.context).load(Uri.parse(imageUrl))
                .into(itemView.findViewById<CircleImageView>(R.id.iv_selfie_image))
        } else {
            itemView.findViewById<CircleImageView>(R.id.iv_selfie_image).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.ll_selfie_image_default).visibility = View.VISIBLE
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

    }

}
