/*
 * Binds a show-more or show-less row. The show_more flag picks both the text and the down or up
 * arrow. Taps anywhere on the row go to the listener. The row shows only the state the flag had at
 * the last bind, so a change to show_more needs a rebind to show.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.R.id as ViewIds
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class MoreItemsField(
  var more_text: String = "", // when it shows more text
  var less_text: String = "", // when it shows less text
  var show_more: Boolean = true
) : UIField(R.layout.item_more_items) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(ViewIds.more_item_text).text = if(show_more)more_text else less_text
        itemView.findViewById<ImageView>(ViewIds.more_item_img).setImageDrawable(ContextCompat.getDrawable(itemView.context,if(show_more)R.drawable.ic_keyboard_arrow_down_black_18dp else R.drawable.ic_keyboard_arrow_up_black_18dp))

        itemView.setOnClickListener {
            // dataSource comes from UIField. When it is null, a new Any() is passed instead, so
            // the listener always gets a non-null second argument.
            factoryEventListener?.onItemClicked(this@MoreItemsField, dataSource ?: Any())
        }
    }

    override fun hasValidData(): Boolean = true
}
