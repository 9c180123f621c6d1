/*
 * Renders a photo-picker row. When imageUrl holds a URI string, bind shows the circular image view
 * and loads the URI into it with Glide; when imageUrl is empty, the default placeholder layout is
 * shown instead. Tapping the row passes this field to the listener, and getValue reports the same
 * string.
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

data class KycImageField(
    var imageUrl: String = ""
) : UIField(
    layout = R.layout.item_photo_selector
){
    override fun getValue() : Any{
        return imageUrl
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Both branches set the visibility of both views, so a reused itemView never keeps the
        // state from an earlier binding.
        if(imageUrl.isNotEmpty()){
            itemView.findViewById<CircleImageView>(R.id.iv_product_image).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.ll_image_default).visibility = View.GONE
            Glide.with(itemView.context)
                .load(Uri.parse(imageUrl))
                .into(itemView.findViewById<CircleImageView>(R.id.iv_product_image))
        } else{
            itemView.findViewById<CircleImageView>(R.id.iv_product_image).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.ll_image_default).visibility = View.VISIBLE
        }
        // The lambda captures this field instance, so onItemClicked receives the current object;
        // with a null listener the tap does nothing.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
