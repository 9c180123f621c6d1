/*
 * Shows one product as a checkbox row that behaves like a radio button, with the product name, a
 * price or variant count, an optional stock count, and an image or a letter placeholder. bind
 * first detaches any earlier listener, then copies the fields into the views, and only then
 * attaches a new listener. The checked field and the checkbox mirror each other. Only the first
 * move from unchecked to checked is reported, through onActionFieldClicked with the field's key.
 */
package co.renmeto.traction.factory.models.uiFields

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

import kotlinx.android.synthetic.main.item_product_radio_button.view.*

import java.util.Locale

data class ProductRadioButtonField(
    var name: String,
    var amount: Double?,
    var imageUrl: String?,
    var hasVariants: Boolean? = false,
    var variationCount: Int? = 0,
    var oneVariantPrice: Double? = 0.0,
    var stockQty: Int? = null,
    var shouldFlagRed: Boolean = false,
    var checked: Boolean = false,
    var hasStockMgt: Boolean = false
): UIField(layout = R.layout.item_product_radio_button) {
    override fun hasValidData(): Boolean {
        return true
    }

    @SuppressLint("DefaultLocale")
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // Detaching first keeps the isChecked assignment below from firing a listener left on a
        // reused row.
        itemView.cb_item.setOnCheckedChangeListener(null)
        itemView.cb_item.isChecked = checked
        itemView.product_amount.text = amountOrVariation(itemView.context, hasVariants ?: false)
        // Each space-separated word gets a capital first letter, so "red apple" becomes "Red
        // Apple".
        itemView.product_name.text =
            name.split(" ").joinToString(separator = " ") { it.capitalize(Locale.ENGLISH) }

        // The quantity serves both to pick the plural form and as its format argument. Red marks a
        // flagged count and grey a normal one. A null stockQty hides the label.
        stockQty?.also {
            itemView.tv_product_stock.show()
            itemView.tv_product_stock.text = itemView.context.resources.getQuantityString(R.plurals.productStockQty, it, it)
            if (shouldFlagRed) itemView.tv_product_stock.setTextColor(itemView.context.color(R.color.log_out_red))
            else itemView.tv_product_stock.setTextColor(itemView.context.color(R.color.ba_grey))
        } ?: itemView.tv_product_stock.hide()

        // This line runs after the stockQty block and replaces its visibility choice, so
        // hasStockMgt alone decides whether the stock label shows.
        if (hasStockMgt) itemView.tv_product_stock.show() else itemView.tv_product_stock.hide()

        // An empty name gives an empty placeholder letter.
        Utils.loadImage(
            context = itemView.context,
            placeHolder = itemView.placeholder,
            placeholderTxt = itemView.placeholder_txt,
            imageView = itemView.product_image,
            imageUrl = imageUrl,
            placeholderTxtValue = name.capitalize().take(1)
        )

        // Behaves like a radio button: once checked, the user cannot uncheck it
        itemView.cb_item.setOnCheckedChangeListener { _, isChecked ->
            if (!checked && isChecked) {
                checked = isChecked
                factoryEventListener?.onActionFieldClicked(this.key, isChecked)
            } else {
                // Any other change, including an uncheck, sets the box back to checked, so the row
                // stays selected and nothing is reported again.
                itemView.cb_item.isChecked = true
            }
        }
    }

    /**
     * With hasVariants true, variationCount 3 gives the numberOfItems plural for 3, and
     * variationCount 1 gives oneVariantPrice as currency. Otherwise the result is amount as
     * currency, or an empty string when amount is null. variationCount and oneVariantPrice must be
     * non-null when hasVariants is true.
     */
    private fun amountOrVariation(context: Context, hasVariants: Boolean): String {
        return if (hasVariants) {
            if(variationCount!! > 1) {
                context.resources.getQuantityString(R.plurals.numberOfItems, variationCount!!, variationCount)
            } else {
                oneVariantPrice!!.toCurrencyAmount()
            }
        } else amount?.toCurrencyAmount() ?: ""
    }
}
