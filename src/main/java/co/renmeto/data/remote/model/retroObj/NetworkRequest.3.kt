package co.renmeto.data.remote.model.retroObj

import co.renmeto.data.room.objects.TractionProductComboItems

/**
 * Abstract and memberless, so it is never instantiated and only groups the nested request bodies.
 */
abstract class NetworkRequest {
    /**
     * The ids default to empty and stay mutable, so a body can be built before they are set; the
     * list fields default to empty lists but also accept null.
     */
    data class UpdateProduct(
        var _id: String = "",
        var business_id: String = "",
        val title: String,
        val description: String,
        var image: String,
        val price: Double,
        val cost_price: Double,
        val tags: List<String>,
        val manage_stock: Boolean,
        val combo: Boolean,
        val combo_items: List<TractionProductComboItems>? = arrayListOf(),
        val re_order: Int,
        val purchase_order: Boolean,
        val preferred_vendor: String,
        val variation: Boolean,
        val varieties: List<CreateProductVariant>? = arrayListOf(),
        val store_stock: List<SharedResponse.StoreStock>? = arrayListOf(),
        val category: String,
        val stock: Int? = null,
        val barcode: String? = null,
        val update_reason: String? = null,
        val update_variant: String? = null,
    )

    /**
     * Only stock lacks a default; ids start empty and variation false until assigned.
     */
    data class CountUpdateProduct(
        var _id: String = "",
        var variant_id: String = "",
        var business_id: String = "",
        val stock: Int,
        var variation: Boolean = false,
        val update_reason: String? = null,
        var store_id: String? = null
    )

}
