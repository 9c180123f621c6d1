/*
 * Serializable order record with customer, shipping, payment, line-item and payment-log fields,
 * all defaulted so it can be built with no arguments.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import java.io.Serializable

open class TractionCommerce(
    var id: String = "",
    var businessId: String = "",
    var orderId: Int = 0,
    var number: String = "",
    var isPendingUpdate: Boolean = false,
    var updateType: String = "",
    var status: String = "",
    var dateCreated: String = "",
    var total: String = "",
    var email: String = "",
    var customerFirstName: String = "",
    var customerLastName: String = "",
    var phone: String = "",
    var shippingInfo: TShippingInfo = TShippingInfo(),
    var paymentMethod: String = "",
    var paymentMethodTitle: String = "",
    var transactionId: String = "",
    var shippingFee: Float = 0f,
    var amountReceived: Float = 0f,
    var dateCompleted: String? = null,
    var lineItems: List<TCommerceLineItems> = ArrayList(),
    var paymentLog: List<TCommercePaymentLog> = ArrayList()
) : Serializable {
    /**
     * Builds the offline update request from only orderId, shippingFee and status, in that order,
     * so the string id, line items and payment log are not passed.
     */
    fun toOfflineOrderUpdate(): NetworkRequest.OfflineOrderUpdate {
        return NetworkRequest.OfflineOrderUpdate(orderId, shippingFee, status)
    }
}
