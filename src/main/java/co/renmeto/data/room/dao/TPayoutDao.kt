/*
 * Caches payouts with a batch upsert, deletes by id list or of all rows, and a lookup by id. It
 * also runs caller-built raw queries for pages and for an amount-and-count pair by date.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionPayout

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
@JvmSuppressWildcards
interface TPayoutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createTractionPayouts(payouts: List<TractionPayout>)

    /**
     * The caller's query must select TractionPayout columns, and any change to that table re-runs
     * it.
     */
    @RawQuery(observedEntities = [TractionPayout::class])
    fun pagedLocalPayouts(query: SupportSQLiteQuery): Flowable<List<TractionPayout>>

    @Query("select * from TractionPayout where id = :payoutId")
    fun payoutById(payoutId: String): Maybe<TractionPayout>

    /**
     * Room expands one placeholder per id, and ids that are not stored are ignored.
     */
    @Query("DELETE FROM TractionPayout WHERE id in (:payoutIds)")
    fun deletePayoutsById(payoutIds: List<String>)

    @Query("DELETE FROM TractionPayout")
    fun deleteAll(): Completable

    @RawQuery(observedEntities = [TractionPayout::class])
    fun payoutAmountAndCountByDate(query: SupportSQLiteQuery): Flowable<DoubleIntPair?>
}
