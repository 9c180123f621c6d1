/*
 * Stores TractionSalesTicket rows, singly or in batches, replacing on key conflict, and reads them
 * as live streams. Paging and value-and-count totals run caller-built SQL, with
 * TractionSalesTicket observed so that results re-emit after writes. Deletion comes in three
 * forms: blocking by id, suspend calls that report the rows removed, and a Completable that clears
 * the table.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionSalesTicket
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

@Dao
interface TSalesTicketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createSalesTicket(ticket: TractionSalesTicket)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createSalesTickets(tickets: List<TractionSalesTicket>)

    @RawQuery(observedEntities = [TractionSalesTicket::class])
    fun pagedLocalTickets(query: SupportSQLiteQuery): Flowable<List<TractionSalesTicket>>

    /**
     * The caller's SQL must name its result columns totalAmount and totalItems so Room can fill
     * DoubleIntPair.
     */
    @RawQuery(observedEntities = [TractionSalesTicket::class])
    fun ticketValueAndCountByDate(query: SupportSQLiteQuery): Flowable<DoubleIntPair>

    @Query("SELECT * from TractionSalesTicket order by createdAt desc")
    fun allSalesTicket(): Observable<List<TractionSalesTicket>>

    /**
     * Emits nothing while no ticket has this id.
     */
    @Query("SELECT * from TractionSalesTicket where id = :ticketId")
    fun salesTicketById(ticketId: String): Observable<TractionSalesTicket>

    /**
     * The tickets of the register and store, newest 200 by id.
     */
    @Query("SELECT * from TractionSalesTicket where registerId = :registerId and storeId = :storeId order by id desc limit 200")
    fun salesTicketByStoreAndRegister(registerId: String, storeId: String): Observable<MutableList<TractionSalesTicket>>

    /**
     * Blocking, with no result. deleteLocalSalesTicket runs the same delete as a suspend call and
     * returns the count, which is 0 when no ticket matched.
     */
    @Query("DELETE from TractionSalesTicket where id = :ticketId")
    fun deleteSalesTicketById(ticketId: String)

    /**
     * Deletes every ticket and returns the number deleted.
     */
    @Query("DELETE from TractionSalesTicket")
    suspend fun deleteAllSalesTicket(): Int

    /**
     * Deletes every ticket, as a Completable.
     */
    @Query("DELETE from TractionSalesTicket")
    fun deleteAll(): Completable

    @Query("DELETE from TractionSalesTicket where id = :ticketId")
    suspend fun deleteLocalSalesTicket(ticketId: String): Int
}
