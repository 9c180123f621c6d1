/*
 * Holds one product's catalog, pricing and stock data as a mutable, serializable record; every
 * constructor parameter has a default, so a caller can build an empty instance and fill fields
 * later.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * Java serialization skips the transient tags field, so a deserialized copy has tags set to null
 * rather than an empty list.
 */
open class TractionProducts(
    var id: String = "",
    var business_id: String = "",
    var category: String = "",
    var name: String = "",
    var sku:String? = "",
    var price: Double = 0.00,
    var costPrice: Double=0.00,
    var discount: Double=0.00,
    var current_quantity: Int = 0,
    var initial_quantity: Int = 0,
    var inventory_check: Int = 0,
    var description: String = "",
    var custom_fields: String = "",
    var image: String = "",
    var in_stock: Boolean = false,
    var sales: Boolean = false,
    @Transient var tags: MutableList<String>? = mutableListOf(),
    var manage_stock: Boolean = false,
    var stock: Int? = 0,
    var re_order: Int = 0,
    var purchase_order: Boolean = false,
    var preferred_vendor: String = "",
    var combo: Boolean = false,
    var variations: Boolean = false,
    var varieties: MutableList<TractionProductVariants>? = mutableListOf(),
    var store_stock: List<TractionStoreStock> = ArrayList(),
    var combos: List<TractionProductComboItems> = ArrayList(),
    ) : Serializable
