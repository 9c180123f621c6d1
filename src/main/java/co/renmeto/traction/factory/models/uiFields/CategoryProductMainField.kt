/*
 * Binds a product category row with a title-cased name, a subtext line and a round image that
 * Glide loads from imageUrl over a first-letter placeholder. The placeholder is made visible on
 * each bind and is hidden only once Glide reports that the image is ready. A tap on the row passes
 * the whole field to onItemClicked, and getStoreNameAndId reads the bound TractionBusinessStore
 * back as an id and name pair.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import de.hdodenhof.circleimageview.CircleImageView

data class CategoryProductMainField(
    var name: String,
    var subtext: String,
    var showCheckBox: Boolean = false,
    var isChecked: Boolean = false,
    var imageUrl: String = ""
) : UIField(layout = R.layout.item_product_cat_item) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Each space-separated word gets a capital first letter, so "dairy goods" becomes "Dairy
        // Goods".
        itemView.findViewById<TextView>(R.id.invoice_new_item_name).text = name.split(" ")
            .map { it.capitalize() }
            .joinToString(" ")
        // The subtext is set even when it is empty; this view is not hidden here.
        itemView.findViewById<TextView>(R.id.invoice_new_item_cost).text = subtext

        // Both branches show the placeholder with the name's first letter, or none for an empty
        // name. A view whose placeholder was hidden by an earlier load
        // shows it again until the new image is ready.
        if (imageUrl.isBlank()) {
            itemView.findViewById<LinearLayoutCompat>(R.id.placeholder).visibility = View.VISIBLE
            with(itemView.findViewById<TextView>(R.id.placeholder_txt)) {
                text = name.take(1)
            }
        } else {
            itemView.findViewById<TextView>(R.id.placeholder_txt).text = name.take(1)
            itemView.findViewById<LinearLayoutCompat>(R.id.placeholder).visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(Uri.parse(imageUrl))

                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide apply its usual failure handling, and the
                        // letter placeholder stays visible.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hides the letter placeholder only once a real image is ready to show.
                        itemView.findViewById<LinearLayoutCompat>(R.id.placeholder).visibility = View.GONE
                        // Returning false lets Glide still set the drawable on the
                        // CircleImageView.
                        return false
                    }

                })
                .into(itemView.findViewById<CircleImageView>(R.id.product_image))
        }

        // The whole field goes to the listener, so the handler can read its name or dataSource.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    /**
     * Throws ClassCastException unless dataSource is a TractionBusinessStore; _id and name are
     * copied straight across.
     */
    fun getStoreNameAndId(): SharedResponse.NameAndId = (dataSource as TractionBusinessStore).let {
        SharedResponse.NameAndId(it._id, it.name)
    }
}
