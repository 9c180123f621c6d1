/*
 * Caches POS terminals by _id through a batch upsert, a live list, a lookup and a delete by id,
 * and a lazy full clear. It also runs a raw query whose SQL, including any LIMIT or OFFSET, comes
 * from the caller.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.TractionPOSTerminal

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
@JvmSuppressWildcards
interface TPOSTerminalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateTerminal(terminals: List<TractionPOSTerminal>)

    @Query("Select * From TractionPOSTerminal")
    abstract fun businessTerminals(): Flowable<List<TractionPOSTerminal>>

    @Query("Select * From TractionPOSTerminal Where _id=:terminalId")
    abstract fun terminalById(terminalId: String): Maybe<TractionPOSTerminal>

    @Query("DELETE FROM TractionPOSTerminal WHERE _id= :terminalId")
    abstract fun deleteTerminalById(terminalId: String)

    @Query("DELETE FROM TractionPOSTerminal")
    abstract fun deleteAll(): Completable

    /**
     * Room can't see which tables raw SQL reads. observedEntities makes changes to
     * TractionPOSTerminal re-run this query.
     */
    @RawQuery(observedEntities = [TractionPOSTerminal::class])
    abstract fun pagedPOSTerminal(query: SupportSQLiteQuery): Flowable<List<TractionPOSTerminal>>
}
