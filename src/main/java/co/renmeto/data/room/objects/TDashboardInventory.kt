/*
 * Holds a store's inventory dashboard figures and two item lists, mutable and defaulting to zero
 * or empty so it can be built without arguments.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TDashboardInventory (
        var storeId: String = "",
        var totalInventoryValue: Long = 0,
        var totalInventoryAmt: Double = 0.0,
        var topInventoryItems: List<ResponseData.DashboardInventory.NameValue> = arrayListOf(),
        var lowInventoryItems: List<SharedResponse.ItemNameAndQty> = arrayListOf()
): Serializable
