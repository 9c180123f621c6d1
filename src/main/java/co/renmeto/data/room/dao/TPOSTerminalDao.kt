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
interface TPOSTerminalDao {
    /**
     * REPLACE overwrites terminals whose primary key matches and inserts the rest.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateTerminal(terminals: List<TractionPOSTerminal>)

    @Query("SELECT * FROM terminals")
    abstract fun businessTerminals(): Flowable<List<TractionPOSTerminal>>

    /**
     * Completes without a value when no terminal has this id.
     */
    @Query("SELECT * FROM terminals WHERE posTerminalID = :terminalId")
    abstract fun terminalById(terminalId: String): Maybe<TractionPOSTerminal>

    @Query("DELETE FROM terminals WHERE posTerminalID = :terminalId")
    abstract fun deleteTerminalById(terminalId: String)

    @Query("DELETE FROM terminals")
    abstract fun deleteAll(): Completable

    /**
     * The caller builds any paging into the query. Changes to terminals make it emit again.
     */
    @RawQuery(observedEntities = [TractionPOSTerminal::class])
    abstract fun pagedPOSTerminal(query: SupportSQLiteQuery?): Flowable<List<TractionPOSTerminal>>
}
