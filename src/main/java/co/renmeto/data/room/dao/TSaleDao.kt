/*
 * Stores TractionSales rows and reads them back as streams or one-shot results. Batch inserts
 * replace rows whose key already exists, and one variant returns the new row ids. Three raw-query
 * methods run SQL built by the caller; one of them returns an amount-and-count total mapped onto
 * DoubleIntPair. Other lookups filter the same table by customer, id, register with session, or
 * store. Deletes clear all rows or only the given ids.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionSales
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Room needs exact parameter types, and this keeps Kotlin from turning the List parameters into
 * Java wildcard types.
 */
@Dao
@JvmSuppressWildcards
interface TSaleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createSales(sales: List<TractionSales>)

    /**
     * Returns one rowid per inserted sale, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOfflineSale(sales: List<TractionSales>): Single<List<Long>>

    @Query("Select * from TractionSales")
    fun allSales(): Flowable<List<TractionSales>>

    /**
     * Room cannot read table names from a runtime query, so observedEntities makes changes to
     * TractionSales re-emit. The query must select columns matching TractionSales.
     */
    @RawQuery(observedEntities = [TractionSales::class])
    fun pagedLocalSales(query: SupportSQLiteQuery): Flowable<List<TractionSales>>

    /**
     * A Single reads once, so table changes after the read are not delivered even though the
     * entity is observed.
     */
    @RawQuery(observedEntities = [TractionSales::class])
    fun localEodSales(query: SupportSQLiteQuery): Single<List<TractionSales>>

    /**
     * The caller's SQL must alias its results as totalAmount and totalItems so Room can fill
     * DoubleIntPair.
     */
    @RawQuery(observedEntities = [TractionSales::class])
    fun salesAmountAndCountByDate(query: SupportSQLiteQuery): Flowable<DoubleIntPair>

    /**
     * Rows whose offlineSaleId is NULL also fail this test in SQL, so they are left out as well.
     */
    @Query("Select * from TractionSales where syncStatus = 0 AND offlineSaleId != ''")
    fun unSyncedSales(): Single<List<TractionSales>>

    @Query("Select * from TractionSales where customerName= :customerName ORDER BY offlineDate DESC")
    fun salesByCustomerName(customerName: String): Maybe<List<TractionSales>>

    @Query("Select * from TractionSales where customerEmail= :customerEmail ORDER BY offlineDate DESC")
    fun salesByCustomerEmail(customerEmail: String): Maybe<List<TractionSales>>

    /**
     * The Maybe completes empty when no sale has this id.
     */
    @Query("Select * from TractionSales where id = :saleId")
    fun salesById(saleId: String): Maybe<TractionSales>

    /**
     * Newest first by offlineDate.
     */
    @Query("Select * from TractionSales where customerId= :customerId ORDER BY offlineDate DESC")
    fun salesByCustomerId(customerId: String): Maybe<List<TractionSales>>

    /**
     * Only the sales of this register and session.
     */
    @Query("Select * from TractionSales where registerId= :registerId and sessionId = :sessionId")
    fun salesByRegisterSession(registerId:String, sessionId: String): Maybe<List<TractionSales>>

    /**
     * Re-emits the store's full list after any write to TractionSales.
     */
    @Query("Select * from TractionSales where storeId = :storeId")
    fun salesByStore(storeId: String): Flowable<List<TractionSales>>

   @Query("DELETE FROM TractionSales")
   fun deleteAll(): Completable

    /**
     * Blocking and returns nothing. Room binds each id in the list as its own argument.
     */
    @Query("DELETE FROM TractionSales WHERE id in (:salesIds)")
    fun deleteSalesByIds(salesIds: List<String>)
}
