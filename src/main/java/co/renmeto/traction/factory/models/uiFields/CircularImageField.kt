/*
 * Shows an image whose width and height both equal the imageHeight dimension, with margins from
 * dimension resources applied to the whole row. The picture is loaded by Glide from imageUrl when
 * one is set. Otherwise the drawable resource imageRes is used.
 */
package co.renmeto.traction.factory.models.uiFields

import android.net.Uri
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

data class CircularImageField(
    val imageRes: Int = 0,
    val imageUrl: String? = null,
    val imageHeight: Int = R.dimen._100sdp,
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp,
) : UIField(R.layout.item_circular_image) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // The margin fields hold dimension resource ids, not pixel values, so they are resolved
        // here. getDimension returns pixels as a float, which toInt truncates.
        val marginHorizontalValue = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVerticalValue = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(
            marginHorizontalValue, marginVerticalValue, marginHorizontalValue, marginVerticalValue
        )

        itemView.findViewById<ShapeableImageView>(R.id.ivCircular).apply {
            val imageHeightValue = itemView.context.resources.getDimension(imageHeight).toInt()
            requestLayout()
            // Width is set to the same value as height, which keeps the view square.
            layoutParams.height = imageHeightValue
            layoutParams.width = imageHeightValue
            // A non-null imageUrl wins even when imageRes is also set. Only a null URL falls back
            // to imageRes.
            imageUrl?.let { url ->
                Glide.with(context).load(Uri.parse(url)).into(this)
            } ?: setImageDrawable(AppCompatResources.getDrawable(context, imageRes))
        }


    }

    override fun hasValidData() = true
}
