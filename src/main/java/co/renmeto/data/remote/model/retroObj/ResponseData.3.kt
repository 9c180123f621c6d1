package co.renmeto.data.remote.model.retroObj

import co.renmeto.data.room.objects.TractionProductComboItems
import co.renmeto.data.room.objects.TractionProductVariants

/**
 * Serves only to group nested response models; the nested classes are not inner, so they hold no
 * reference to an instance of this class.
 */
abstract class ResponseData {

    abstract class ProductData {
        /**
         * Every property has a default, so a Product can be built with no arguments, and an
         * omitted field stays empty, zero or false. Only tags and custom_fields can also be null,
         * so callers must check those two.
         */
        data class Product(
            var _id: String = "",

            var tags: List<String>? = arrayListOf(),

            var image: String = "",

            var custom_fields: List<ProductCustomFields>? = arrayListOf(),

            var created_at: String = "",

            var updated_at: String = "",

            var category: String = "",

            var title: String = "",

            var price: Double = 0.0,

            var cost_price: Double = 0.0,

            var discount: Double = 0.0,

            var initial_quantity: Int = 0,

            var current_quatity: Int = 0,

            var inventory_check: Int = 0,

            var stock: Int = 0,

            var re_order: Int = 0,

            var description: String = "",

            var preferred_vendor: String = "",

            var barcode: String = "",

            var in_stock: Boolean = false,

            var purchase_order: Boolean = false,

            var manage_stock: Boolean = false,

            var sales: Boolean = false,

            var combo: Boolean = false,

            var variation: Boolean = false,

            var varieties: List<TractionProductVariants> = arrayListOf(),

            var combo_items: List<TractionProductComboItems> = arrayListOf(),

            var store_stock: List<SharedResponse.StoreStock> = arrayListOf(),
        )
    }

}
