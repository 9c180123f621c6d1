package co.renmeto.data.remote.model.retroObj

/**
 * The nested request types do not extend this sealed class, so it only groups them by name.
 */
sealed class NetworkRequest {

    /**
     * Data requests
     * */
    data class PurchaseMobileData(
        var serviceId: String = "",
        var amount: Double = 0.0,
        var phone: String = "",
        var variation_code: String = "",
        var billersCode: String = ""
    )




    /**
     * This is not a data class, so two instances are equal only if they are the same object.
     */
    open class RequestTerminal(
        var terminalPriceId: String = "",
        var terminalType: String = "",
        var terminalImage: String = "",
        var outrightPurchase: String = "",
        var leaseToOwn: String = "",
        var subscription: String = "",
        var accessories: List<SharedResponse.Accessories> = arrayListOf(),
        var price: String = "",
        var phone: String = "",
        var quantity: String = "",
        var address: String = ""
    )


    /**
     * Callers must supply businessId, terminalPrice and source, because they have no defaults;
     * quantity defaults to 1.
     */
    open class CreateTerminalRequest(
        var businessId: String,
        var terminalPrice: TerminalPrice,
        var quantity: Int = 1,
        var accessoryRequest: List<AccessoryRequest> = emptyList(),
        var deliveryPhoneNumber: String="",
        var deliveryAddress: String="",
        var deliveryCity: String="",
        var deliveryState: String="",
        val source: String

        )

    data class SubscribeNotificationsRequest(
        var businessId: String,
        var clientToken: String
    )

    data class SubscribeTopic(
        val clientToken: String = ""
    )

    /**
     * The notification has no default and must always be passed.
     */
    data class ReadNotifications(
        var businessId: String = "",
        var sender: String = "",
        var notification: Notification,
        var status: String = ""

    )
}
