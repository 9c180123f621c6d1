package co.renmeto.data.remote.model.retroObj

abstract class ResponseData {

    abstract class BusinessPayments {

        data class TerminalDetails(
            val _id: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val terminal_id: String = "",
            val serial_no: String = "",
            val bank_name: String = "",
            val sim: String = "",
            val isp: String = "",
            val traction_rep: String = ""
        )

        /**
         * Every fee defaults to 0.0. totalFee is stored as given and is not summed from the other
         * fees here.
         */
        data class PaymentCharges(
            val totalFee: Double = 0.0,
            val transactionFee: Double = 0.0,
            val vatFee: Double = 0.0,
            val stampDuty: Double = 0.0,
            val loanFee: Double = 0.0
        )

        /**
         * Each nested detail defaults to an empty instance rather than null, so
         * customer_details.customer_name reads as an empty string when unset.
         */
        data class PaymentLogDetail(
            val date_customer_paid: String = "",
            val customer_details: CustomerDetails = CustomerDetails(),
            val business_details: BusinessDetails = BusinessDetails(),
            val payment_details: PaymentDetails = PaymentDetails(),
            val sales_details: SalesDetails = SalesDetails(),
            val bank_payment_details: BankDetails = BankDetails(),
            val transaction_remark: String = "",
            val terminal_details: TerminalDetails = TerminalDetails()
        )

        data class CustomerDetails(
            val customer_name: String = ""
        )

    }

}
