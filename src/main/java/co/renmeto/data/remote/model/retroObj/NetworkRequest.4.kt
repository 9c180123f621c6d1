package co.renmeto.data.remote.model.retroObj

import co.renmeto.data.room.objects.TractionProductComboItems

abstract class NetworkRequest {

    /**
     * The nullable lists default to empty lists, so leaving them out gives an empty list rather
     * than null; stock and barcode default to null instead.
     */
    data class CreateProduct (
        val title: String,
        val description: String,
        var image: String,
        val price: Double,
        var cost_price: Double = 0.0,
        val tags: List<String>,
        val manage_stock: Boolean,
        val combo: Boolean,
        val combo_items: List<TractionProductComboItems>? = arrayListOf(),
        val re_order: Int,
        val purchase_order: Boolean,
        val preferred_vendor: String,
        val variation: Boolean,
        val varieties: List<CreateProductVariant>? = arrayListOf(),
        val category: String,
        val stock: Int? = null,
        val barcode: String? = null,
        val store_stock: List<SharedResponse.StoreStock>? = arrayListOf())

    /**
     * Only _id must be given; other fields default to zero, false, an empty string or an empty
     * list.
     */
    data class CreateProductVariant (
        var _id: String,
        var manage_stock: Boolean = false,
        var price: Int = 0,
        var cost_price: Double = 0.0,
        var stock: Int = 0,
        var re_order: Int = 0,
        var combo: Boolean = false,
        var title: String = "",
        var barcode: String = "",
        var combo_items: List<TractionProductComboItems> = arrayListOf(),
        var store_stock: List<SharedResponse.StoreStock> = arrayListOf()
    )

}
