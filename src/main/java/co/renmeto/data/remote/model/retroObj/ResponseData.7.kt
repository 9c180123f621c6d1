package co.renmeto.data.remote.model.retroObj

/**
 * Nested classes are not inner, so they are created without any ResponseData or SalesData
 * instance.
 */
abstract class ResponseData {
    abstract class SalesData {
        /**
         * With every parameter defaulted, SalesHistoryData() builds an empty sales list with
         * default metadata.
         */
        data class SalesHistoryData(
            val salesHistory: List<Sales> = ArrayList(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData()
        )

        /**
         * Only nuban and auth_code may be null here; every other field falls back to an empty
         * string, so callers can tell an absent value from an empty one only for these two.
         */
        data class POSPaymentDetails(
            val aid: String = "",
            val amount: String = "",
            val status_code: String = "",
            val nuban: String? = null,
            val auth_code: String? = null,
            val rrn: String = "",
            val stan: String = "",
            val app_label: String = "",
            val date_time: String = "",
            val card_holder_name: String = "",
            val card_expire_date: String = "",
            val masked_pan: String = "",
            val message: String = "",
            val pin_type: String = "",
            val terminal_id: String = "",
            val bank_name: String = "",
            val card_type: String = "",
            val bank_logo: String = ""
        )

        data class BankDetails(
            val bank_name: String = "",
            val account_name: String = "",
            val account_number: String = "",
            val transaction_reference: String = "",
            val bank_logo: String = ""
        )

    }
}
