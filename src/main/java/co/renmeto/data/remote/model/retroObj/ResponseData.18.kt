package co.renmeto.data.remote.model.retroObj

abstract class ResponseData {
    /**
     * Only groups the nested classes; none of them extends it.
     */
    sealed class Hardwares{

        //get pos terminals
        data class BusinessTerminals(
            val items: List<POSTerminal>? = arrayListOf()
        )
        /**
         * Every field has a default, so POSTerminal() builds an empty, unassigned terminal;
         * CreatePOSTerminal relies on this for its own default.
         */
        data class POSTerminal(
            val _id: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val serial_no: String = "",
            val terminal_provider_id: String = "",
            val terminal_provider_name: String = "",
            val terminal_type: String = "",
            val mac_address: String = "",
            val is_assigned: Boolean = false,
            val assignment: SharedResponse.POSTerminalAssignment = SharedResponse.POSTerminalAssignment(),
        )

        //get pos providers
        data class TerminalProviders(
            val items: List<HardwareProvider>? = arrayListOf()
        )
        data class HardwareProvider(
            val _id: String = "",
            val name: String = "",
        )


        //create pos
        data class CreatePOSTerminal(val item: POSTerminal = POSTerminal())



    }

    sealed class BusinessPayments{
        /**
         * items holds one PaymentData object, not a list.
         */
        data class BusinessPaymentData(
            val items: PaymentData = PaymentData(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData(),
        )

        /**
         * batch_payments defaults to an empty list but is nullable, so readers must still handle
         * null.
         */
        data class BusinessPayoutData(
            val batch_payments: List<Payout>? = arrayListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData(),

        )

    }


}
