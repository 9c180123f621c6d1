package co.renmeto.data.remote.model.retroObj

/**
 * Abstract with no members of its own; it only groups nested response model types under one name.
 */
abstract class ResponseData {

    /**
     * Every Payment field has a default, so Payment() builds with no arguments; this relies on
     * PaymentCharges and PaymentLogDetail also having no-argument constructors.
     */
    abstract class BusinessPayments {

        // One business payment record.
        data class Payment(
            val payment_log_id: String = "",
            val payout_id: String = "",
            val business_id: String = "",
            val business_email: String = "",
            val business_name: String = "",
            val business_phone: String = "",
            val customer_name: String = "",
            val date_of_payment_by_customer: String = "",
            val payment_status: String = "",
            val payment_method: String = "",
            val payment_channel: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val offline_date: String = "",
            val store_id: String = "",
            val store_name: String = "",
            val date_of_payment_by_traction: String = "",
            val amount_paid: Double = 0.0,
            val net_fee_due_merchant: Double = 0.0,
            val payment_reference: String = "",
            val payment_charges: PaymentCharges = PaymentCharges(),
            val payment_log_details: PaymentLogDetail = PaymentLogDetail()
        )
    }

}
