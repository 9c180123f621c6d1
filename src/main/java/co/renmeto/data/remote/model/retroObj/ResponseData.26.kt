package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName

abstract class ResponseData {
    abstract class Wallet {
        /**
         * Every parameter has a default, so Gson can build this with keys missing. In that case
         * ispinset stays false and virtualaccounts stays null rather than an empty list.
         */
        data class TractionVirtualAccountResponse (
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("walletid")
                var walletid: String? = null,
                @SerializedName("userguid")
                var userguid: String? = null,
                @SerializedName("amount")
                var amount: Double? = null,
                @SerializedName("ispinset")
                var ispinset: Boolean = false,
                @SerializedName("virtualaccounts")
                var virtualaccounts: MutableList<VirtualAccounts>? = null
        )

        class PurchasePlan {
            @SerializedName("id")
            private var id: Int = 0
            @SerializedName("transactionstatus")
            private var transactionstatus: String = ""
            @SerializedName("responsecode")
            private var responsecode: String = ""
            @SerializedName("amount")
            private var amount: Double = 0.toDouble()
            @SerializedName("nibssresponsemessage")
            private var nibssresponsemessage: String = ""
            @SerializedName("responsemessage")
            private var responsemessage: String = ""
            @SerializedName("requestdatetime")
            private var requestdatetime: String = ""
            @SerializedName("draccount")
            private var draccount: String = ""
            @SerializedName("sessionid")
            private var sessionid: String = ""
            @SerializedName("craccount")
            private var craccount: String = ""
            @SerializedName("reference")
            private var reference: String = ""
            @SerializedName("tcode")
            private var tcode: String = ""
            @SerializedName("responsedatetime")
            private var responsedatetime: String = ""
            @SerializedName("nibsscode")
            private var nibsscode: String = ""
            @SerializedName("narration")
            private var narration: String = ""
            @SerializedName("customerid")
            private var customerid: String = ""
            @SerializedName("craccountname")
            private var craccountname: String = ""
            @SerializedName("bankname")
            private var bankname: String = ""
            @SerializedName("draccountname")
            private var draccountname: String = ""
            @SerializedName("bankcode")
            private var bankcode: String = ""
            @SerializedName("username")
            private var username: String = ""
            @SerializedName("createdOn")
            private var createdOn: String = ""
            @SerializedName("createdBy")
            private var createdBy: String = ""
            @SerializedName("updatedOn")
            private var updatedOn: String = ""
            @SerializedName("updatedBy")
            private var updatedBy: String = ""
            @SerializedName("virtualAccount")
            private var virtualAccount: String = ""
            @SerializedName("isCredit")
            private var isCredit: String = ""
            @SerializedName("lastBalance")
            private var lastBalance: String = ""
            @SerializedName("transactionTypeId")
            private var transactionTypeId: String = ""

            /**
             * Folds every field into one Int in declaration order, multiplying the running value
             * by 31 before adding the next field's hash. Overflow wraps silently. Reordering,
             * adding or dropping a line changes every resulting hash.
             */
            override fun hashCode(): Int {
                // Worked start: with id = 2 and transactionstatus = "A" (hash 65), the next line
                // yields 2 * 31 + 65 = 127.
                var result = id
                result = result * 31 + transactionstatus.hashCode()
                result = result * 31 + responsecode.hashCode()
                result = result * 31 + amount.hashCode()
                result = result * 31 + nibssresponsemessage.hashCode()
                result = result * 31 + responsemessage.hashCode()
                result = result * 31 + requestdatetime.hashCode()
                result = result * 31 + draccount.hashCode()
                result = result * 31 + sessionid.hashCode()
                result = result * 31 + craccount.hashCode()
                result = result * 31 + reference.hashCode()
                result = result * 31 + tcode.hashCode()
                result = result * 31 + responsedatetime.hashCode()
                result = result * 31 + nibsscode.hashCode()
                result = result * 31 + narration.hashCode()
                result = result * 31 + customerid.hashCode()
                result = result * 31 + craccountname.hashCode()
                result = result * 31 + bankname.hashCode()
                result = result * 31 + draccountname.hashCode()
                result = result * 31 + bankcode.hashCode()
                result = result * 31 + username.hashCode()
                result = result * 31 + createdOn.hashCode()
                result = result * 31 + createdBy.hashCode()
                result = result * 31 + updatedOn.hashCode()
                result = result * 31 + updatedBy.hashCode()
                result = result * 31 + virtualAccount.hashCode()
                result = result * 31 + isCredit.hashCode()
                result = result * 31 + lastBalance.hashCode()
                result = result * 31 + transactionTypeId.hashCode()
                return result
            }

            /**
             * Prints all 29 fields under their Kotlin names, in the same order that hashCode
             * combines them.
             */
            override fun toString(): String {
                return "PurchasePlan(id=$id, transactionstatus=$transactionstatus, responsecode=$responsecode" +
                        ", amount=$amount, nibssresponsemessage=$nibssresponsemessage" +
                        ", responsemessage=$responsemessage, requestdatetime=$requestdatetime" +
                        ", draccount=$draccount, sessionid=$sessionid, craccount=$craccount" +
                        ", reference=$reference, tcode=$tcode, responsedatetime=$responsedatetime" +
                        ", nibsscode=$nibsscode, narration=$narration, customerid=$customerid" +
                        ", craccountname=$craccountname, bankname=$bankname, draccountname=$draccountname" +
                        ", bankcode=$bankcode, username=$username, createdOn=$createdOn, createdBy=$createdBy" +
                        ", updatedOn=$updatedOn, updatedBy=$updatedBy, virtualAccount=$virtualAccount" +
                        ", isCredit=$isCredit, lastBalance=$lastBalance, transactionTypeId=$transactionTypeId)"
            }
        }

        data class CreateWalletFixedAccountResponse(
                val _id: String = "",
                val business_id: String = "",
                val created_at: String = "",
                val updated_at: String = "",
                val custom_account_name: String = "",
                val custom_account_number: String = "",
                val bank_name: String = "",
                val bank_code: String = "")
    }
}
