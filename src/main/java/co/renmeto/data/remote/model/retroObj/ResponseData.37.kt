package co.renmeto.data.remote.model.retroObj

abstract class ResponseData {
    /**
     * Nothing here extends this sealed class; it only groups the nested response types.
     */
    sealed class PaymentNotification{
        /**
         * items defaults to an empty list, never null.
         */
        data class PaymentNotificationResponse(
            var items: MutableList<Item> = mutableListOf()
        )

        /**
         * Every property has a default, so Item() builds with zero amounts and ids and empty
         * strings. Being a data class, equality compares all fields, so two items with the same id
         * but different codes are unequal.
         */
        data class Item(
            val id: Long = 0L,
            val AID: String = "",
            val RRN: String = "",
            val STAN: String = "",
            val TSI: String = "",
            val TVR: String = "",
            val accountType: String = "",
            val acquiringInstCode: String = "",
            val additionalAmount_54: String = "",
            val amount: Int = 0,
            val appCryptogram: String = "",
            val authCode: String = "",
            val cardExpiry: String = "",
            val cardHolder: String = "",
            val cardLabel: String = "",
            val created_at: String = "",
            val localDate_13: String = "",
            val localTime_12: String = "",
            val maskedPan: String = "",
            val merchantId: String = "",
            val originalForwardingInstCode: String = "",
            val otherAmount: Int = 0,
            val otherId: String = "",
            val responseCode: String = "",
            val responseDE55: String = "",
            val terminalId: String = "",
            val transactionTimeInMillis: Long = 0L,
            val transactionType: String = "",
            val transmissionDateTime: String = ""
        )
    }
}
