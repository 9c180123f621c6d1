/*
 * Shows one product in an inventory transfer list, with its name capitalized word by word, the
 * stock counts at the source and destination stores, and an image. A first-letter placeholder is
 * shown before any image work. When the URL is non-blank, Glide loads it and hides the placeholder
 * only once the image is ready, so a failed load leaves the letter visible. Tapping anywhere on
 * the row passes the field to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

data class InventoryTransferProductField(
    var name:String,
    var imageUrl:String?,
    var sourceStoreName:String,
    var destinationStoreName:String,
    var sourceStock:Int,
    var destinationStock:Int

) : UIField(layout = R.layout.item_inventory_product ) {
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Splits on single spaces and upper-cases the first character of each piece, e.g. "blue
        // jeans" becomes "Blue Jeans"; a double space yields an empty piece that stays empty.
        itemView.findViewById<TextView>(R.id.product_name).text=name.split(" ").joinToString(" ") { it.capitalize() }
        itemView.findViewById<TextView>(R.id.tv_source_stock).text="Source store - %d Qty".format(sourceStock)
        itemView.findViewById<TextView>(R.id.tv_destination_stock).text="Dest. store - %d Qty".format(destinationStock)
        // The let block yields Unit from the blank branch and Glide's target from the other, so
        // img is null only when imageUrl itself is null.
        val img=imageUrl?.let {
            if (it.isBlank()) {
                itemView.findViewById<LinearLayoutCompat>(R.id.placeholder).visibility=View.VISIBLE
                itemView.findViewById<TextView>(R.id.placeholder_txt).text=name.first().toString()
            }
            else{
                itemView.findViewById<TextView>(R.id.placeholder_txt).text=name.first().toString()
                itemView.findViewById<LinearLayoutCompat>(R.id.placeholder).visibility=View.VISIBLE
                Glide.with(itemView.context)
                    .load(Uri.parse(it))
                    .listener(object :RequestListener<Drawable>{
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide; the placeholder
                            // stays visible because nothing hides it here.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // This runs only on success, so the letter placeholder goes away once
                            // there is a picture; returning false still lets Glide set the
                            // drawable on the target.
                            itemView.findViewById<LinearLayoutCompat>(R.id.placeholder).visibility=View.GONE
                            return false
                        }
                    })
                    .into(itemView.findViewById(R.id.product_image))
            }
        }
        //load the placeholder if img is null
        if (img == null){
            itemView.findViewById<LinearLayoutCompat>(R.id.placeholder).visibility=View.VISIBLE
            itemView.findViewById<TextView>(R.id.placeholder_txt).text=name.first().toString()
        }

        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }
}
