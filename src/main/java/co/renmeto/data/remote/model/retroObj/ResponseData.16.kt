package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

sealed class ResponseData {

    sealed class OnlineOrders {

        /**
         * Nullable despite the empty default, so readers must handle null as well as an empty
         * list.
         */
        data class OnlineOrderData(
            val orderData: List<OrderData>? = arrayListOf()
        )

        /**
         * Every parameter has a default, so the JVM class also gets a no-argument constructor.
         */
        data class OrderData(
            val _id: String = "",
            val business_id: String = "",
            val id: Int = 0,
            val number: String = "",
            var status: String = "",
            val date_created: String = "",
            val total: String = "",
            val email: String = "",
            val phone: String = "",
            val shipping: ShippingInfo = ShippingInfo(),
            val payment_method: String = "",
            val payment_method_title: String = "",
            val transaction_id: String = "",
            val shipping_fee: Float = 0f,
            val amount_received: Float = 0f,
            val date_completed: String? = null,
            val line_items: List<LineItem>? = null,
            val payment_log: List<PaymentLog>? = null
        ) : Serializable

        /**
         * Must stay Serializable: OrderData holds it as a field, and Java serialization of an
         * order fails if any field's type is not Serializable.
         */
        data class ShippingInfo(
            val first_name: String = "",
            val last_name: String = "",
            val company: String = "",
            val address_1: String = "",
            val address_2: String = "",
            val city: String = "",
            val state: String = "",
            val postcode: String = "",
            val country: String = ""
        ) : Serializable
    }

}
