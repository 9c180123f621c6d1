/*
 * Exposes sales-ticket operations by delegating to SalesTicketRepository and BusinessRepository
 * and turning remote write responses into DataStates. Remote writes (create, remote delete,
 * business-wide refresh) map the response's status flag to a success state, or to FailedOperation
 * carrying the response message. allSalesTicket pairs a remote fetch with a local read through
 * NetworkBoundResource2, and emits the local tickets wrapped in TicketLoaded. Date, id and total
 * queries are passed straight through from the repository's local queries. Deleting a ticket
 * remotely and deleting its local copy are separate calls.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.SalesTicketRepository
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesTicket
import co.renmeto.domain.NetworkBoundResource2
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TicketDeleted
import co.renmeto.domain.states.TicketLoaded
import co.renmeto.domain.states.TicketSaved
import co.renmeto.domain.states.TicketUpdated
import co.renmeto.domain.useCases.SalesTicketUseCase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

class SalesTicketUseCaseImpl(
    private val ticketRepository: SalesTicketRepository = SalesTicketRepository(),
    private val businessRepository: BusinessRepository = BusinessRepository()
) : SalesTicketUseCase {

    override fun myBusiness(): Maybe<TractionBusiness> = businessRepository.myBusiness()

    override fun createSalesTicket(
        businessId: String,
        sale: TractionSales
    ): Observable<DataStates> {
        // This mutates the caller's TractionSales before the request is built from it, so the
        // caller's object keeps the new businessId afterwards.
        sale.businessId = businessId
        val request = sale.toCreateSale()
        // Each response becomes one state: status true gives TicketSaved, false gives
        // FailedOperation with the response message.
        return ticketRepository.createSalesTicket(sale.ticketId, sale, request)
            .map { if (it.status) TicketSaved else FailedOperation(it.message) }
    }

    override fun allSalesTicket(
        businessId: String,
        registerId: String,
        storeId: String 
    ): Observable<DataStates> {
        // Only the remote fetch is wrapped in retryAuth; the local read is not.
        return object : NetworkBoundResource2<DataStates, NetworkResponses.SalesResponse>() {
            override fun fetchRemote(): Observable<NetworkResponses.SalesResponse> {
                return ticketRepository.fetchRemoteTickets(businessId, storeId, registerId)
                    .retryAuth()
            }

            /**
             * The remote response passed in is ignored, and the local tickets are filtered by
             * register and store only.
             */
            override fun fetchLocal(msgFromResponse: NetworkResponses.SalesResponse?): Observable<DataStates> {
                return ticketRepository
                    .localSalesTicket(registerId, storeId)
                    .map { TicketLoaded(it) }
            }
        }.asObservable()
    }

    override fun fetchBusinessTickets(
        businessId: String,
        storeId: String,
        userStores: List<TractionBusinessStore>
    ): Observable<DataStates> {
        // This passes the fixed values "all" and "" as store and register, together with the
        // user's store list, so the storeId argument is not used here.
        return ticketRepository.fetchRemoteTickets(businessId, "all", "", userStores)
            .retryAuth()
            .map { if (it.status) TicketUpdated else FailedOperation(it.message) }
    }

    /**
     * This overload filters by name, store list and date range, and pages with limit and offset;
     * the two-argument overload below filters only by date range.
     */
    override fun ticketsByDate(
        ticketName: String,
        filterStores: List<String>,
        startDate: String,
        endDate: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionSalesTicket>> =
        ticketRepository.localTicketsByDate(
            ticketName, filterStores, startDate, endDate, limit, offset
        )

    override fun ticketsByDate(
        startDate: String,
        endDate: String
    ): Flowable<List<TractionSalesTicket>> =
        ticketRepository.localTicketsByDate(startDate, endDate)

    override fun totalTicketValueByDate(
        searchQuery: String,
        filterStores: List<String>,
        startDate: String, endDate: String
    ): Flowable<DoubleIntPair> {
        return ticketRepository.totalTicketValueByDate(
            searchQuery, filterStores, startDate, endDate
        )
    }

    override fun salesTicketById(ticketId: String): Observable<TractionSalesTicket> =
        ticketRepository.salesTicketById(ticketId)

    override fun deleteAllSalesTicket() {
        ticketRepository.deleteAllSalesTicket()
    }

    /**
     * This touches only the remote copy. The local row is removed separately through
     * deleteLocalSalesTicket.
     */
    override fun deleteSalesTicket(businessId: String, ticketId: String): Observable<DataStates> =
        ticketRepository.deleteRemoteSale(businessId, ticketId)
            .map { if (it.status) TicketDeleted else FailedOperation(it.message) }

    override fun deleteLocalSalesTicket(ticketId: String) {
        ticketRepository.deleteSalesTicket(ticketId)
    }
}
