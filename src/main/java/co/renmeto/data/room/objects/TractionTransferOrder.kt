package co.renmeto.data.room.objects

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Both locations share field names, so the prefixes keep their columns apart. Items are marked
 * Ignore and are not stored here.
 */
@Entity(tableName = "trac_transfer_orders")
class TractionTransferOrder(
    @PrimaryKey
    var _id: String = "",
    var sn: Int = 0,
    var business_id: String = "",
    var orderedBy: String = "",
    var sendReceive: Boolean = false,
    var status: String = "",
    @Embedded(prefix = "source_")
    var source: TractionTransferLocation = TractionTransferLocation(),
    @Embedded(prefix = "destination_")
    var destination: TractionTransferLocation = TractionTransferLocation(),
    var incoming: Boolean = false,
    var transfer_date: String = "",
    var received_date: String = "",
    @Ignore
    var items: MutableList<TractionTransferOrderItem> = mutableListOf(),
): Serializable {

    /**
     * Gives every default explicitly, so a new order starts with no items.
     */
    constructor() : this("", 0, "", "", false, "", TractionTransferLocation(), TractionTransferLocation(),
        false, "", "", mutableListOf())
}
