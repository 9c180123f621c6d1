package co.renmeto.data.remote.model.retroObj

// Nested request payload types for creating a POS terminal, a fixed account,
// an Accelerex payment and external POS payment data.
abstract class NetworkRequest {

    /**
     * terminal_type has no default, so every caller must supply it.
     */
    data class CreatePOSTerminal(
        val business_id: String = "",
        val serial_no: String = "",
        val store_id: String = "",
        val store_name: String = "",
        val terminal_type: String,
        val mac_address: String = "",
    )

    data class FixedAccount(
        val account_name: String,
        val store_id: String,
    )

    /**
     * The amount is a String, and print stays true unless set to false.
     */
    data class AccelerexPayment(
        val transType: String,
        val amount: String,
        val print: Boolean = true,
    )

    /**
     * Every field defaults to an empty string, so an instance can be built with nothing set. Only
     * auth_code and nuban may also hold null.
     */
    data class ExternalPOSPaymentData(
        val aid: String = "",
        val amount: String= "",
        val app_label: String= "",
        val auth_code: String? = "",
        val card_expire_date: String= "",
        val card_holder_name: String= "",
        val date_time: String= "",
        val masked_pan: String= "",
        val message: String= "",
        val nuban: String? = "",
        val pin_type: String= "",
        val rrn: String= "",
        val stan: String= "",
        val status_code: String = "",
        val terminal_id: String= "",
        val card_type: String= "",
        val bank_name: String= "",
        val bank_logo: String= "",
    )
}
