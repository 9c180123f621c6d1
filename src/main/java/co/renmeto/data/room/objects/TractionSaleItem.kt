/*
 * Models one line of a sale, which may carry product variants or nested sale items, and converts
 * it to a SharedResponse.SalesItem.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TractionSaleItem(
    var id: String = "",
    var name: String = "",
    var productImage: String = "",
    var quantity: Int = 0,
    var price: Double = 0.0,
    var discount: Int = 0,
    var unitPrice: Double = 0.0,
    var qtyInStock: Int = 0,
    val hasVariants: Boolean = false,
    val variants: List<TractionProductVariants> = ArrayList(),
    val isQuickSale: Boolean = false,
    val saleItems: List<TractionSaleItem> = ArrayList(),
    val isStockManaged: Boolean = false,
) : Serializable {

    fun toSalesResponseItem():SharedResponse.SalesItem{
        // Arguments are positional, with unitPrice passed before price; variants, saleItems,
        // qtyInStock and the flags are not carried over.
        return SharedResponse.SalesItem(
            id,
            name,
            productImage,
            quantity,
            unitPrice,
            price,
            discount
        )
    }
}
