package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class ResponseData {

    abstract class SalesData {

        data class Sales(
            var _id: String = "",
            var business_id: String = "",
            var created_at: String = "",
            var discount : Int = 0,
            var description: String = "",
            var payment_method: String = "",
            var offline_date: String = "",
            var offline_sale_id: String = "",
            var sync_status: Boolean = false,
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
            @SerializedName("customer_email")
            var customer_email: String = "",
            var customer_id: String = "",
            var balance: Double = 0.0,
            @SerializedName("amount_tendered")
            var amount: Double = 0.0,
            var total_price: Double = 0.0,
            var link: String = "",
            var items: List<SharedResponse.SalesItem> = arrayListOf(),
            var payments: List<SharedResponse.SalesPayment>? = null,
            var bank_details: BankDetails = BankDetails(),
            var payment_link: String = "",
            var ticket_name: String = "",
            var ticket_status: Int = 0,
            var transaction_type: String = "",
            var payment_channel: String = "",
            var pos_payment_details: POSPaymentDetails = POSPaymentDetails()
        ) : Serializable {

            fun getPaymentMethod(): String {
                return payment_method.let {
                    // An empty method with zero or negative balance is reported as
                    // PART_PAYMENT_CREDIT; an empty method with positive balance returns "".
                    if ((it == null || it.isEmpty()) && balance <= 0.0)
                        "PART_PAYMENT_CREDIT"
                    else
                        payment_method.toString()
                }
            }

            fun getTotalItems(): Int {
                var count = 0
                for (item in items) {
                    // Sums quantities, not lines; no items gives 0.
                    count += item.count
                }
                return count
            }

            fun getItemTitle(): String {
                // Only the first item is used; no items or a null product gives "".
                return if (items.isNullOrEmpty()) "" else if (items!![0].product == null) "" else items!![0].product.product_title
            }

            // Reads the raw field case-insensitively, not getPaymentMethod(), so the substituted
            // value above doesn't count here.
            fun isPartPayment() = payment_method.equals(PAYMENT_METHOD_PART_CREDIT, true)

            fun isAdditionalPayment() = balance < 0.00

            // amount holds JSON amount_tendered, e.g. total 5000.0 with 3000.0 tendered gives
            // 2000.0; overpayment goes negative.
            fun pendingTotal() = (total_price - amount)

            // Falls back to "nm" when the date can't be formatted.
            fun createdAt() = Util.getRequiredHoursIvfoDate(created_at) ?: "nm"
        }

    }
}
