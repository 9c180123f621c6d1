package co.renmeto.data.remote.model.retroObj

abstract class NetworkRequest {

    /**
     * data has no default, so every Notification must be built with a payload.
     */
    data class Notification(
        var to: String = "",
        var data: ReadNotificationsData
    )

    data class ReadNotificationsData(
        var title: String? = "",
        var message: String? = "",
        var url: String? = ""
    )

    data class UpdateNotificationsStatus(
        var pushNotificationId: String = ""
    )

    data class RequestTerminalCountRequest(
        var businessId: String
    )
    /**
     * Prices are strings, so comparing or summing them requires parsing first.
     */
    data class TerminalPrice(
        var terminalType: String,
        var terminalImage: String?,
        var outrightPurchase: String,
        var leaseToOwn: String,
        var subscription: String
    )

    /**
     * Omitting quantity requests a single accessory.
     */
    data class AccessoryRequest(
        var accessoriesPrice: AccessoriesPrice,
        var quantity: Int = 1
    )

    data class AccessoriesPrice(
        var accessoriesType: String = "",
        var price: String = "",
    )

    data class CreateVerifyOtp(
        var businessId: String = "",
        var verificationCode: String = ""
    )

    data class CreateSendOtp(
        var businessId: String = "",
        var verificationType: String = "",
        var reference: String = ""
    )

}
