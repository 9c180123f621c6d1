package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

// Nested product classes (AllProduct, CreateProduct, AdjustmentLog and ProductCountData)
// that wrap product lists, product creation, stock adjustment logs and product counts.
sealed class ResponseData {
    sealed class ProductData {


        /**
         * Items defaults to an empty list but is nullable, so callers must handle both null and
         * empty.
         */
        data class AllProduct(
            val items: MutableList<Product>? = mutableListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData(),
        )

        data class CreateProduct(
            val product: Product? = Product()
        )

        /**
         * Every field has a default, so an instance can be built with no arguments.
         */
        data class AdjustmentLog(
            var _id: String = "",
            var date: String = "",
            var reason: String = "",
            var name: String = "",
            var product_image: String = "",
            var initial_quantity: Int = 0,
            var current_quantity: Int = 0,
            var type: String = "",
            var product_id: String = "",
            var variant_id: String = "",
            var business_id: String = ""
        )

        /**
         * Serializable, so any field added here must also be Serializable, or serializing an
         * instance fails at runtime.
         */
        data class ProductCountData(
            var product_id: String,
            var variant_id: String? = "",
            var expected: Int,
            var counted: Int,
            var category: String,
            var name: String,
            var reason: String = ""
        ) : Serializable


    }

}
