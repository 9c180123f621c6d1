/*
 * Room access to RequestTerminal rows. Unsynced rows are read once, and the whole table is
 * streamed newest rowid first. The latest row of a terminal type comes either as a stream or as a
 * blocking nullable lookup. Inserts replace conflicting rows, and deleteAll clears the table.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.RequestTerminal
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface TRequestTerminalDao {

    /**
     * Only rows with sync_status = 0. A Single reads once and does not follow later table changes.
     */
    @Query("SELECT * FROM RequestTerminal WHERE sync_status = 0")
    fun unSyncedTerminals(): Single<List<RequestTerminal>>

    @Query("SELECT * FROM RequestTerminal order by rowid desc")
    fun terminalPrices(): Observable<List<RequestTerminal>>

    /**
     * Room's Flowable for one row emits nothing while no row has this type.
     */
    @Query("SELECT * from RequestTerminal where terminal_type = :terminalType order by rowid desc limit 1")
    fun terminalPriceByTerminalType(terminalType: String): Flowable<RequestTerminal>

    /**
     * Blocking: runs on the calling thread and returns null when no row matches. Room rejects it
     * on the main thread unless main-thread queries are allowed.
     */
    @Query("SELECT * from RequestTerminal where terminal_type = :terminalType order by rowid desc limit 1")
    fun terminalByTerminalType(terminalType: String): RequestTerminal?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createTerminalRequestPrice(terminal: RequestTerminal)

    @Query("DELETE from RequestTerminal")
    fun deleteAll(): Completable

}
