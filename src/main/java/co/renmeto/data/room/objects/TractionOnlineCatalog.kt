/*
 * Mutable, Serializable catalog settings; shippingCosts defaults to null rather than an empty
 * list, so readers must check for null.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionOnlineCatalog(
    var businessId: String = "",
    var catalogUrl: String = "",
    var isCatalogEnabled: Boolean = false,
    var isShippingEnabled: Boolean = false,
    var shippingCosts: List<TStoreShippingCost>? = null
): Serializable
