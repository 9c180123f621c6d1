/*
 * Caches the sales dashboard report and reads it back once per subscription, with no change
 * notifications.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TDashboardSales

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TDashboardSalesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createDashboardSales(salesReport: TDashboardSales)

    /**
     * An empty table makes this Single fail rather than emit, so a report must be written before
     * it is read.
     */
    @Query("SELECT * FROM TDashboardSales")
    fun dashboardSales(): Single<TDashboardSales>

    @Query("DELETE FROM TDashboardSales")
    fun deleteAllDashboardSales()

    @Query("DELETE FROM TDashboardSales")
    fun deleteAll(): Completable
}
