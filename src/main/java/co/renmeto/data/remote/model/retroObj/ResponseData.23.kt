package co.renmeto.data.remote.model.retroObj

// Remote models for specific API responses.
abstract class ResponseData {

    /**
     * Private constructor on an abstract class means it can never be instantiated; it only groups
     * the payment-method response models.
     */
    abstract class PaymentMethod private constructor() {

        /**
         * Items is nullable despite the default, so callers must handle both null and an empty
         * list.
         */
        data class FixedAccountData(val items: List<FixedAccount>? = arrayListOf())

        data class FixedAccount(
            val id: String = "",
            val business_id: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val custom_account_name: String = "",
            val custom_account_number: String = "",
            val bank_name: String = "",
            val bank_code: String = "",
            val bank_logo: String = "",
            val account_reference: String = "",
            val store_details: StoreDetail = StoreDetail()
        )

        data class StoreDetail(
            val store_id: String = "",
            val store_name: String = "",
            val created_at: String = ""
        )
    }

}
