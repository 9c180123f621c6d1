/*
 * Renders one product row: bind fills the price or variant count, the name with each
 * space-separated word capitalized, a stock label, and the image or a letter placeholder, then
 * sends row clicks to the listener with this field. The price text comes from amountOrVariation.
 */
package co.renmeto.traction.factory.models.uiFields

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
import kotlinx.android.synthetic.main.item_product_services.view.*
import java.util.Locale

data class ProductField(
    var name: String,
    var amount: Double?,
    var imageUrl: String?,
    var hasVariants: Boolean? = false,
    var variationCount: Int? = 0,
    var oneVariantPrice: Double? = 0.0,
    var stockQty:String = "",
    var hasStockMgt:Boolean = false,
    var shouldFlagRed:Boolean = false,
) : UIField(
    layout = R.layout.item_product_services
) {


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // A null hasVariants counts as no variants, so the plain amount is shown.
        itemView.product_amount.text = amountOrVariation(itemView.context, hasVariants ?: false)


        // Capitalize each word of the product name
        val nameSpaces = name.split(" ")
        itemView.product_name.text = nameSpaces.joinToString(separator = " ") { word ->
            word.capitalize(Locale.ENGLISH)
        }

        val stockQty = stockQty
        itemView.tv_product_stock.show()
        val ctx = itemView.context
        itemView.tv_product_stock.text = stockQty
        // Both branches set a colour, so the label never keeps a colour from an earlier bind of
        // the same view.
        if (shouldFlagRed) itemView.tv_product_stock.setTextColor(color(ctx,R.color.log_out_red))
        else itemView.tv_product_stock.setTextColor(color(ctx,R.color.ba_grey))
        // This decides the final visibility; the show() above is overridden whenever hasStockMgt
        // is false.
        if (hasStockMgt) itemView.tv_product_stock.show() else itemView.tv_product_stock.hide()

        // The placeholder letter is the first character of the capitalized name, or empty for an
        // empty name.
        Utils.loadImage(
            itemView.context,
            itemView.placeholder,
            itemView.placeholder_txt,
            itemView.product_image,
            imageUrl,
            name.capitalize().take(1)
        )

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }


    /**
     * Example: with variants and variationCount 3 it returns the numberOfItems plural for 3; with
     * 1 or 0 it formats oneVariantPrice instead. On the variant path, variationCount and
     * oneVariantPrice must be non-null, or the !! throws.
     */
    private fun amountOrVariation(context: Context, hasVariants: Boolean): String {
        return if (hasVariants) {
            variationCount!!.let { numberOfVariations ->
                if (numberOfVariations > 1)
                    context.resources.getQuantityString(
                        R.plurals.numberOfItems,
                        numberOfVariations,
                        numberOfVariations
                    )
                else
                    oneVariantPrice!!.let { it.toCurrencyAmount() }
            }

        } else {
            // A null amount leaves the text empty.
            amount?.toCurrencyAmount() ?: ""
        }
    }

    override fun hasValidData() = true
}
