/*
 * Shows one sold product in a sales-history list: its name, quantity, total price and image.
 * `bind` fills the texts and hands image loading to a shared helper, with the name's initial as a
 * fallback placeholder. The row is always treated as valid. Its value is the unit price, even
 * though the row displays the total.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

data class SaleHistoryItemSoldField(
        var name: String = "",
        var unitPrice: Double,
        var totalPrice: Double,
        var imageUrl: String = "", var quantity: Int
) : UIField(layout = R.layout.item_sales_history_sold_field) {

    override fun getValue(): Any? {
        return unitPrice
    }

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvProductName).text = name
        // `String.format` without an explicit locale uses the device's default locale, so a
        // quantity of 3 normally shows as "Qty - 3".
        itemView.findViewById<TextView>(R.id.tvQuantityPrice).text = String.format("Qty - %d", quantity)
        // The row shows `totalPrice`, while `getValue` returns `unitPrice`.
        itemView.findViewById<TextView>(R.id.tvProductPrice).text = totalPrice.toCurrencyAmount()
        // The placeholder shows the name's first letter, capitalized: "apple" gives "A". An
        // empty name gives an empty placeholder text.
        Utils.loadImage(itemView.context, itemView.findViewById<LinearLayoutCompat>(R.id.placeholder),
                itemView.findViewById<TextView>(R.id.placeholder_txt),
                itemView.findViewById<CircleImageView>(R.id.product_image), imageUrl,
                name.capitalize().take(1))
    }
}
