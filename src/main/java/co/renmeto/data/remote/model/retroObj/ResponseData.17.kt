package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

abstract class ResponseData{

    abstract  class OnlineOrders{
        data class LineItem(
            val id: Int = 0,
            val name: String = "",
            val product_image: String = "",
            val product_id: Int = 0,
            val quantity: Int = 0,
            val total: String = "",
            val price: Int = 0
        ):Serializable

        /**
         * Every property has a default, so an instance can be built with no arguments.
         */
        data class PaymentLog(
            val id: Long = 0L,
            val amount_received: Float = 0F,
            val payment_date: String = "",
            val payment_method: String = "",
            val payment_update: String = ""
        ):Serializable

    }

    /**
     * The private constructor means this class is only a namespace: nothing outside it can
     * subclass or create it, and the nested data classes do neither.
     */
    abstract class BusinessSettings private constructor(){
        data class OnlineCatalogData(
            val url: String = "",
            val store_status: Boolean = false,
            val shipping_details: OnlineStoreShippingDetails = OnlineStoreShippingDetails()
        )

        /**
         * shipping_info defaults to null rather than an empty list, so readers must handle null.
         */
        data class OnlineStoreShippingDetails(
            val is_shipping_enabled: Boolean = false,
            val shipping_info: List<SharedResponse.OnlineStoreShippingInfo>? = null
        )
    }
}
