/*
 * Caches TractionStoreStock rows, replacing any with the same key, and reads one at a time as a
 * Maybe, either by id or by store and product. Rows are deleted one at a time by a blocking call,
 * or all at once as a Completable.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.TractionStoreStock
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface TStoreStockDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createStoreStocks(storeStocks: List<TractionStoreStock>)

    /**
     * Completes empty when no row has this id.
     */
    @Query("SELECT * FROM TractionStoreStock where id = :id")
    fun storeStockById(id: String): Maybe<TractionStoreStock>

    /**
     * Parameters come as productId then storeId, the reverse of the WHERE clause. Room binds them
     * by name, so callers must keep the two values apart.
     */
    @Query("SELECT * FROM TractionStoreStock where store_id = :storeId and product_id = :productId")
    fun storeStockByProductAndStoreId(productId: String, storeId: String): Maybe<TractionStoreStock>

    @Query("DELETE from TractionStoreStock")
    fun deleteAll(): Completable

    @Query("DELETE from TractionStoreStock where id = :storeStockId")
    fun deleteStoreStockById(storeStockId: String)
}
