package co.renmeto.data.remote.model.retroObj

/**
 * None of the nested data classes extend ResponseData or BusinessPayments, so these sealed classes
 * only group them by name. A when over either sealed type has no case for them.
 */
sealed class ResponseData {
    sealed class BusinessPayments {
        /**
         * Every property here has a default, so each class can be built with no arguments. An
         * omitted text field becomes empty and an omitted amount becomes zero.
         */
        data class BusinessDetails(
            val business_id: String = "",
            val business_email: String = "",
            val business_name: String = "",
            val business_phone: String = "",
        )

        data class TransactionFees(
            val total_fees: Double = 0.0,
            val processing_fee: Double = 0.0,
            val terminal_lease_fee: Double = 0.0,
        )

        data class PayoutBankDetails(
            val bank_name: String = "",
            val account_number: String = "",
            val account_name: String = "",
        )

        data class PaymentDetails(
            val channel: String = "",
            val card_type: String = "",
            val card_number: String = "",
            val payment_receipt: String = "",
            val receipt_url: String = "",
            val amount_paid: Double = 0.0,
        )

        data class SalesDetails(
            val sales_id: String = "",
            val sold_by: String = "",
            val store_id: String = "",
            val store_name: String = "",
        )

        data class BankDetails(
            val bank_name: String= "",
            val bank_code: String= "",
            val account_name: String= "",
            val account_number: String= "",
        )
    }
}
