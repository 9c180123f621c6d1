/*
 * Holds one stock transfer between two store locations as a Room row keyed by _id, with its
 * status, dates, direction flags and a list of items with sent and received counts.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The two locations and the items are each stored in one column, as text through RoomConverters.
 */
@Entity(tableName = "TractionTransferOrder")
class TractionTransferOrder(
    @PrimaryKey
    var _id: String = "",
    var sn: Int = 0,
    var business_id: String = "",
    var orderedBy: String = "",
    var sendReceive: Boolean = false,
    var status: String = "",
    var source: TractionTransferLocation = TractionTransferLocation(),
    var destination: TractionTransferLocation = TractionTransferLocation(),
    var incoming: Boolean = false,
    var transfer_date: String = "",
    var received_date: String = "",
    var items: MutableList<TractionTransferOrderItem> = mutableListOf(),
): Serializable {

    /**
     * Builds an order equal to the defaults: empty strings, zero sn, false flags, two fresh empty
     * locations and a new empty item list.
     */
    constructor() : this("", 0, "", "", false, "", TractionTransferLocation(), TractionTransferLocation(),
        false, "", "", mutableListOf())
}
