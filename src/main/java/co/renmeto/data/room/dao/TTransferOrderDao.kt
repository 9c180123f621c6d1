/*
 * Stores TractionTransferOrder rows, replacing on key conflict, and streams at most the 200 latest
 * by transfer_date, re-emitting on change. A single order is read as a Maybe by its _id. Deletes
 * remove one order synchronously, or remove all orders as a suspend call that returns the count or
 * as a Completable.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.TractionTransferOrder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface TTransferOrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOrUpdateTransfer(inventoryTransfers: List<TractionTransferOrder>)

    @Query("SELECT * from TractionTransferOrder order by transfer_date desc limit 200")
    fun allInventoryTransfers(): Observable<List<TractionTransferOrder>>


    @Query("SELECT * FROM TractionTransferOrder WHERE _id = :id LIMIT 1")
    fun inventoryTransferById(id: String): Maybe<TractionTransferOrder>

    @Query("DELETE FROM TractionTransferOrder WHERE _id = :id")
    fun deleteTransferById(id: String)

    @Query("DELETE FROM TractionTransferOrder")
    suspend fun deleteAllTransferOrders(): Int

    @Query("DELETE FROM TractionTransferOrder")
    fun deleteAll(): Completable

}
