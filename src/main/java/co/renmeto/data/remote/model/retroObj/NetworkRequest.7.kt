package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

// Nested request models for sales, offline sales, registers, users, cash movements and stores.
sealed class NetworkRequest {

    /**
     * None of these nested classes extends NetworkRequest, so they are not its subtypes and a when
     * over NetworkRequest does not cover them. Serializable only works if SalesItem and
     * BankDetails are serializable too; otherwise writing this object throws
     * NotSerializableException.
     */
    open class UpdateSale(
        val business_id: String = "",
        var payment_method: String = "",
        var sale_agent: String="",
        var store_id: String = "",
        var store_name: String = "",
        var customer_name: String = "",
        var customer_email: String = "",
        var receipt_number: String = "",
        val discount: Int = 0,
        val total_price: Float = 0f,
        val items: List<SharedResponse.SalesItem> = arrayListOf(),
        var link: String = "",
        var payment_link: String = "",
        var ticket_name: String = "",
        val ticket_status: Int = 3,
        val bank_details: ResponseData.SalesData.BankDetails
    ) : Serializable

    /**
     * Amounts here are Double while UpdateSale uses Float, so copying totals between the two can
     * lose precision.
     */
    open class CreateOfflineSale(
        val offline_date: String = "",
        val offline_sale_id: String = "",
        val business_id: String = "",
        val description: String = "",
        var payment_method: String = "",
        var pos_reference: String = "",
        var traction_pos_ref: String = "",
        var payment_channel: String = "",
        var register_id: String = "",
        var session_id: String = "",
        val sales_type: String = "",
        var sale_agent: String="",
        var store_id: String = "",
        var store_name: String = "",
        var customer_name: String = "",
        var customer_email: String = "",
        var customer_id: String = "",
        val discount: Int = 0,
        var amount_tendered: Double = 0.0,
        val total_price: Double = 0.0,
        var balance: Double = 0.0,
        val items: List<SharedResponse.SalesItem> = arrayListOf(),
        val pos_payment_details: ExternalPOSPaymentData? = null
    )

    data class AmountTendered(
        val amount_tendered: Double,
    )

    open class CreateRegister(
        val business_id: String = "",
        val name: String = "",
        val store_id: String = "",
        val location: String = "",
        val report_on_close: Boolean = false,
        val print_on_close: Boolean = false,
        var show_cash_movement: Boolean = false
    ) : Serializable

    /**
     * Only opened has a default; the float, note and assigned user must always be supplied.
     */
    open class OpenCloseRegister(
        val opened: Boolean = false,
        val opening_float: Int,
        val note: String,
        val assigned: ResponseData.Register.AssignedUser
    )

    open class SwitchUser(val assigned: String = "")

    /**
     * amount is an Int, so fractional cash amounts cannot be sent.
     */
    open class AddRemoveCash(val note: String = "", val amount: Int = 0)

    open class CreateStore(
        val business_id: String = "",
        val business_name: String = "",
        val name: String = "",
        val email: String = "",
        val phone: String = "",
        val city: String = "",
        val town: String = "",
        val address1: String = "",
        val address2: String = "",
        val state: String = "",
        val register: Boolean = false,
    )

}
