/*
 * Binds one product row from this data object's values: the amount, a capitalised name, an
 * optional stock count, an optional image or a letter placeholder, and the amount's visibility and
 * colour. bind looks up each child view by id and writes these values into the given item view,
 * choosing visibility from the show flags. A click on the row passes this field back through the
 * optional listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

data class DashboardProductField(
    var name: String = "",
    var amount: String = "",
    var imageUrl: String?,
    var stockQty: String = "",
    var showQty: Boolean = false,
    var showAmount: Boolean = true,
    var showImage: Boolean = true,
    var shouldFlagRed: Boolean = false
) :
    UIField(R.layout.item_product_dashbard_sales) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.product_amount).text = amount
        // Each space-separated word gets its first letter capitalised in the English locale, so
        // "red apple juice" shows as "Red Apple Juice"; repeated spaces give empty words, which
        // are kept.
        itemView.findViewById<TextView>(R.id.product_name).text =
            name.split(" ").joinToString(" ") { it.capitalize(Locale.ENGLISH) }
        // stock quantity
        val qty = stockQty

        if (showQty) itemView.findViewById<TextView>(R.id.tv_product_stock).show()
        else itemView.findViewById<TextView>(R.id.tv_product_stock).hide()

        itemView.findViewById<TextView>(R.id.tv_product_stock).text = qty
        //product image
        if (showImage) {
            itemView.findViewById<FrameLayout>(R.id.product_img_grp).show()
            // The placeholder letter is the name's first character upper-cased, for example
            // "mango" gives "M"; an empty name passes an empty string.
            Utils.loadImage(
                itemView.context,
                itemView.findViewById<LinearLayoutCompat>(R.id.placeholder),
                itemView.findViewById<TextView>(R.id.placeholder_txt),
                itemView.findViewById<CircleImageView>(R.id.product_image),
                imageUrl,
                name.firstOrNull()?.uppercaseChar()?.toString() ?: ""
            )
        } else {
            itemView.findViewById<FrameLayout>(R.id.product_img_grp).hide()
        }
        //product amount
        if (shouldFlagRed && !showAmount) {
            // The red flag applies only when showAmount is false, so the amount is forced visible
            // in red; with both flags true, the second branch runs and the normal title colour is
            // used.
            itemView.findViewById<TextView>(R.id.product_amount).show()
            itemView.findViewById<TextView>(R.id.product_amount).setTextColor(
                itemView.findViewById<TextView>(
                    R.id.product_amount
                ).context.color(R.color.log_out_red)
            )
        } else if (showAmount) {
            itemView.findViewById<TextView>(R.id.product_amount).show()
            itemView.findViewById<TextView>(R.id.product_amount).setTextColor(
                itemView.findViewById<TextView>(
                    R.id.product_amount
                ).context.color(R.color.textTitleColor)
            )
        } else {
            // Every branch sets the colour, so a red colour set by an earlier bind on this view
            // does not carry over.
            itemView.findViewById<TextView>(R.id.product_amount).hide()
            itemView.findViewById<TextView>(R.id.product_amount).setTextColor(
                itemView.findViewById<TextView>(
                    R.id.product_amount
                ).context.color(R.color.textTitleColor)
            )
        }
        // Any earlier click listener on the row is replaced, and a null listener makes clicks do
        // nothing.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }
    /**
     * No field is checked, so this row always counts as valid.
     */
    override fun hasValidData() = true
}
