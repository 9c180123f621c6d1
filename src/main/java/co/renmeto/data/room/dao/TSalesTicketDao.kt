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

    /**
     * observedEntities lets this runtime query re-emit when tSalesTicket changes. Its columns must
     * match TractionSalesTicket.
     */
    @RawQuery(observedEntities = [TractionSalesTicket::class])
    fun pagedLocalTickets(query: SupportSQLiteQuery): Flowable<List<TractionSalesTicket>>

    /**
     * Aggregates must be aliased totalAmount and totalItems to fill DoubleIntPair.
     */
    @RawQuery(observedEntities = [TractionSalesTicket::class])
    fun ticketValueAndCountByDate(query: SupportSQLiteQuery): Flowable<DoubleIntPair>

    @Query("SELECT * from tSalesTicket order by createdAt desc")
    fun allSalesTicket(): Observable<List<TractionSalesTicket>>

    /**
     * Emits nothing while no ticket has this itemId.
     */
    @Query("SELECT * from tSalesTicket where itemId = :ticketId")
    fun salesTicketById(ticketId: String): Observable<TractionSalesTicket>

    /**
     * Only uploaded tickets for the register and store, newest 200 by id.
     */
    @Query("SELECT * from tSalesTicket where uploaded = 1 and register_id = :registerId and store_id = :storeId order by id desc limit 200")
    fun salesTicketByStoreAndRegister(registerId: String, storeId: String): Observable<MutableList<TractionSalesTicket>>

    @Query("DELETE from tSalesTicket where itemId = :ticketId")
    fun deleteSalesTicketById(ticketId: String)

    /**
     * Keeps uploaded = 0 rows and returns the number deleted.
     */
    @Query("DELETE from tSalesTicket where uploaded = 1")
    suspend fun deleteAllSalesTicket(): Int

    /**
     * Unlike deleteAllSalesTicket, this also removes tickets with uploaded = 0.
     */
    @Query("DELETE from tSalesTicket")
    fun deleteAll(): Completable

    @Query("DELETE from tSalesTicket where itemId = :ticketId")
    suspend fun deleteLocalSalesTicket(ticketId: String): Int
}
