/*
 * Shows a product photo slot: a non-empty imageUrl is loaded into the image view with Glide,
 * otherwise the default placeholder layout is shown, and clicks hand this field to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.net.Uri
import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_photo_selector.view.*

data class ProductImageField(
    var imageUrl: String = ""
) : UIField(
    layout = R.layout.item_photo_selector
) {

    // Returns the raw URL string, which is empty when no image is set.
    override fun getValue(): Any = imageUrl

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Visibility is set in both branches, so only one of the image and the placeholder is
        // showing.
        if (imageUrl.isNotEmpty()) {
            itemView.iv_product_image.visibility = View.VISIBLE
            itemView.ll_image_default.visibility = View.GONE
            Glide.with(itemView.context)
                .load(Uri.parse(imageUrl))
                .into(itemView.iv_product_image)
        } else {
            itemView.iv_product_image.visibility = View.GONE
            itemView.ll_image_default.visibility = View.VISIBLE
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData() = true
}
