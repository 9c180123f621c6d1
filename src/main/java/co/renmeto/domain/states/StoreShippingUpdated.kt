/*
 * Online order state holding the updated catalog plus a message defaulting to null.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionOnlineCatalog

data class StoreShippingUpdated(
    val onlineCatalogDetail: TractionOnlineCatalog,
    val message:String? = null
): OnlineOrderStates()
