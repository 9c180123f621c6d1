/*
 * Keeps invoices in step between a remote invoice API and the local Room database, and builds the
 * raw SQL used to read them back. Network calls that return invoice data pass the payload to
 * saveInvoiceData, which turns it into TractionInvoice and TractionInvoiceBalance rows and writes
 * both tables. Calls that change an invoice (status, milestone, send, update, payment) then fetch
 * that invoice by id, so the local copy is refreshed by the same path. Read methods return Rx
 * streams straight from the invoice DAO, with WHERE clauses taken from InvoiceFilter.query. The
 * class is its own CoroutineScope, and it uses that scope only for the local delete that follows a
 * successful remote delete.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.InvoiceApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionInvoiceBalance
import co.renmeto.data.room.objects.TractionInvoiceItems
import co.renmeto.data.room.objects.TractionInvoiceMilestone
import co.renmeto.data.room.objects.TractionInvoiceNote
import co.renmeto.data.room.objects.TractionInvoicePayment
import co.renmeto.data.room.objects.TractionInvoiceType

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each dependency can be passed in. By default it uses the application database, an InvoiceApi
 * built from the shared Retrofit instance, and Dispatchers.IO as the scope's context.
 */
class InvoiceRepository(
    val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: InvoiceApi = ApiClient.retrofit.create(
        InvoiceApi::class.java
    ),
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : BusinessRepository(), CoroutineScope {

    /**
     * Maps every invoice in the payload to a TractionInvoice and builds one balance row for each.
     * It inserts the invoices and then the balances, synchronously on the calling thread, and
     * returns the mapped list. Its callers run it inside doOnNext, so it runs on whatever thread
     * emits the network response.
     */
    private fun saveInvoiceData(data: MutableList<ResponseData.Invoice.InvoiceData>): MutableList<TractionInvoice> {
        val invoiceBalance = arrayListOf<TractionInvoiceBalance>()

        val invoices = data.map {
            // Both id and invoiceId are the invoice's _id, so each invoice maps to exactly one
            // balance row. The same object is also embedded in TractionInvoice.balance.
            val balance = TractionInvoiceBalance(
                invoiceId = it._id,
                outstanding_amount = it.balance.outstanding.amount,
                total_amount = it.balance.total.amount,
                currency = it.balance.total.currency,
                id = it._id
            )
            invoiceBalance.add(balance)
            // Paid needs both conditions. For example, an outstanding amount of 0.0 with an
            // order_status other than "fulfilled" still gives owing = true. The amount is compared
            // exactly against 0.0.
            val isPaid =
                it.balance.outstanding.amount == 0.0 && it.order_status == "fulfilled"
            // The pattern has no time zone or fraction, so the date is read in the device's
            // default zone. DateFormat.parse ignores trailing text after a match, but a string
            // that does not start in this shape throws. That exception aborts the whole batch
            // before anything is inserted and reaches the subscriber as onError.
            val dueDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it.due_date)
            val today = Date()
            // The invoice is overdue only if the due moment is strictly before now and money is
            // still outstanding. The opened flag below depends only on a nonzero outstanding
            // amount, whatever the order status.
            val overDue = dueDate.before(today)
            TractionInvoice(
                id = it._id,
                business_id = it.business,
                client_id = it.client,
                createdAt = it.created_at,
                due_date = it.due_date,
                invoice_status = it.invoice_status,
                order_status = it.order_status,
                order_note = it.order_note,
                payment_option = it.payment_option,
                pdfLink = it.pdfLink,
                note = TractionInvoiceNote(it.notes.text),
                title = it.title,
                paymentMethods = it.payment_method ?: arrayListOf(),
                sn = it.sn,
                order_percent = it.order_percent,
                sent = it.sent,
                owing = !(isPaid),
                overdue = overDue && it.balance.outstanding.amount != 0.0,
                opened = it.balance.outstanding.amount != 0.0,
                balance = balance,
                type = TractionInvoiceType(it.type.name, it.type.description),
                milestone = it.milestones.map { m ->
                    TractionInvoiceMilestone(
                        m.id, m.title, m.status, m.due_date, m.amount
                    )
                }.toMutableList(),
                items = it.items.map { m ->
                    TractionInvoiceItems(
                        id = m.id,
                        name = m.name,
                        productImage = m.product_image,
                        quantity = m.quantity,
                        unit_price = m.unit_price
                    )
                }.toMutableList(),
                payment = it.Payments.map { m ->
                    TractionInvoicePayment(
                        id = m.id,
                        date = m.date,
                        name = m.name,
                        currency = m.currency,
                        amount = m.amount
                    )
                }.toMutableList(),
                storeId = it.store_id,
                storeName = it.store_name
            )
        }.toMutableList()

        // The invoice rows are written before their balance rows. How conflicting ids are handled
        // is left to the DAO's insert methods.
        tractionDb.invoiceDao().insertInvoice(invoices)

        tractionDb.invoiceBalanceDao().insertInvoiceBalance(invoiceBalance)

        return invoices
    }


    /**
     * Builds the query SELECT * FROM TractionInvoice WHERE <filter.query> ORDER BY sn DESC, newest
     * serial first. For example, limit = 10 appends LIMIT 10 OFFSET 0, and a null limit returns
     * every matching row.
     */
    fun localInvoices(
        businessId: String,
        filter: InvoiceFilter,
        limit: Int? = null
    ): Flowable<List<TractionInvoice>> {
        val search = """SELECT * FROM TractionInvoice WHERE ${filter.query} 
         """

        var query = """ ORDER BY sn DESC"""

        limit?.let {
            query += """ LIMIT $limit OFFSET 0"""
        }

        val statementQuery = "$search $query"

        return tractionDb.invoiceDao().invoiceByBusinessId(SimpleSQLiteQuery(statementQuery))
    }

    /**
     * The LEFT JOIN keeps invoices that have no matching customer; their name columns come back
     * null. Results are paged, 20 rows from offset 0 by default.
     */
    fun mapInvoiceToCustomer(
        filter: InvoiceFilter,
        searchQuery: String,
        limit: Int = 20,
        offset: Int = 0
    ): Flowable<List<InvoiceAndCustomer>> {

        val search = """ (TractionCustomer.first_name LIKE ?
          OR TractionCustomer.last_name LIKE ?)"""

        val query =
            StringBuilder("""SELECT TractionInvoice.*, TractionCustomer.first_name, TractionCustomer.last_name 
                FROM TractionInvoice LEFT JOIN TractionCustomer ON TractionCustomer.id=TractionInvoice.client_id 
                WHERE """)

        // The search clause is bracketed, so its OR stays inside the AND with the filter condition
        // instead of widening the match.
        if (searchQuery.isNotEmpty()) {
            query.append(filter.query)
            query.append(" AND ")
            query.append(search)
        }else {
            query.append(filter.query)
        }

        val pagination = """ LIMIT $limit OFFSET $offset"""

        // ORDER BY is appended before LIMIT/OFFSET, which is the order SQL requires.
        query.append(""" ORDER BY sn DESC""").append(pagination)

        // With a search, the two bind values fill the two ? placeholders in the search clause. For
        // example, "ann" becomes "%ann%" twice, which matches first or last names containing
        // "ann". Without a search there are no placeholders, so the arguments are null.
        val bindArgs: Array<Any?>? =
            if (searchQuery.isNotEmpty()) arrayOf("%$searchQuery%", "%$searchQuery%") else null

        val rawQuery = SimpleSQLiteQuery(query.toString(), bindArgs)

        return tractionDb.invoiceDao().invoiceAndCustomer(rawQuery)
    }


    /**
     * Returns every invoice for one client, newest createdAt first, with no limit. The customer id
     * is bound as a parameter rather than pasted into the SQL.
     */
    fun invoiceByCustomer(
        customerId: String
    ): Flowable<List<InvoiceAndCustomer>> {

        val search = "SELECT TractionInvoice.*, TractionCustomer.first_name, " +
                "TractionCustomer.last_name FROM TractionInvoice " +
                "LEFT JOIN TractionCustomer ON TractionCustomer.id=TractionInvoice.client_id WHERE " +
                "client_id = ?"

        var query = """ ORDER BY createdAt DESC"""

        val statementQuery = "$search $query"

        val simpleQuery = SimpleSQLiteQuery(statementQuery, arrayOf<Any?>(customerId))

        return tractionDb.invoiceDao().invoiceAndCustomer(simpleQuery)
    }

    /**
     * Produces one aggregate row. totalAmount is the sum of outstanding_amount over the matching
     * invoices, and totalItems is the count of joined rows. The DAO maps this row to a
     * DoubleIntPair. The filter and search are built the same way as in mapInvoiceToCustomer.
     */
    fun outstandingBalanceWithCount(
        searchQuery: String,
        filter: InvoiceFilter
    ): Flowable<DoubleIntPair> {

        val search = """ (TractionCustomer.first_name LIKE ?
          OR TractionCustomer.last_name LIKE ?)"""

        // COALESCE turns the NULL that SUM gives when no rows match into 0.0. The trimMargin call
        // strips indentation up to each '|', so the continued lines join into one clean statement.
        val query =
            StringBuilder("""SELECT COALESCE(SUM(TractionInvoiceBalance.outstanding_amount), 0.0) AS 'totalAmount' ,
                |COUNT(*) AS 'totalItems', TractionCustomer.first_name, 
                |TractionCustomer.last_name FROM TractionInvoice 
                |LEFT JOIN TractionCustomer ON TractionCustomer.id=TractionInvoice.client_id 
                | LEFT JOIN TractionInvoiceBalance ON TractionInvoiceBalance.invoiceId=TractionInvoice.id WHERE """
                .trimMargin())

        if (searchQuery.isNotEmpty()) {
            query.append(filter.query)
            query.append(" AND ")
            query.append(search)
        }else{
            query.append(filter.query)
        }

         query.append(""" ORDER BY TractionInvoice.createdAt DESC""")

        val statementRequest = query.toString()

        val bindArgs: Array<Any?>? =
            if (searchQuery.isNotEmpty()) arrayOf("%$searchQuery%", "%$searchQuery%") else null

        val rawQuery = SimpleSQLiteQuery(statementRequest, bindArgs)

        return tractionDb.invoiceDao().outstandingBalanceWithCount(rawQuery)
    }

    /**
     * A Maybe emits the invoice once, or completes empty if no row has that id.
     */
    fun invoicesDataById(invoiceId: String): Maybe<TractionInvoice> {
        return tractionDb.invoiceDao().invoiceById(invoiceId)
    }

    /**
     * Room Flowable queries keep emitting as the invoice table changes, so observers see later
     * saves to this invoice.
     */
    fun invoicesLiveDataById(invoiceId: String): Flowable<TractionInvoice> {
        return tractionDb.invoiceDao().invoiceByIdLive(invoiceId)
    }

    /**
     * The response is passed on unchanged in every case. It is saved locally only when status is
     * true and both data and invoice are non-null. Because the save runs in doOnNext, the rows are
     * written before downstream subscribers receive the response.
     */
    fun businessInvoices(businessId: String): Observable<NetworkResponses.InvoiceResponse> {
        return api.businessInvoice(businessId).doOnNext { response ->
            if (response.status) {
                response.data?.invoice?.let {
                    saveInvoiceData(it)
                }
            }
        }
    }

    /**
     * The single invoice is wrapped in a list so it goes through the same save path as a full
     * business fetch.
     */
    fun invoicesById(invoiceId: String): Observable<NetworkResponses.CreateInvoiceResponse> {
        return api.invoicebyId(invoiceId).doOnNext { response ->
            if (response.status) {
                response.data?.invoice?.let {
                    saveInvoiceData(mutableListOf(it))
                }
            }
        }
    }

    fun updateInvoiceStatus(
        invoiceId: String,
        status: NetworkRequest.OrderStatus
    ): Observable<NetworkResponses.CreateInvoiceResponse> {
        // The update's own response is discarded. The stream instead emits the refetched invoice,
        // which has already been saved locally. If the update call fails, no refetch happens and
        // the error passes through.
        return api.updateInvoiceOrderStatus(invoiceId, status).flatMap {
            invoicesById(invoiceId)
        }

    }

    fun updateMilestone(
        invoiceId: String,
        milestoneId: String,
        status: NetworkRequest.Status
    ): Observable<NetworkResponses.CreateInvoiceResponse> {
        return api.updateMileStone(invoiceId, milestoneId, status).flatMap {
            invoicesById(invoiceId)
        }
    }

    fun sendInvoice(sendInvoiceDetails: NetworkRequest.SendInvoice): Observable<NetworkResponses.CreateInvoiceResponse> {
        return api.sendInvoice(sendInvoiceDetails).flatMap {
            invoicesById(sendInvoiceDetails.invoice)
        }
    }

    /**
     * Only the network call is made; the local database is not touched.
     */
    fun requestInvoicePayment(
        businessId: String,
        invoiceId: String,
        paymentMethod: String
    ): Observable<NetworkResponses.SendInvoiceResponse> {
        return api.requestInvoicePayment(businessId, invoiceId, paymentMethod)
    }

    /**
     * Saves the invoice returned in the create response directly, without a second fetch by id.
     */
    private fun createInvoice(
        invoiceData: NetworkRequest.CreateInvoice
    ): Observable<NetworkResponses.CreateInvoiceResponse> {
        return api.createInvoice(invoiceData).doOnNext { invoice ->
            if (invoice.status) {
                invoice.data?.invoice?.let {
                    saveInvoiceData(mutableListOf(it))
                }
            }
        }
    }

    private fun updateInvoice(
        invoiceId: String,
        invoiceData: NetworkRequest.CreateInvoice
    ): Observable<NetworkResponses.CreateInvoiceResponse> {
        return api.updateInvoice(invoiceId, invoiceData).flatMap {
            invoicesById(invoiceId)
        }
    }

    /**
     * A null invoice means the data is for a new invoice. Otherwise the existing invoice's id is
     * used to update it and then refetch it.
     */
    fun createOrUpdateInvoice(
        tractionInvoice: TractionInvoice?,
        invoiceData: NetworkRequest.CreateInvoice
    ): Observable<NetworkResponses.CreateInvoiceResponse> {
        return when (tractionInvoice) {
            null -> createInvoice(invoiceData)
            else -> updateInvoice(tractionInvoice.id, invoiceData)
        }
    }

    /**
     * The local row is deleted only after the server reports success. The delete runs in a
     * launched coroutine, so subscribers may receive the response before the row is gone.
     */
    fun deleteInvoice(invoiceId: String): Observable<NetworkResponses.Responses<String>> {
        return api.deleteInvoice(invoiceId).doOnNext { deleteInvoice ->
            if (deleteInvoice.status) {
                launch(coroutineContext) {
                    tractionDb.invoiceDao().deleteInvoiceById(invoiceId)
                }
            }
        }
    }

    fun shareableInvoiceLink(invoiceId: String): Observable<NetworkResponses.SharableLinkResponse> {
        return api.shareableLinks(invoiceId)
    }

    fun logPayment(
        invoiceId: String,
        paymentObj: NetworkRequest.Payment
    ): Observable<NetworkResponses.CreateInvoiceResponse> {
        return api.logInvoice(invoiceId, paymentObj).flatMap {
            invoicesById(invoiceId)
        }.map { it }
    }

    /**
     * Reads straight from the DAO for one client. No ordering is applied here.
     */
    fun customerInvoices(
        clientId: String
    ): Observable<List<TractionInvoice>> {
        return tractionDb.invoiceDao().invoiceByCustomer(clientId)
    }

}
