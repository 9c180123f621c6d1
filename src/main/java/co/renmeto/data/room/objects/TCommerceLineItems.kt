/*
 * Serializable line item whose numbers default to 0 and whose text, including total, defaults to
 * empty strings.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TCommerceLineItems(
    var id: Int = 0,
    var name: String = "",
    var productImage: String = "",
    var productId: Int = 0,
    var quantity: Int = 0,
    var total: String = "",
    var price: Int = 0
) : Serializable
