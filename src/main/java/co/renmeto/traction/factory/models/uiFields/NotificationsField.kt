/*
 * Renders one in-app notification row with an icon, title, body and timestamp. On every bind, the
 * read flag sets the title color. A tap passes this field to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class NotificationsField(
    var iconRes: Int = R.drawable.ic_in_app_icon_notification,
    var title: String? = "",
    var body: String? = "",
    var createdAt: String = "",
    var read: Boolean = false,
    var color: Int = R.color.black_333,
    var colorBody: Int = R.color.notificationsRead
) : UIField(layout = R.layout.item_notifications) {

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        // bind reassigns color before using it, so any constructor value is replaced: grey_90 when
        // read, black when unread.
        color = if (read) R.color.grey_90 else R.color.black
        // AppCompatResources resolves iconRes against the view's context, which also covers vector
        // drawables on older API levels.
        itemView.findViewById<ImageView>(R.id.tvIcon).setImageDrawable(
            AppCompatResources.getDrawable(
                itemView.context, iconRes
            )
        )

        // title and body are nullable; a null value leaves the TextView showing no text.
        itemView.findViewById<TextView>(R.id.tvText).text = title
        itemView.findViewById<TextView>(R.id.tvText).setTextColor(
            itemView.context.color(
                color
            )
        )

        itemView.findViewById<TextView>(R.id.tvTextBody).text = body
        // Unlike the title, the body color comes straight from colorBody and doesn't change with
        // read.
        itemView.findViewById<TextView>(R.id.tvTextBody).setTextColor(itemView.context.color(colorBody))

        itemView.findViewById<TextView>(R.id.tvTextTime).text = createdAt

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this as UIField)
        }
    }

    override fun hasValidData(): Boolean = true
}
