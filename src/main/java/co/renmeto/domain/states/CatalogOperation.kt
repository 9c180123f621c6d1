/*
 * Online-order state that needs a catalog detail; its optional message defaults to null when
 * omitted.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionOnlineCatalog

data class CatalogOperation(val onlineCatalogDetail: TractionOnlineCatalog, val message: String? = null):
    OnlineOrderStates()
