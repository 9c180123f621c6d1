/*
 * Caches customers and answers reads by business, by id, by sync state, and through caller-built
 * raw queries that pair customers with invoices. Inserts replace rows with the same key. The
 * Flowable and Observable reads re-emit on table changes. unSyncedCustomers is a one-time snapshot
 * of the rows with sync_status 0.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.CustomerWithInvoices
import co.renmeto.data.room.objects.TractionCustomer

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface TCustomerDao {
    @Query("SELECT * FROM TractionCustomer")
    fun allCustomers(): Flowable<List<TractionCustomer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createCustomers(customers: List<TractionCustomer>)

    @Query("SELECT * FROM TractionCustomer WHERE business_id = :businessId")
    fun customerByBusinessId(businessId: String): Observable<List<TractionCustomer>>

    @Query("SELECT * FROM TractionCustomer WHERE id = :id")
    fun customerById(id: String): Maybe<TractionCustomer>

    @Query("DELETE FROM TractionCustomer")
    fun deleteAllCustomers()

    /**
     * Room expands the list into one placeholder per id, so an empty list deletes nothing.
     */
    @Query("DELETE FROM TractionCustomer WHERE id IN (:customerIds)")
    fun deleteCustomerByIds(customerIds: List<String>)

    @Query("DELETE FROM TractionCustomer WHERE id = :customerId")
    fun deleteCustomerById(customerId: String)

    @Query("DELETE FROM TractionCustomer")
    fun deleteAll(): Completable

    @Query("SELECT * FROM TractionCustomer WHERE sync_status = 0")
    fun unSyncedCustomers(): Single<List<TractionCustomer>>

    /**
     * The caller's SQL must yield the columns that CustomerWithInvoices maps.
     */
    @RawQuery(observedEntities = [TractionCustomer::class, CustomerWithInvoices::class])
    fun customerWithInvoices(query: SupportSQLiteQuery): Flowable<List<CustomerWithInvoices>>

    /**
     * Emits one row id per inserted customer, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOfflineCustomer(customers: List<TractionCustomer>): Single<List<Long>>
}
