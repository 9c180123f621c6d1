/*
 * Keeps the cached customer dashboard report. A write replaces a row with the same key, and both
 * delete methods empty the table.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TDashboardCustomer

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TDashboardCustomerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createDashboardCustomer(customerReport: TDashboardCustomer)

    /**
     * This Single fails on an empty table instead of completing, so callers must handle a missing
     * report.
     */
    @Query("SELECT * FROM TDashboardCustomer")
    fun dashboardCustomer(): Single<TDashboardCustomer>

    @Query("DELETE FROM TDashboardCustomer")
    fun deleteAllDashboardCustomers()

    @Query("DELETE FROM TDashboardCustomer")
    fun deleteAll(): Completable
}
