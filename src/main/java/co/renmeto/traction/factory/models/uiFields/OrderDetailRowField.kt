/*
 * Binds one order line row. It applies the field's four margins to the row's existing layout
 * params, shows the capitalised item name, the price and a "Qty - " label, and then passes image
 * loading to Utils.loadImage. That call receives the placeholder views, the image URL and the
 * name's first letter.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

data class OrderDetailRowField(
    var itemName: String,
    var price: String = "",
    var quantity: String = "",
    var imageUrl: String = "",
    var marginStart: Int = 0,
    var marginTop: Int = 0,
    var marginEnd: Int = 0,
    var marginBottom: Int = 0
) : UIField(R.layout.item_order_details) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The cast requires the parent to supply MarginLayoutParams and throws ClassCastException
        // otherwise; the margins are written onto that params object in place.
        with(itemView.layoutParams as ViewGroup.MarginLayoutParams) {
            this.marginStart = this@OrderDetailRowField.marginStart
            this.marginEnd = this@OrderDetailRowField.marginEnd
            this.bottomMargin = this@OrderDetailRowField.marginBottom
            this.topMargin = this@OrderDetailRowField.marginTop
        }
        itemView.findViewById<TextView>(R.id.tv_item_name).text =
            itemName.capitalize()
        itemView.findViewById<TextView>(R.id.tv_item_price).text =
            this@OrderDetailRowField.price
        // quantity is shown as given, so the default empty string displays "Qty - ".
        itemView.findViewById<TextView>(R.id.tv_item_qty).text =
            String.format("Qty - %s", this@OrderDetailRowField.quantity)

        // The final argument is the first character of the capitalised name: "apple" gives "A",
        // and an empty itemName gives an empty string.
        Utils.loadImage(
            itemView.context,
            itemView.findViewById(R.id.placeholder),
            itemView.findViewById(R.id.placeholder_txt),
            itemView.findViewById(R.id.civ_photo),
            this@OrderDetailRowField.imageUrl,
            itemName.capitalize().take(1)
        )

    }

    /**
     * Always reports valid, since this row only displays data and takes no input.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
