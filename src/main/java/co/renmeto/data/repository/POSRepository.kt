/*
 * Connects the sales API with the local Room sales table. Network calls return Observables, and
 * several of them write successful responses into the database inside doOnNext, so those writes
 * happen only when the caller subscribes. Server sale records become TractionSales entities
 * through tractionSalesFromResponse and are stored by saveSalesHistory, which salesByStore,
 * pushOfflineSales and updateSaleInHistory all reuse. Incremental sync reads a last-update
 * timestamp from PrefUtil under the Sales filter key before fetching, and hands the new timestamp
 * to an anonymous SaveDBEntity. Local reads build raw SQL with positional placeholders, so each
 * argument list must be filled in the same order as its clauses are appended.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.PrefUtil
import co.renmeto.data.remote.model.response.NetworkResponses.CreateSalesResponse
import co.renmeto.data.remote.model.response.NetworkResponses.SalesHistoryResponse
import co.renmeto.data.remote.model.response.NetworkResponses.SendReceiptResponse
import co.renmeto.data.remote.model.response.NetworkResponses.SingleSalesResponse
import co.renmeto.data.remote.model.retroObj.NetworkRequest.AmountTendered
import co.renmeto.data.remote.model.retroObj.NetworkRequest.CreateOfflineSale
import co.renmeto.data.remote.model.retroObj.NetworkRequest.CreateSale
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.POSApi
import co.renmeto.data.room.SaveDBEntity
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.filters.LastUpdateFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TBankAccountInfo
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesPayment

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Both dependencies default to the shared Retrofit client and the application database, so callers
 * that pass nothing share those instances.
 */
open class POSRepository(
        private val api: POSApi = ApiClient.retrofit.create(POSApi::class.java),
        private val tractionDb: TractionDatabase = DataPrefsApplication.db
) {
    /**
     * A null mapping result skips the DAO call, but an empty list is still passed to createSales.
     */
    fun saveSalesHistory(sales: List<ResponseData.SalesData.Sales>) {
        tractionSalesFromResponse(sales)?.let {
            tractionDb.salesDao().createSales(it)
        }
    }

    /**
     * Returns null only when the input is null. Each sale's items are mapped one to one into
     * TractionSaleItem. A null payments list becomes an empty mutable list. The POS payment and
     * bank details are copied field by field into ExternalPOSPayment and TBankAccountInfo.
     */
    fun tractionSalesFromResponse(salesRes: List<ResponseData.SalesData.Sales>?): MutableList<TractionSales>? {
        return salesRes?.map {
            TractionSales(it._id, it.store_id, it.store_name, it.business_id, it.created_at, it.offline_date,
                    it.discount, it._id, it.ticket_name, it.ticket_status, it.sync_status, it.sale_mode, it.offline_sale_id,
                    it.register_id, it.customer_name, it.customer_email, it.session_id, it.payment_method, it.sales_type,
                    it.sale_agent, it.receipt_number, it.transaction_type, it.pos_reference, it.payment_channel, totalPrice = it.total_price,
                    amountTendered = it.amount, balance = it.balance, items = it.items.map { TractionSaleItem(it._id,
                    it.name, it.product_image, it.quantity, it.price, it.discount, it.unit_price) }.toMutableList(),
                    customerId = it.customer_id, payments = it.payments?.map { pay -> TractionSalesPayment(pay.id,
                    pay.date, pay.receipt_number, pay.payment_method, pay.amount) }?.toMutableList() ?: mutableListOf(),
                    paymentLink = it.payment_link, posPaymentDetail = ExternalPOSPayment(it.pos_payment_details.aid, it.pos_payment_details.amount,
                    it.pos_payment_details.app_label, it.pos_payment_details.auth_code, it.pos_payment_details.card_expire_date,
                    it.pos_payment_details.card_holder_name, it.pos_payment_details.date_time, it.pos_payment_details.masked_pan,
                    it.pos_payment_details.message, it.pos_payment_details.nuban, it.pos_payment_details.pin_type,
                    it.pos_payment_details.rrn, it.pos_payment_details.stan, it.pos_payment_details.status_code,
                    it.pos_payment_details.terminal_id, it.pos_payment_details.bank_name, it.pos_payment_details.card_type,
                    it.pos_payment_details.bank_logo), bankAccountInfo = TBankAccountInfo(it.bank_details.bank_name,
                    it.bank_details.account_name, it.bank_details.account_number, it.bank_details.transaction_reference,
                    it.bank_details.bank_logo), link = it.link)
        }?.toMutableList()
    }

    /**
     * Nothing is stored locally here; the caller gets the raw server response.
     */
    fun createSales(sale: CreateSale): Observable<CreateSalesResponse> {
        return api.createSales(sale)
    }

    /**
     * Uses the entity's own id as the path id, and does not write the result back to the database.
     */
    fun updateBusinessSale(sales: TractionSales) : Observable<CreateSalesResponse> {
        return api.updateSale(sales.id, sales.toResponseDataSales())
    }

    fun fetchSalesById(businessId: String, salesId: String) : Observable<SingleSalesResponse> {
        return api.fetchSaleById(businessId, salesId)
    }

    /**
     * Synced sales go to the server, and a successful response's data is saved locally. Unsynced
     * sales are written only to the local table, and the caller gets a locally built success
     * response. saleId is used only in the synced branch.
     */
    fun updateSaleInHistory(saleId: String, sales: TractionSales) : Observable<CreateSalesResponse> {
        return if (sales.syncStatus) api.updateSale(saleId, sales.toResponseDataSales())
                .doOnNext { if (it.status) it.data?.let { t -> saveSalesHistory(mutableListOf(t))} }
            else  {
            // The local write runs in doOnNext, so it happens only on subscription. The built
            // response has status true and carries no data.
            Observable.just(CreateSalesResponse().also { it.status = true }).doOnNext {
                tractionDb.salesDao().createSales(mutableListOf(sales))
            }
        }
    }

    fun updateSalesPaymentMethod(
        amountTendered: Double?,
        businessId: String,
        saleId: String,
        paymentMethod: String
    ): Observable<SingleSalesResponse> {
        // A null amount selects the endpoint that sends only the payment method. For example,
        // 500.0 sends AmountTendered(500.0) to the endpoint that takes an amount.
        amountTendered ?: return api.updateSalePaymentMethod(saleId, businessId, paymentMethod)
        return api.updateSaleAmountPaymentMethod(saleId, businessId, paymentMethod, AmountTendered(amountTendered))
    }

    fun sendCustomerReceipt(salesId: String, receiptId: String, userEmail: String, salesType: String)
            : Observable<SendReceiptResponse> {
        // The API takes the email and sales type before the receipt id, which is a different order
        // from this method's parameters.
        return api.sendReceiptToEmail(salesId, userEmail,salesType , receiptId)
    }

    fun salesByStore(businessId: String, storeId: String, userStores: List<TractionBusinessStore>)
            : Observable<SalesHistoryResponse> {
        // Read before the request, so the server is asked only for changes made since the last
        // stored sync time.
        val lastUpdate = PrefUtil.lastUpdateFromMap(LastUpdateFilter.Sales.key)
        return api.salesByStore(businessId, storeId, lastUpdate)
                .doOnNext {
                    if (it.status) {
                        it.data?.let { salesRes ->
                            val allowed = userStores.map { st -> st._id }.toMutableList()
                            val filtered = salesRes.salesHistory.filter { sales -> sales.store_id in allowed }.toMutableList()
                            // The timestamp and the removed-record list from the metadata are
                            // applied even when filtering leaves no sales.
                            updateSalesHistoryMetaData(filtered, salesRes.metaData)
                        }
                    }
                }
    }

    private fun updateSalesHistoryMetaData(salesHistory: List<ResponseData.SalesData.Sales>,
                                           metaData: SharedResponse.ResponseMetaData) {
        // The anonymous object is not kept. Its three overrides supply the save, timestamp and
        // delete steps that SaveDBEntity runs.
        object: SaveDBEntity() {
            override fun saveToDB() {
                saveSalesHistory(salesHistory)
            }

            override fun updateLastEntityUpdate() {
                saveLastUpdateTimestamp(metaData.lastUpdate)
            }

            override fun removeDeleted() {
                // A null recordsRemoved list means no rows are deleted.
                metaData.recordsRemoved?.let { deleteSalesById(it) }
            }
        }
    }

    fun saveLastUpdateTimestamp(lastUpdate: Long) {
        PrefUtil.saveLastUpdateToMap(LastUpdateFilter.Sales.key, lastUpdate)
    }

    fun salesByCustomerName(businessId: String, customerName: String ) : Observable<List<TractionSales>> {
        return tractionDb.salesDao().salesByCustomerName(customerName).toObservable()
    }

    fun salesByRegisterSession(registerId: String, sessionId: String ) : Observable<List<TractionSales>> {
        return tractionDb.salesDao().salesByRegisterSession(registerId, sessionId).toObservable()
    }

    fun salesByCustomerEmail(customerEmail: String): Observable<List<TractionSales>> {
        return tractionDb.salesDao().salesByCustomerEmail(customerEmail).toObservable()
    }

    fun salesByCustomerId(customerId: String): Observable<List<TractionSales>> {
        return tractionDb.salesDao().salesByCustomerId(customerId).toObservable()
    }

    /**
     * Room's Maybe completes without a value when no row has this id.
     */
    fun localSalesById(salesId: String): Maybe<TractionSales> = tractionDb.salesDao().salesById(salesId)

    fun saveOfflineSales(sales: MutableList<TractionSales>): Single<List<Long>> {
        return tractionDb.salesDao().createOfflineSale(sales)
    }

    fun unSyncedSales(): Single<List<TractionSales>> {
        return tractionDb.salesDao().unSyncedSales()
    }

    fun pushOfflineSales(sales: List<CreateOfflineSale>): Observable<SalesHistoryResponse> {
        // Saves the returned sales without store filtering and without updating the sync
        // timestamp, unlike salesByStore.
        return api.refreshOfflineSales(sales).doOnNext {
            if (it.status) {
                it.data?.let { data -> saveSalesHistory(data.salesHistory) }
            }
        }
    }

    fun deleteSalesById(salesIds: List<String>) {
        tractionDb.salesDao().deleteSalesByIds(salesIds)
    }

    /**
     * The store id "all" means no store filter. With "all" and an empty name, the query has no
     * WHERE clause. Example: storeId "s1", name "ann", limit 20, offset 40 gives "WHERE storeId =
     * ?  AND customerName LIKE ? ORDER BY createdAt DESC LIMIT 20 OFFSET 40" with the args [s1,
     * %ann%].
     */
    fun localSalesInPages(
        customerName: String,
        storeId: String,
        limit: Int,
        offset: Int,
    ): Flowable<List<TractionSales>> {
        //get sales without between dates
        val customerFilter = "customerName LIKE ? "
        // values are bound as query arguments in the order of their placeholders
        val queryArgs = mutableListOf<Any>()
        val query = StringBuilder("SELECT * FROM TractionSales ")
        if (storeId == "all") {
            if (customerName.isNotEmpty()) {
                query.append("WHERE ")
                query.append(customerFilter)
                // Wildcards on both sides make this a substring match on the customer name.
                queryArgs.add("%$customerName%")
            }
        } else {
            query.append("WHERE storeId = ? ")
            queryArgs.add(storeId)
            if (customerName.isNotEmpty()) {
                query.append(" AND ").append(customerFilter)
                queryArgs.add("%$customerName%")
            }
        }
        // The limit and offset are written into the SQL as integers rather than bound as
        // arguments.
        val pageFilter = " LIMIT $limit OFFSET $offset"
        // Every clause before this ends in a space, so ORDER BY joins correctly.
        query.append("ORDER BY createdAt DESC").append(pageFilter)

        return tractionDb.salesDao()
            .pagedLocalSales(SimpleSQLiteQuery(query.toString(), queryArgs.toTypedArray()))
    }

    /**
     * Arguments are bound in this order: the two dates, the customer pattern, the stores, then the
     * payment methods. This matches the order in which the clauses are appended. For example,
     * stores [a, b] and payments [cash] produce "storeId IN (?,?)" and "paymentMethod IN (?)" with
     * the args [start, end, a, b, cash].
     */
    fun localSalesByDate(
        customerName: String, filterStores: List<String>,
        filterPaymentOptions: List<String>, startDate: String, endDate: String, limit: Int, offset: Int
    ): Flowable<List<TractionSales>> {
        val customerFilter = "customerName LIKE ? "
        val customerQuery = StringBuilder()
        val clauseQuery = StringBuilder()
        // values are bound as query arguments in the order of their placeholders
        val queryArgs = mutableListOf<Any>()

        val query = StringBuilder("SELECT * FROM TractionSales ")
        // BETWEEN includes both bounds. This overload orders by offlineDate, whereas
        // localSalesInPages orders by createdAt.
        val dateBetween = "WHERE offlineDate BETWEEN ? AND ? "
        queryArgs.add(startDate)
        queryArgs.add(endDate)

        if (customerName.isNotEmpty()){
            customerQuery.append(" AND ")
            customerQuery.append(customerFilter)
            queryArgs.add("%$customerName%")
        }

        if (filterStores.isNotEmpty()){
            clauseQuery.append(" AND ")
            // One placeholder is generated per store, so the number of placeholders always equals
            // the number of store values added to queryArgs.
            clauseQuery.append("storeId IN (${filterStores.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterStores)
        }

        if (filterPaymentOptions.isNotEmpty()){
            clauseQuery.append(" AND ")
            clauseQuery.append("paymentMethod IN (${filterPaymentOptions.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterPaymentOptions)
        }

        val pageFilter = " LIMIT $limit OFFSET $offset"
        query.append(dateBetween).append(customerQuery).append(clauseQuery).append("ORDER BY offlineDate DESC").append(pageFilter)

        return tractionDb.salesDao()
            .pagedLocalSales(SimpleSQLiteQuery(query.toString(), queryArgs.toTypedArray()))
    }

    /**
     * Not paged: every sale in the date range is returned, newest first.
     */
    fun localSalesByDate(
        startDate: String, endDate: String
    ): Flowable<List<TractionSales>> {
        val query = StringBuilder("SELECT * FROM TractionSales ")
        val dateBetween = "WHERE offlineDate BETWEEN ? AND ? "
        query.append(dateBetween).append("ORDER BY offlineDate DESC")

        return tractionDb.salesDao()
            .pagedLocalSales(SimpleSQLiteQuery(query.toString(), arrayOf<Any>(startDate, endDate)))
    }

    /**
     * Runs the same date-range query as the overload above, but through a Single, so subscribers
     * get one result instead of a stream.
     */
    fun localEodSales(
        startDate: String, endDate: String
    ): Single<List<TractionSales>> {
        val query = StringBuilder("SELECT * FROM TractionSales ")
        val dateBetween = "WHERE offlineDate BETWEEN ? AND ? "
        query.append(dateBetween).append("ORDER BY offlineDate DESC")

        return tractionDb.salesDao()
            .localEodSales(SimpleSQLiteQuery(query.toString(), arrayOf<Any>(startDate, endDate)))
    }

    /**
     * Applies the same filters as the paged localSalesByDate, but returns the total price and row
     * count for the range.
     */
    fun totalSalePriceByDate(
        customerName: String, filterStores: List<String>,
        filterPaymentOptions: List<String>, startDate: String, endDate: String
    ): Flowable<DoubleIntPair> {
        val customerFilter = "customerName LIKE ? "
        val customerQuery = StringBuilder()
        val clauseQuery = StringBuilder()
        // values are bound as query arguments in the order of their placeholders
        val queryArgs = mutableListOf<Any>()

        // COALESCE turns the sum over zero matching rows into 0.0, and COUNT(*) gives 0. The
        // aliases are the column names Room maps into DoubleIntPair.
        val query = StringBuilder("SELECT COALESCE(SUM(totalPrice), 0.0) AS 'totalAmount', COUNT(*) AS 'totalItems' FROM TractionSales ")
        // There is no trailing space here. The query still forms correctly because each added
        // clause starts with " AND " and no ORDER BY follows.
        val dateBetween = "WHERE offlineDate BETWEEN ? AND ?"
        queryArgs.add(startDate)
        queryArgs.add(endDate)

        if (customerName.isNotEmpty()){
            customerQuery.append(" AND ")
            customerQuery.append(customerFilter)
            queryArgs.add("%$customerName%")
        }

        if (filterStores.isNotEmpty()){
            clauseQuery.append(" AND ")
            clauseQuery.append("storeId IN (${filterStores.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterStores)
        }

        if (filterPaymentOptions.isNotEmpty()){
            clauseQuery.append(" AND ")
            clauseQuery.append("paymentMethod IN (${filterPaymentOptions.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterPaymentOptions)
        }

        query.append(dateBetween).append(customerQuery).append(clauseQuery)

        return tractionDb.salesDao()
            .salesAmountAndCountByDate(SimpleSQLiteQuery(query.toString(), queryArgs.toTypedArray()))
    }
}
