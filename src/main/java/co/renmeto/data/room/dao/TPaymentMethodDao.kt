/*
 * Caches fixed accounts. It offers a batch upsert by key, a caller-built query that re-runs on
 * table changes, a one-shot lookup by id, and a lazy full clear.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.TractionFixedAccount

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface TPaymentMethodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createFixedAccounts(accounts: List<TractionFixedAccount>)

    @RawQuery(observedEntities = [TractionFixedAccount::class])
    fun pagedLocalFixedAccounts(query: SupportSQLiteQuery): Flowable<List<TractionFixedAccount>>

    /**
     * Completes empty when no account has this id.
     */
    @Query("SELECT * FROM TractionFixedAccount WHERE id = :id")
    fun fixedAccountById(id: String): Maybe<TractionFixedAccount>

    @Query("DELETE FROM TractionFixedAccount")
    fun deleteAll(): Completable
}
