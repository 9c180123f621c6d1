package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace. Nested Kotlin classes are static, so each model is built without a
 * ResponseData instance.
 */
abstract class ResponseData {
    /**
     * None of the nested types extend Wallet, so being sealed groups them and gives no exhaustive
     * `when` over them.
     */
    sealed class Wallet {
        /**
         * Gson fills only transactionstatus. Any other key in the JSON is dropped, and a missing
         * key leaves it null.
         */
        data class TransactionList(
            @SerializedName("transactionstatus")
            var transactionstatus: String? = null,


        )

        data class GetKYCDocumentType(
            val id: Int = 1,
            val documentType: String = "",
        )

        sealed class DataPlan {
            /**
             * Not a data class, so equals and toString use identity, not field values.
             */
            class DataPlanList(
                @SerializedName("response_description")
                var responseDescription: String = "",
                @SerializedName("content")
                var content: Content? = null,
                @SerializedName("requestId")
                var requestId: String = "",
                @SerializedName("amount")
                var amount: String = "",
                @SerializedName("purchased_code")
                var purchasedCode: String = "",
                @SerializedName("transaction_date")
                var transactionDate: String = ""
            )

            data class Content(
                @SerializedName("serviceName")
                var serviceName: String = "",
                @SerializedName("serviceID")
                var serviceID: String = "",
                @SerializedName("convinience_fee")
                var convinienceFee: String = "",
                @SerializedName("varations")
                var planList: List<Plans>? = null
            )


            data class Plans(
                @SerializedName("variation_code")
                var variationCode: String = "",
                @SerializedName("name")
                var name: String = "",
                @SerializedName("variation_amount")
                var variationAmount: String = "",
                @SerializedName("fixedPrice")
                var fixedPrice: String = "",

                )
        }


        /**
         * With no defaults there is no no-arg constructor. Gson then allocates without running
         * one, so an absent key leaves a non-null String null, or amount at 0.0.
         */
        class PurchasePlan(
            @SerializedName("id")
            private var id: Int,
            @SerializedName("transactionstatus")
            private var transactionstatus: String,
            @SerializedName("responsecode")
            private var responsecode: String,
            @SerializedName("amount")
            private var amount: Double,
            @SerializedName("nibssresponsemessage")
            private var nibssresponsemessage: String,
            @SerializedName("responsemessage")
            private var responsemessage: String,
            @SerializedName("requestdatetime")
            private var requestdatetime: String,
            @SerializedName("draccount")
            private var draccount: String,
            @SerializedName("sessionid")
            private var sessionid: String,
            @SerializedName("craccount")
            private var craccount: String,
            @SerializedName("reference")
            private var reference: String,
            @SerializedName("tcode")
            private var tcode: String,
            @SerializedName("responsedatetime")
            private var responsedatetime: String,
            @SerializedName("nibsscode")
            private var nibsscode: String,
            @SerializedName("narration")
            private var narration: String,
            @SerializedName("customerid")
            private var customerid: String,
            @SerializedName("craccountname")
            private var craccountname: String,
            @SerializedName("bankname")
            private var bankname: String,
            @SerializedName("draccountname")
            private var draccountname: String,
            @SerializedName("bankcode")
            private var bankcode: String,
            @SerializedName("username")
            private var username: String,
            @SerializedName("createdOn")
            private var createdOn: String,
            @SerializedName("createdBy")
            private var createdBy: String,
            @SerializedName("updatedOn")
            private var updatedOn: String,
            @SerializedName("updatedBy")
            private var updatedBy: String,
            @SerializedName("virtualAccount")
            private var virtualAccount: String,
            @SerializedName("isCredit")
            private var isCredit: String,
            @SerializedName("lastBalance")
            private var lastBalance: String,
            @SerializedName("transactionTypeId")
            private var transactionTypeId: String
        )
    }
}
