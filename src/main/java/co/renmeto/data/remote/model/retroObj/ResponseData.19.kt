package co.renmeto.data.remote.model.retroObj

abstract class ResponseData {

    abstract class BusinessPayments {

        /**
         * list_of_payments defaults to empty but is nullable, so callers must handle both null and
         * empty.
         */
        data class PaymentData(
            val total_value_payments: Double = 0.0,
            val list_of_payments: List<Payment>? = ArrayList()
        )

        /**
         * Every field has a default, so Payout() can be built with no arguments.
         */
        data class Payout(
            val payout_id: String = "",
            val created_at: String = "",
            val date_of_payments: String = "",
            val payment_status: String = "",
            val number_of_payments: Int = 0,
            val total_value_payments: Double = 0.0,
            val transaction_amount: Double = 0.0,
            val net_payout: Double = 0.0,
            val transaction_fees: TransactionFees = TransactionFees(),
            val payment_charges: PaymentCharges = PaymentCharges(),
            val payout_bank_details: PayoutBankDetails = PayoutBankDetails(),
            val list_of_payments: List<Payment>? = ArrayList(),
        )
    }
}
