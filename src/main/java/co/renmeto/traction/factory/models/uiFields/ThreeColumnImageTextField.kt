/*
 * Binds a row with a logo loaded by Glide and three texts: a centre text and a labelled end value.
 * The texts are set on every bind. The logo is loaded from imageUrl when one is given and cleared
 * otherwise, and the field always reports valid data.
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

data class ThreeColumnImageTextField(
        val imageUrl: String? = null,
        val centreText: String,
        val endLabel: String,
        val endText: String
) : UIField(R.layout.item_three_column_invoice_image_text) {

    override fun hasValidData(): Boolean {
        return true
    }

    /**
     * Clearing in the null branch stops an earlier logo or load on a reused itemView from showing
     * in this row.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_end_label).text = endLabel
        itemView.findViewById<TextView>(R.id.tv_end_text).text = endText
        itemView.findViewById<TextView>(R.id.tv_center_text).text = centreText

        // With a null imageUrl any pending load is cleared and iv_logo is emptied.
        imageUrl?.let { url ->
            Glide.with(itemView.findViewById<ImageView>(R.id.iv_logo).context).load(Uri.parse(url)).into(itemView.findViewById<ImageView>(R.id.iv_logo))
        } ?: itemView.findViewById<ImageView>(R.id.iv_logo).let { logo ->
            Glide.with(logo.context).clear(logo)
            logo.setImageDrawable(null)
        }
    }
}
