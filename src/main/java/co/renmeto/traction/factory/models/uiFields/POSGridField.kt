/*
 * Renders one point-of-sale product tile and turns its backing data into a sale line. bind fills
 * the name, price, two-digit quantity, stock count and image, and wires the add, increase and
 * decrease controls. Each tap passes this field and the tapped view's id to the listener. The
 * field never changes qty itself, so the listener must update qty and rebind. posTractionSaleItem
 * reads dataSource, which must already hold a TractionSaleItem, TractionProducts or
 * TractionProductVariants matching the isTicketSale and isVariant flags.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

data class POSGridField(val name: String = "",
                        val price: String = "",
                        val imageUrl: String?,
                        var qty: Int = 0,
                        var hasVariants: Boolean = false,
                        var variationCount: Int? = 0,
                        var oneVariantPrice: Double? = 0.0,
                        var showAddToBasket: Boolean = true,
                        var isStockManaged: Boolean = false,
                        var qtyInStock: Int = 1,
                        var itemDiscount: Int = 0,
                        var isTicketSale: Boolean = false,
                        var isVariant: Boolean = false) : UIField(R.layout.item_pos_grid_new_2) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvProductName).text = name.capitalize()
        itemView.findViewById<TextView>(R.id.tvProductPrice).text = price
        itemView.findViewById<TextView>(R.id.tvQuantity).apply {
            // Pads to two digits, so qty 3 shows "03" and qty 12 shows "12".
            text = "%02d".format(qty)
        }
        itemView.findViewById<TextView>(R.id.tvProductStock).apply {
            text = "%d in stock".format(qtyInStock)
        }

        // The stock label is filled every time but is visible only for stock-managed items.
        if(isStockManaged) {
            itemView.findViewById<TextView>(R.id.tvProductStock).show()
        } else {
            itemView.findViewById<TextView>(R.id.tvProductStock).hide()
        }
        // The add-to-basket control shows only while qty is 0 or below, so the first add goes
        // through it and later changes go through the buttons.
        if (qty > 0) {
            itemView.findViewById<LinearLayoutCompat>(R.id.llAddBasket).hide()
        } else {
            itemView.findViewById<LinearLayoutCompat>(R.id.llAddBasket).show()
        }
        Utils.loadImage(itemView.context, itemView.findViewById<LinearLayoutCompat>(R.id.placeholder), itemView.findViewById<TextView>(R.id.placeholder_txt),
                itemView.findViewById<View>(R.id.image).findViewById<CircleImageView>(R.id.civ_photo), imageUrl,
                name.capitalize().take(1), TractionTypefaceEnum.REGULAR)

        // The increase tap reaches the listener only when stock is unmanaged or qty is below
        // qtyInStock. For example, qty 4 with 5 in stock passes, but qty 5 shows the stock-limit
        // message instead.
        itemView.findViewById<ImageButton>(R.id.ibIncreaseQty).setOnClickListener {
            if(isStockManaged){
                if(qty < qtyInStock){
                    factoryEventListener?.onItemClicked(this, it.id)
                } else {
                    it.context.message(it.context.getString(R.string.cannot_add_more_than_stock))
                }
            } else {
                factoryEventListener?.onItemClicked(this, it.id)
            }
        }
        itemView.findViewById<ImageButton>(R.id.ibDecreaseQty).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
        itemView.findViewById<LinearLayoutCompat>(R.id.llAddBasket).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    /**
     * A dataSource of the wrong type for the flags makes the cast throw.
     */
    fun posTractionSaleItem(): TractionSaleItem {
        // A ticket sale updates and returns the existing item, with price = qty × unitPrice −
        // itemDiscount. For example, 3 × 10.0 − 2 gives 28.0.
        return if(isTicketSale){
            val saleItem = (dataSource as TractionSaleItem)
            saleItem.quantity = qty
            saleItem.discount = itemDiscount
            saleItem.price = (qty * saleItem.unitPrice) - itemDiscount
            saleItem
        } else {
            // Variants are first converted to a product, so both paths build the sale item the
            // same way.
            val product = if(!isVariant){
                (dataSource as TractionProducts)
            } else {
                (dataSource as TractionProductVariants).toTractionProduct()
            }
            product.run {
                // Unlike the ticket branch, the total passed here is qty × product.price, and
                // itemDiscount is passed separately rather than subtracted.
                TractionSaleItem(id, name, imageUrl ?: "", qty, (qty * product.price), itemDiscount, price, qtyInStock, variations, varieties
                        ?: arrayListOf(), isStockManaged = isStockManaged)
            }
        }
    }

    /**
     * The quantity is the value this field reports.
     */
    override fun getValue(): Any = qty
}
