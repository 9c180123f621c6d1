/*
 * Keeps commerce orders locally. Orders arrive in batches through createCommerceOrders or one at a
 * time through cacheOfflineOrders, and both replace any row with the same key. unSyncedOrders
 * takes a one-time snapshot of the rows still marked isPendingUpdate = 1. The Flowable and
 * Observable reads re-emit as the table changes.
 */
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
@JvmSuppressWildcards
interface TCommerceDao {
    @Query("Select * from TractionCommerce")
    fun allCommerceOrder(): Flowable<List<TractionCommerce>>

    /**
     * Room can't see which tables a raw query reads. observedEntities ties re-emission to
     * TractionCommerce, and the query must return TractionCommerce columns.
     */
    @RawQuery(observedEntities = [TractionCommerce::class])
    fun localCommerceOrders(query: SupportSQLiteQuery): Flowable<List<TractionCommerce>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createCommerceOrders(orders: List<TractionCommerce>)

    @Query("DELETE FROM TractionCommerce WHERE id= :id")
    fun deleteCommerceOrderById(id: String)

    /**
     * Emits nothing while no order has this id, and emits again whenever the table changes.
     */
    @Query("Select * from TractionCommerce where id= :id LIMIT 1")
    fun commerceOrderById(id: String): Observable<TractionCommerce>

    @Query("Select * from TractionCommerce where isPendingUpdate = 1")
    fun unSyncedOrders(): Single<List<TractionCommerce>>

    @Query("DELETE FROM TractionCommerce")
    fun deleteAll(): Completable

    /**
     * Once subscribed, the insert runs and the Single yields the SQLite row id of the stored
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun cacheOfflineOrders(orders: TractionCommerce): Single<Long>
}
