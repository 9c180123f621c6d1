/*
 * Caches payments and runs caller-built queries over them. These give a paged list, an
 * amount-and-count pair by date, and a one-shot list. The Flowable raw queries re-run whenever
 * TractionPayment changes, and inserts replace rows with the same key.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionPayment

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
@JvmSuppressWildcards
interface TPaymentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createTractionPayments(payments: List<TractionPayment>)

    @RawQuery(observedEntities = [TractionPayment::class])
    fun pagedLocalPayments(query: SupportSQLiteQuery): Flowable<List<TractionPayment>>

    @Query("select * from TractionPayment where id = :paymentId")
    fun paymentById(paymentId: String): Maybe<TractionPayment>

    /**
     * Room expands the list into one placeholder per id, so an empty list deletes nothing.
     */
    @Query("DELETE FROM TractionPayment WHERE id in (:paymentIds)")
    fun deletePaymentsById(paymentIds: List<String>)

    @Query("DELETE FROM TractionPayment")
    fun deleteAll(): Completable

    @RawQuery(observedEntities = [TractionPayment::class])
    fun paymentAmountAndCountByDate(query: SupportSQLiteQuery): Flowable<DoubleIntPair>

    /**
     * Needs no observedEntities, because a Single reads once and never re-runs.
     */
    @RawQuery
    fun singlePayments(query: SupportSQLiteQuery): Single<List<TractionPayment>>

}
