/*
 * Shows a label and value, sets the item's margins from dimension resources, and on a tap of the
 * copy icon puts "label - value" on the clipboard and shows a confirmation message; hasValidData
 * returns true without checking anything.
 */
package co.renmeto.traction.factory.models.uiFields

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class AccountCopyPasteField(
    var labelText: String,
    var valueText: String,
    var marginHorizontal: Int = R.dimen._0dp,
    var marginVertical: Int = R.dimen._0dp
) : UIField(R.layout.item_text_with_clipboard_copy) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_label).text = labelText
        itemView.findViewById<TextView>(R.id.tv_value).text = valueText

        val clipboardManager =
            itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // getDimension returns pixels as a float and toInt truncates, so 16.75 px becomes 16.
        val margin = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginV = itemView.context.resources.getDimension(marginVertical).toInt()

        // The horizontal value is passed in the first and third positions and the vertical value
        // in the second and fourth.
        itemView.setMargin(margin, marginV, margin, marginV)

        // labelText and valueText are vars read when the icon is tapped, so changes made after
        // bind show up in the copied text.
        itemView.findViewById<ImageView>(R.id.iv_copy_clipboard).setOnClickListener {
            // Clip label and text are the same string, for example "Bank - Example Bank".
            val clip = ClipData.newPlainText(
                String.format("%s - %s", labelText, valueText),
                String.format("%s - %s", labelText, valueText),
            )
            // Setting the primary clip replaces whatever the clipboard held before.
            clipboardManager.setPrimaryClip(clip)

            itemView.context.message("Account details copied successfully")
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
