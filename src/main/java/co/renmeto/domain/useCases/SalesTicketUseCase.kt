/*
 * Declares sales ticket operations: creating a ticket from a sale, querying tickets by date range
 * with or without filters and paging, totalling ticket value, fetching tickets and deleting them.
 * Queries return Flowable streams and remote actions return Observable of DataStates. The two
 * local deletes return nothing, so callers get no completion signal from them.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesTicket
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface SalesTicketUseCase {
    fun myBusiness(): Maybe<TractionBusiness>

    fun createSalesTicket(businessId: String, sale: TractionSales): Observable<DataStates>
    fun ticketsByDate(
        startDate: String,
        endDate: String
    ): Flowable<List<TractionSalesTicket>>

    fun allSalesTicket(
        businessId: String,
        registerId: String,
        storeId: String
    ): Observable<DataStates>

    fun salesTicketById(ticketId: String): Observable<TractionSalesTicket>
    fun deleteLocalSalesTicket(ticketId: String)
    fun deleteAllSalesTicket()

    /**
     * Overloads the two-argument ticketsByDate, adding a ticket name, a store filter, and limit
     * and offset values to the date range.
     */
    fun ticketsByDate(
        ticketName: String,
        filterStores: List<String>,
        startDate: String,
        endDate: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionSalesTicket>>

    /**
     * Takes the same filters as the paged query but no limit or offset, and emits a single
     * DoubleIntPair for each result.
     */
    fun totalTicketValueByDate(
        searchQuery: String,
        filterStores: List<String>,
        startDate: String,
        endDate: String
    ): Flowable<DoubleIntPair>

    fun fetchBusinessTickets(
        businessId: String,
        storeId: String,
        userStores: List<TractionBusinessStore>
    ): Observable<DataStates>

    fun deleteSalesTicket(businessId: String, ticketId: String): Observable<DataStates>
}
