/*
 * Reuses the invoice item layout for a history entry. The name goes in title case into the name
 * slot and `subText` into the cost slot. It calls `show` on the remove icon and swaps that icon's
 * image for a right chevron. A tap reports this field and the tapped view's id. Validation always
 * passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class RegisterHistoryField(
    var name: String,
    var subText: String
) : UIField(R.layout.item_invoice_item) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Each word is capitalized after splitting on single spaces, so "cash drop" becomes "Cash
        // Drop". Repeated spaces stay as empty pieces and are kept when rejoined.
        itemView.findViewById<TextView>(R.id.invoice_new_item_name).text = name.split(" ")
            .map { it.capitalize() }
            .joinToString(" ")

        itemView.findViewById<TextView>(R.id.invoice_new_item_cost).text = subText
        itemView.findViewById<ImageView>(R.id.remove_invoice).show()

        itemView.findViewById<ImageView>(R.id.remove_invoice).setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_chevron_right_black_18dp
            )
        )

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(
                this,
                it.id
            )
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
