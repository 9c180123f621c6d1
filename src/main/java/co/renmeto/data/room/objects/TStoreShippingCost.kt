/*
 * Holds one shipping location's enabled flag and rate, and converts them to the online-store
 * shipping info response; a default instance is disabled with a rate of 0.0.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse

import java.io.Serializable

class TStoreShippingCost(
        var shippingLocation: String = "",
        var isEnabled: Boolean = false,
        var shippingRate: Double = 0.0
) : Serializable {

    fun toStoreShippingInfo() : SharedResponse.OnlineStoreShippingInfo{

        return SharedResponse.OnlineStoreShippingInfo(
                shippingLocation,isEnabled,shippingRate
        )
    }

}
