package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.TractionCommerce

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface TCommerceDao {
    @Query("SELECT * FROM commerce_receipt")
    fun allCommerceOrder(): Flowable<List<TractionCommerce>>

    /**
     * Room can't see which tables a raw query reads. observedEntities ties re-emission to
     * commerce_receipt, and the query must return TractionCommerce columns.
     */
    @RawQuery(observedEntities = [TractionCommerce::class])
    fun localCommerceOrders(query: SupportSQLiteQuery?): Flowable<List<TractionCommerce>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createCommerceOrders(orders: List<TractionCommerce>)

    @Query("DELETE FROM commerce_receipt WHERE id = :id")
    fun deleteCommerceOrderById(id: String)

    @Query("SELECT * FROM commerce_receipt WHERE id = :id")
    fun commerceOrderById(id: String): Observable<TractionCommerce>

    /**
     * Selects orders flagged offline that still have no offlineId.
     */
    @Query("SELECT * FROM commerce_receipt WHERE isOfflineOrder = 1 AND offlineId IS NULL")
    fun unSyncedOrders(): Single<List<TractionCommerce>>

    @Query("DELETE FROM commerce_receipt")
    fun deleteAll(): Completable

    /**
     * The Single emits the rowId of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun cacheOfflineOrders(orders: TractionCommerce): Single<Long>
}
