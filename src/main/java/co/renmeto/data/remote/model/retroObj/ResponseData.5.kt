package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nested classes do not extend this sealed class. It only groups the response models under one
 * name.
 */
sealed class ResponseData {

    sealed class ProductData {

        /**
         * Gson matches JSON keys to these property names exactly, so renaming one such as Products
         * or _id leaves it unfilled. Every parameter has a default, so keys missing from the JSON
         * keep those defaults. ProductCountData must also be Serializable, or writing this object
         * throws NotSerializableException.
         */
        data class StockCount(var _id: String = "",
                              var date: String = "",
                              var name: String = "",
                              var location: String = "",
                              var link: String = "",
                              var Products: MutableList<ProductCountData>? = mutableListOf(),
                              var business_id: String = "",
                              var isPaused: Boolean = false,
                              var locationId: String = ""): Serializable

        /**
         * The same key rules apply as in StockCount. Products is nullable, so a JSON null there is
         * accepted.
         */
        data class CountUpdate(var date: String = "",
                               var name: String = "",
                               var location: String = "",
                               var business_id: String = "",
                               var Products: MutableList<ProductCountData>? = mutableListOf()): Serializable
    }

    sealed class SalesData {

        /**
         * The JSON key amount_tendered fills amount. SalesItem, SalesPayment, BankDetails and
         * POSPaymentDetails must all be Serializable for a sale to serialize.
         */
        data class Sales(var _id: String = "",
                         var business_id: String = "",
                         var created_at: String = "",
                         var discount: Int = 0,
                         var description: String = "",
                         var payment_method: String = "",
                         var offline_date: String = "",
                         var offline_sale_id: String = "",
                         var sync_status: Boolean = true,
                         var register_id: String = "",
                         var pos_reference: String = "",
                         var sale_mode: String = "",
                         var receipt_number: String = "",
                         var sales_type: String = "",
                         var sale_agent: String = "",
                         var store_id: String = "",
                         var store_name: String = "",
                         var session_id: String = "",
                         var customer_name: String = "",
                         @SerializedName("customer_email") var customer_email: String = "",
                         var customer_id: String = "",
                         var balance: Double = 0.00,
                         @SerializedName("amount_tendered") var amount: Double = 0.00,
                         var total_price: Double = 0.00,
                         var link: String = "",
                         var items: MutableList<SharedResponse.SalesItem> = mutableListOf(),
                         var payments: MutableList<SharedResponse.SalesPayment>? = mutableListOf(),
                         var bank_details: BankDetails = BankDetails(),
                         var payment_link: String = "",
                         var ticket_name: String = "",
                         var ticket_status: Int = 0,
                         var transaction_type: String = "",
                         var payment_channel: String = "",
                         var pos_payment_details: POSPaymentDetails = POSPaymentDetails()): Serializable
    }
}
