/*
 * Holds OfflineTractionCustomer rows, looked up and deleted by offlineId. They are read as a live
 * list or one at a time, and cleared all at once on subscription.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.OfflineTractionCustomer

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface TOfflineCustomerDao {
    /**
     * Replaces rows with the same key and emits one SQLite row id per customer after the insert
     * runs on subscription.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOfflineCustomer(customers: List<OfflineTractionCustomer>): Single<List<Long>>

    @Query("SELECT * FROM OfflineTractionCustomer")
    fun allOfflineCustomers(): Flowable<List<OfflineTractionCustomer>>

    @Query("SELECT * FROM OfflineTractionCustomer WHERE offlineId = :id")
    fun customerById(id: String): Maybe<OfflineTractionCustomer>

    @Query("DELETE FROM OfflineTractionCustomer WHERE offlineId = :customerId")
    fun deleteCustomerById(customerId: String)

    @Query("DELETE FROM OfflineTractionCustomer")
    fun deleteAll(): Completable
}
