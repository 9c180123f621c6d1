/*
 * Renders a document-upload row: its text shows the raw imageUrl string, and when that string is
 * non-empty its image view is made visible and filled by Glide from the parsed URI. A tap passes
 * this field to the listener, getValue returns the same string, and validation always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide

data class KycUploadDocumentFIeld(
    var imageUrl: String = ""
) : UIField(
    layout = R.layout.item_kyc_upload_document
){
    override fun getValue() : Any{
        return imageUrl
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_upload_text_default).text = imageUrl
        if(imageUrl.isNotEmpty()){
            itemView.findViewById<ImageView>(R.id.iv_document_image).visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(Uri.parse(imageUrl))
                .into(itemView.findViewById<ImageView>(R.id.iv_document_image))
        }else{
            // With an empty string the text view is set to empty and only the image view is
            // hidden; no separate placeholder is toggled.
            itemView.findViewById<ImageView>(R.id.iv_document_image).visibility = View.GONE

        }
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
