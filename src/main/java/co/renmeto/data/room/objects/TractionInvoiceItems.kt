/*
 * Serializable invoice line item with defaulted fields, which converts to the remote
 * SharedResponse item shape.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TractionInvoiceItems(
    var id: String = "",
    var name: String = "",
    var productImage: String = "",
    var quantity: Int = 0,
    var unit_price: Double = 0.0,
    var qtyInStock: Int? = null
) : Serializable {

    /**
     * Passes id, name and unit_price by position and the rest by name; qtyInStock is not carried
     * over.
     */
    fun toSharedResponseItem(): SharedResponse.Items {
        return SharedResponse.Items(
            id,
            name,
            unit_price,
            quantity = quantity,
            product_image = productImage
        )
    }
}
