/*
 * Stores one product's stock level in one store as a Room row, which can be printed field by field
 * or converted to the shared remote store-stock model.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

@Entity(tableName = "TractionStoreStock")
class TractionStoreStock(
    @PrimaryKey
    var id: String = "",
    var store_id: String = "",
    var product_id: String = "",
    var store_name: String = "",
    var stock: Int = 0,
    var re_order: Int = 0
): Serializable {

    /**
     * Prints one field per line as name = value, labels re_order as reorder, and ends with a
     * newline.
     */
    override fun toString(): String{
        return  "id = "+ this.id +
                "\nstore_id = "+ this.store_id +
                "\nproduct_id = "+ this.product_id +
                "\nstore_name = "+ this.store_name +
                "\nstock = "+ this.stock +
                "\nreorder = "+ this.re_order +
                "\n"
    }

    fun toSharedResponseStock(): SharedResponse.StoreStock{
        // Only the store and stock figures are copied; id and product_id are left out.
        return SharedResponse.StoreStock(
            store_id =  this.store_id,
            store_name =  this.store_name,
            stock = this.stock,
            re_order = this.re_order
        )
    }
}
