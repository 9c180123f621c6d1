/*
 * Binds a label and text pair into a row and wires up three tap actions. The copy icon puts "label
 * - text" on the system clipboard. Two layout areas pass the displayed text to the factory event
 * listener under the bundle keys "openCatalog" and "shareCatalog". The clipboard manager is set on
 * each bind and the clip on each tap, so bind has to run before any tap. hasValidData always
 * returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class TopCenteredLabelField constructor(
    var label:String,
    var text:String) : UIField(layout = R.layout.item_center_top_label){

    lateinit var clipboard: ClipboardManager
    private lateinit var textToCopy:String
    private lateinit var clip: ClipData
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        itemView.findViewById<TextView>(R.id.label_info_title).text = label
        itemView.findViewById<TextView>(R.id.label_info_text).text = text

        // This is looked up from the bound view's context on every bind, and the copy listener
        // below reads it when tapped.
        clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        itemView.findViewById<ImageView>(R.id.iv_copy_clipboard).setOnClickListener {
            // With label "Catalog" and text "abc", the result is "Catalog - abc", which is used as
            // both the clip's label and its content.
            textToCopy = String.format("%s - %s",label,text)
            clip = ClipData.newPlainText(textToCopy,textToCopy)
            clipboard.setPrimaryClip(clip)
            message(itemView.context,"Catalog url copied successfully")
        }

        itemView.findViewById<LinearLayoutCompat>(R.id.ll_open_catalog).setOnClickListener {
            val bundle = Bundle()
            // The value comes from the TextView rather than the text property, so a later change
            // to text is only seen after bind runs again.
            bundle.putString("openCatalog",itemView.findViewById<TextView>(R.id.label_info_text).text.toString())
            // When no listener is supplied, the tap does nothing.
            factoryEventListener?.onItemClicked(this, bundle)

        }

        itemView.findViewById<LinearLayoutCompat>(R.id.ll_share_catalog).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("shareCatalog",itemView.findViewById<TextView>(R.id.label_info_text).text.toString())
            factoryEventListener?.onItemClicked(this, bundle)
        }

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
