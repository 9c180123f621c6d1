package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

abstract class NetworkRequest {

    /**
     * As a plain open class, this gets no generated equals or copy.
     */
    open class CreateTransferOrder(
        val business_id: String = "",
        val ordered_by: String = "",
        val send_and_receive: Boolean = false,
        val source: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
        val destination: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
        val items: MutableList<TransferItem> = mutableListOf())

    data class AcceptTransferOrder(
        val ordered_by: String = "",
        val destination: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
        val items: MutableList<SharedResponse.InventoryTransferItem> = mutableListOf())

    /**
     * image has no default, so every TransferItem must be given one. Serializable lets items pass
     * through Java serialization, so any added field must be serializable too.
     */
    open class TransferItem(
        val name: String = "",
        val id: String = "",
        val variant: Boolean = false,
        val sent_quantity: Int = 0,
        val image: String,
        val totalQty: Int = 0): Serializable

    data class OnlineCatalog(
        val business: String
    )

    data class UpdateOrderStatus(
        val status: String = "",
        val business_id: String = "",
        val order_id: Int = 0
    )

    data class UpdateOrderFee(
        val order_id: Int = 0,
        val shipping_fee: Double = 0.0,
        val business_id: String = ""
    )

    /**
     * order_id and amount have no defaults and must always be supplied; the other fields fall back
     * to empty strings.
     */
    data class RecordOrderPayment(
        val business_id: String = "",
        val order_id: Int,
        val amount: Double,
        val payment_date: String = "",
        val payment_method: String = "")
    data class OfflineOrderUpdate(
        val order_id: Int = 0,
        val shipping_fee: Float = 0f,
        val status: String = ""
    )
}
