/*
 * Keeps a local Room table of sales tickets in step with the POS API and answers filtered queries
 * over it. Network calls return RxJava Observables whose doOnNext hooks write to the database as
 * each response passes, so a local write happens only when someone subscribes, and only for
 * responses with a true status. Local queries assemble SQL text at run time with bind arguments
 * and hand it to the DAO as a SimpleSQLiteQuery. The class is its own CoroutineScope, on
 * Dispatchers.IO by default, and the local delete methods launch their DAO calls in it.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.POSApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesTicket

import io.reactivex.Flowable
import io.reactivex.Observable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Constructor defaults take the database from DataPrefsApplication and build the API from
 * ApiClient's Retrofit instance; both can be passed in instead.
 */
class SalesTicketRepository constructor(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: POSApi = ApiClient.retrofit.create(POSApi::class.java),
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : POSRepository(), CoroutineScope {

    fun createSalesTicket(
        ticketId:String,
        tractionSale: TractionSales,
        sale: NetworkRequest.CreateSale
    ): Observable<NetworkResponses.CreateSalesResponse> {

        // A blank ticketId (empty or only whitespace) sends sale to createSales as a new sale. Any
        // other id sends tractionSale to updateBusinessSale, and sale is then unused.
        return when {
            ticketId.isBlank() -> {
                /* Ticket is a new sale */
                createSales(sale)
                    .doOnNext {
                        // A false status or null data leaves the local table untouched; otherwise
                        // the returned sale is cached as a ticket.
                        if(it.status) it.data?.let { s ->
                            saveTractionSaleAsTicket(
                                tractionSalesFromResponse(mutableListOf(s)))
                        }
                    }
            }

            else -> {
                /* Ticket is an existing sale that needs to be updated */
                updateBusinessSale(tractionSale)
                    .doOnNext {
                        if(it.status) it.data?.let { s ->
                            saveTractionSaleAsTicket(
                                tractionSalesFromResponse(mutableListOf(s)))
                        }
                    }
            }
        }
    }

    /**
     * Each sale becomes one ticket row that also carries the whole sale as its last field; a null
     * list does nothing.
     */
    private fun saveTractionSaleAsTicket(tractionSales: MutableList<TractionSales>?) {
        tractionSales?.let {
            val salesTickets = it.map { t ->
                TractionSalesTicket(t.id,t.ticketName, t.createdAt, t.registerId,
                    t.storeId,t.totalPrice, t
                )
            }.toMutableList()

            tractionDb.salesTicketDao().createSalesTickets(salesTickets)
        }
    }

    fun fetchRemoteTickets(
        businessId: String,
        storeId: String,
        registerId: String,
        userStores: List<TractionBusinessStore>? = null
    ): Observable<NetworkResponses.SalesResponse> {
        return api.unPaidSales(businessId,storeId,registerId)
            .doOnNext {
                // Without userStores nothing is cached. With stores [A, B], a sale at A named
                // "Table 4" is saved, while one at C or one with an empty ticket name is dropped.
                if(it.status) (it.data as MutableList<ResponseData.SalesData.Sales>?)?.let { sales ->
                    userStores?.let { allowed ->
                        val filterAllowed = allowed.map { store -> store._id }
                        val updateSales = sales.filter { s -> filterAllowed.contains(s.store_id) && s.ticket_name.isNotEmpty() }
                        saveTractionSaleAsTicket(tractionSalesFromResponse(updateSales.toMutableList()))
                    }
                }
            }
    }

    fun deleteRemoteSale(businessId: String, salesId: String) :
            Observable<NetworkResponses.SingleSalesResponse> {
        return api.deleteSales(businessId, salesId)
            .doOnNext {
                // The local ticket is removed only on a successful status.
                if(it.status) tractionDb.salesTicketDao().deleteSalesTicketById(salesId)
            }
    }

    /**
     * Builds SELECT * with createdAt BETWEEN ? AND ?, then optional AND title LIKE ? and AND
     * storeId IN (?,…), then ORDER BY createdAt DESC LIMIT n OFFSET m. Args are added in
     * placeholder order, so a name "tab" and stores [s1, s2] give [start, end, "%tab%", s1, s2]
     * with "storeId IN (?,?)".
     */
    fun localTicketsByDate(
        ticketName: String, filterStores: List<String>,
        startDate:String, endDate:String, limit: Int, offset:Int
    ): Flowable<List<TractionSalesTicket>> {

        /* Values are passed as bind arguments, in the order of their placeholders */
        val args = mutableListOf<Any>(startDate, endDate)
        val dateBetween = "WHERE createdAt BETWEEN ? AND ? "
        val trailing = "ORDER BY createdAt DESC"
        // Limit and offset are Ints written into the text, not bound; every other value goes
        // through args.
        val pagination = " LIMIT $limit OFFSET $offset"
        val searchTitle = "title LIKE ? "
        val filteredTickets = StringBuilder()
        val filteredSalePoint = StringBuilder()

        val baseQuery = StringBuilder("SELECT * FROM TractionSalesTicket $dateBetween")
        // An empty name adds no title condition; the surrounding % signs match the name anywhere
        // in the title.
        if (ticketName.isNotEmpty()) {
            filteredTickets.append(" AND ").append(searchTitle)/*Adding sale title to the query*/
            args.add("%$ticketName%")
        }

        // An empty store list means no store restriction at all, not zero rows.
        if (filterStores.isNotEmpty()) {
            filteredSalePoint.append(" AND ")
            val filterStringID = "storeId IN (" +
                    filterStores.joinToString(",") { "?" }+") "
            filteredSalePoint.append(filterStringID)
            args.addAll(filterStores)
        }

        val fullQuery = baseQuery.append(filteredTickets)
            .append(filteredSalePoint)
            .append(trailing)
            .append(pagination)
            .toString()
        return tractionDb.salesTicketDao().pagedLocalTickets(SimpleSQLiteQuery(fullQuery, args.toTypedArray()))
    }

    /**
     * Unpaged overload with the same newest-first order and no title or store filter.
     */
    fun localTicketsByDate(startDate:String, endDate:String):
            Flowable<List<TractionSalesTicket>> {
        val dateBetween = "WHERE createdAt BETWEEN ? AND ? "
        val trailing = "ORDER BY createdAt DESC"
        val fullQuery = "SELECT * FROM TractionSalesTicket $dateBetween$trailing"

        return tractionDb.salesTicketDao().pagedLocalTickets(SimpleSQLiteQuery(fullQuery, arrayOf<Any>(startDate, endDate)))
    }

    /**
     * Uses the same optional filters as the paged query, without ordering or paging. COALESCE
     * makes a range with no matches return 0.0 and a count of 0 instead of a null sum.
     */
    fun totalTicketValueByDate(
        ticketName: String, filterStores: List<String>,
        startDate:String, endDate:String
    ): Flowable<DoubleIntPair> {

        /* Values are passed as bind arguments, in the order of their placeholders */
        val args = mutableListOf<Any>(startDate, endDate)
        val searchTitle = "title LIKE ? "
        val filteredTickets = StringBuilder()
        val filteredSalePoint = StringBuilder()

        // No trailing space is needed after the last ? because each filter starts with " AND ".
        val baseQuery = StringBuilder("SELECT COALESCE(SUM(totalPrice), 0.0) AS 'totalAmount', " +
                "COUNT(*) AS 'totalItems' " +
                "FROM TractionSalesTicket WHERE createdAt BETWEEN ? AND ?")
        if (ticketName.isNotEmpty()) {
            filteredTickets.append(" AND ").append(searchTitle)/*Adding sale title to the query*/
            args.add("%$ticketName%")
        }

        if (filterStores.isNotEmpty()) {
            filteredSalePoint.append(" AND ")
            val filterStringID = "storeId IN (" +
                    filterStores.joinToString(",") { "?" }+") "
            filteredSalePoint.append(filterStringID)
            args.addAll(filterStores)
        }

        val fullQuery = baseQuery.append(filteredTickets).append(filteredSalePoint).toString()
        return tractionDb.salesTicketDao().ticketValueAndCountByDate(SimpleSQLiteQuery(fullQuery, args.toTypedArray()))
    }

    fun localSalesTicket(
        registerId: String, storeId: String
    ): Observable<MutableList<TractionSalesTicket>> =
        tractionDb.salesTicketDao().salesTicketByStoreAndRegister(registerId, storeId)

    fun salesTicketById(ticketId: String): Observable<TractionSalesTicket> =
        tractionDb.salesTicketDao().salesTicketById(ticketId)

    /**
     * launch returns at once and the delete finishes later on coroutineContext, so a read made
     * right after may still see the row.
     */
    fun deleteSalesTicket(ticketId: String) {
        launch { tractionDb.salesTicketDao().deleteLocalSalesTicket(ticketId) }
    }


    fun deleteAllSalesTicket() {
        launch { tractionDb.salesTicketDao().deleteAllSalesTicket() }
    }
}
