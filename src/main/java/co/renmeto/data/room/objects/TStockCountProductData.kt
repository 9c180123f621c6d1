/*
 * Holds one product's expected and counted stock from a stock count, and converts it to the remote
 * response form.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData

import java.io.Serializable

class TStockCountProductData(
        var productId: String = "",
        var variantId: String? = null,
        var expected: Int = 0,
        var counted: Int = 0,
        var category: String = "",
        var name: String = "",
        var reason: String = ""
): Serializable  {

    fun toProductCountData() : ResponseData.ProductData.ProductCountData {
        // Passes every field positionally in declaration order, so the response constructor must
        // list its parameters the same way.
        return ResponseData.ProductData.ProductCountData(
                productId, variantId, expected, counted, category, name, reason
        )
    }

}
