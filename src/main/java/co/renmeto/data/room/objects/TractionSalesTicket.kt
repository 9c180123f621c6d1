package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The sale is stored in one column, as text through RoomConverters.
 */
@Entity(tableName = "TractionSalesTicket")
class TractionSalesTicket(
    @PrimaryKey
    var id: String = "",
    var title: String = "",
    var createdAt: String = "",
    var registerId: String = "",
    var storeId: String = "",
    var totalPrice: Double = 0.0,
    var sale: TractionSales = TractionSales(),
)
