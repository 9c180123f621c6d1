/*
 * Holds one stock count as a Room row keyed by id, and copies it, product list included, into the
 * remote ResponseData stock count model.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import co.renmeto.data.remote.model.retroObj.ResponseData
import java.io.Serializable

/**
 * Products are stored in this table's products column, as text through RoomConverters.
 */
@Entity(tableName = "TractionStockCount", primaryKeys = ["id"])
class TractionStockCount(
    var id: String,
    var date: String = "",
    var name: String = "",
    var location: String = "",
    var products: MutableList<TStockCountProductData>? = mutableListOf(),
    var business_id: String = "",
    var isPaused: Boolean = true, // Default is always paused
    var locationId: String = "",
    var link: String = "",
) : Serializable {

    /**
     * Room skips this constructor; it gives an empty id and every other field its default,
     * including a new empty product list.
     */
    @androidx.room.Ignore
    constructor() : this("")

    fun toStockCount(): ResponseData.ProductData.StockCount{
        // A null product list stays null; otherwise each product goes through toProductCountData
        // into a new mutable list.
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
