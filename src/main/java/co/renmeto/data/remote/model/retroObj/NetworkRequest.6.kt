package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

/**
 * Only a namespace for the nested request types; it is never instantiated itself.
 */
abstract class NetworkRequest {
    /**
     * Every field except stores has a default, so callers must always pass stores.
     */
    data class UpdateBusinessRole(
        val _id: String="",
        val businessid: String = "",
        val role: String = "",
        val features: MutableList<RoleFeature> = mutableListOf(),
        val stores: MutableList<SharedResponse.NameAndId>
    )

    data class DeleteBusinessRole(
        val role: String = "",
    )

    /**
     * payment_method is nullable with an empty-list default, so null and empty are different
     * values.
     */
    open class CreateInvoice(
        val client: String = "",
        val business: String = "",
        val type: SharedResponse.Type = SharedResponse.Type(),
        val status: String = "",
        val invoice_date: String = "",
        val due_date: String = "",
        val payment_option: String = "",
        val store_id: String = "",
        val store_name: String = "",
        val title: String = "",
        val payment_method: MutableList<String>? = mutableListOf(),
        val balance: SharedResponse.Balance = SharedResponse.Balance(),
        val notes: SharedResponse.Notes = SharedResponse.Notes(),
        val milestones: MutableList<SharedResponse.MileStones> = mutableListOf(),
        val items: MutableList<SharedResponse.Items> = mutableListOf(),
    )

    /**
     * Implements Serializable, so writing an instance with Java serialization fails unless
     * SalesItem and ExternalPOSPaymentData are serializable too. The var fields can be set after
     * construction.
     */
    open class CreateSale(
        val business_id: String = "",
        val description: String = "",
        var payment_method: String = "",
        var pos_reference: String = "",
        var payment_channel: String = "",
        var traction_pos_ref: String = "",
        var register_id: String = "",
        var session_id: String = "",
        val sales_type: String = "",
        var sale_agent: String = "",
        var store_id: String = "",
        var store_name: String = "",
        var customer_name: String = "",
        var customer_id: String = "",
        val discount: Int = 0,
        var amount_tendered: Double = 0.0,
        val total_price: Double = 0.0,
        var balance: Double = 0.0,
        val items: MutableList<SharedResponse.SalesItem> = mutableListOf(),
        var ticket_name: String = "",
        val ticket_status: Int = 3,
        val pos_payment_details: ExternalPOSPaymentData? = null
    ) : Serializable
}
