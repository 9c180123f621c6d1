package co.renmeto.data.room.objects

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Sale fields are stored as columns of this table without a prefix, so their names must not clash
 * with ticket columns.
 */
@Entity(tableName = "trac_sales_ticket")
class TractionSalesTicket(
    @PrimaryKey
    var id: String = "",
    var title: String = "",
    var createdAt: String = "",
    var registerId: String = "",
    var storeId: String = "",
    var totalPrice: Double = 0.0,
    @Embedded
    var sale: TractionSales = TractionSales(),
)
