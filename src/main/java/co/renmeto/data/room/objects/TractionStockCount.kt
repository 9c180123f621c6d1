package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.Ignore
import co.renmeto.data.remote.model.retroObj.ResponseData
import java.io.Serializable

/**
 * Products are marked Ignore and are not stored in this table, so a loaded row has an empty list.
 */
@Entity(tableName = "trac_stock_count", primaryKeys = ["id"])
class TractionStockCount(
    var id: String,
    var date: String = "",
    var name: String = "",
    var location: String = "",
    @Ignore var products: MutableList<TStockCountProductData>? = mutableListOf(),
    var business_id: String = "",
    var isPaused: Boolean = true, // Default is always paused
    var locationId: String = "",
    var link: String = "",
) : Serializable {

    @androidx.room.Ignore
    constructor() : this("")

    /**
     * A null products list stays null in the result. Otherwise each item is converted into a new
     * list.
     */
    fun toStockCount(): ResponseData.ProductData.StockCount{
        return ResponseData.ProductData.StockCount(
            _id =  this.id,
            date =  this.date,
            name =  this.name,
            location =  this.location,
            link = this.link,
            Products = this.products?.map{it.toProductCountData()}?.toMutableList(),
            business_id = this.business_id,
            isPaused = this.isPaused,
            locationId = this.locationId
        )
    }
}
