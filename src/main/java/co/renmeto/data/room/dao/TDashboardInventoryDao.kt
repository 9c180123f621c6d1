/*
 * Caches the inventory dashboard report. A write replaces a row with the same key, and a read
 * returns the stored report once.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TDashboardInventory

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TDashboardInventoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createDashboardInventory(inventoryReport: TDashboardInventory)

    /**
     * An empty table makes this Single fail with an error rather than emit.
     */
    @Query("SELECT * FROM TDashboardInventory")
    fun dashboardInventory(): Single<TDashboardInventory>

    /**
     * Runs at once on the calling thread, while deleteAll defers the same DELETE until its
     * Completable is subscribed.
     */
    @Query("DELETE FROM TDashboardInventory")
    fun deleteAllDashboardInventories()

    @Query("DELETE FROM TDashboardInventory")
    fun deleteAll(): Completable
}
