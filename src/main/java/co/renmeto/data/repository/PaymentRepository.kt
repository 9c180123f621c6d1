/*
 * Fetches a business's payments and payment methods from the payment API and writes the results to
 * the local Room database and to preferences. It also answers the screens' reads by building raw
 * SQL over the TractionPayment table. A successful payments response is persisted through a
 * SaveDBEntity object that stores the rows, records the server's last-update timestamp under
 * LastUpdateFilter.Payment, and deletes the ids the server reports as removed. That stored
 * timestamp is read back on the next fetch and sent with the request. Payment methods are kept as
 * a JSON string in AppPref, written after each successful fetch or update and read back by
 * cachedPaymentMethods.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.cache.PrefUtil
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.PaymentApi
import co.renmeto.data.room.SaveDBEntity
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.filters.LastUpdateFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.PaymentBankDetails
import co.renmeto.data.room.objects.PaymentBusinessDetails
import co.renmeto.data.room.objects.PaymentCustomerDetail
import co.renmeto.data.room.objects.PaymentSalesDetails
import co.renmeto.data.room.objects.TPaymentDetails
import co.renmeto.data.room.objects.TPaymentLogDetails
import co.renmeto.data.room.objects.TPaymentTerminalDetails
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.data.room.objects.TractionPaymentCharges

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Both dependencies have defaults: the application-wide database, and a PaymentApi created from
 * the shared Retrofit client. They are open and protected, so a subclass can pass its own
 * instances.
 */
open class PaymentRepository(protected val tractionDb: TractionDatabase = DataPrefsApplication.db,
                        protected val api: PaymentApi = ApiClient.retrofit.create(PaymentApi::class.java)) {

    fun myBusiness(): Maybe<TractionBusiness> {
        return tractionDb.businessDao().myBusiness()
    }

    /**
     * Maps each network payment one-to-one onto a TractionPayment, copying nested charges,
     * customer, business, payment, sales, bank and terminal details into their Room objects. A
     * null input list gives an empty list, not null. The last constructor argument reuses the bank
     * account name from the log details.
     */
    fun tractionPaymentFromData(paymentData: List<ResponseData.BusinessPayments.Payment>?): List<TractionPayment> {
        return paymentData?.map {
            TractionPayment(
                it.payment_log_id, it.payout_id, it.business_id,
                it.business_email, it.business_name, it.business_phone,
                it.customer_name, it.date_of_payment_by_customer,
                it.offline_date, it.payment_status, it.payment_method,
                it.payment_channel, it.created_at, it.updated_at,
                it.store_id, it.store_name, it.date_of_payment_by_traction,
                it.payment_reference, it.amount_paid, it.net_fee_due_merchant,
                TractionPaymentCharges(
                    transactionFee = it.payment_charges.transactionFee,
                    vatFee = it.payment_charges.vatFee,
                    stampDuty = it.payment_charges.stampDuty,
                    loanFee = it.payment_charges.loanFee
                ),
                TPaymentLogDetails(
                    it.payment_log_details.date_customer_paid,
                    PaymentCustomerDetail(it.payment_log_details.customer_details.customer_name),
                    PaymentBusinessDetails(
                        it.payment_log_details.business_details.business_id,
                        it.payment_log_details.business_details.business_email,
                        it.payment_log_details.business_details.business_name,
                        it.payment_log_details.business_details.business_phone
                    ),
                    TPaymentDetails(
                        it.payment_log_details.payment_details.channel,
                        it.payment_log_details.payment_details.card_type,
                        it.payment_log_details.payment_details.card_number,
                        it.payment_log_details.payment_details.payment_receipt,
                        it.payment_log_details.payment_details.receipt_url,
                        it.payment_log_details.payment_details.amount_paid
                    ),
                    PaymentSalesDetails(
                        it.payment_log_details.sales_details.sales_id,
                        it.payment_log_details.sales_details.sold_by,
                        it.payment_log_details.sales_details.store_id,
                        it.payment_log_details.sales_details.store_name
                    ),
                    PaymentBankDetails(
                        it.payment_log_details.bank_payment_details.bank_name,
                        it.payment_log_details.bank_payment_details.bank_code,
                        it.payment_log_details.bank_payment_details.account_name,
                        it.payment_log_details.bank_payment_details.account_number
                    ),
                    it.payment_log_details.transaction_remark,
                    TPaymentTerminalDetails(
                        it.payment_log_details.terminal_details.created_at,
                        it.payment_log_details.terminal_details.updated_at,
                        it.payment_log_details.terminal_details.terminal_id,
                        it.payment_log_details.terminal_details.serial_no,
                        it.payment_log_details.terminal_details.bank_name,
                        it.payment_log_details.terminal_details.sim,
                        it.payment_log_details.terminal_details.isp,
                        it.payment_log_details.terminal_details.traction_rep
                    )
                ),
                it.payment_log_details.bank_payment_details.account_name
            )
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Save Payment Json data
     */
    private fun saveBusinessPayments(paymentData: ResponseData.BusinessPayments.BusinessPaymentData?){
        // If the data or its items are null, nothing is inserted. A null list_of_payments reaches
        // the DAO as an empty list.
        paymentData?.items?.apply {
            //insert new payments into db
            tractionDb.paymentDao().createTractionPayments(tractionPaymentFromData(list_of_payments))
        }
    }

    /**
     * Sends the timestamp saved by saveLastUpdateTimestamp, so each call depends on what the
     * previous successful sync stored. The database writes happen in doOnNext, before subscribers
     * get the response, and only when the response status is true.
     */
    fun businessPayments(businessId: String): Flowable<NetworkResponses.BusinessPaymentResponse> {
        val lastUpdate = PrefUtil.lastUpdateFromMap( LastUpdateFilter.Payment.key )
        return api.businessPayments(businessId, lastUpdate)
            .doOnNext {response->
                if (response.status){
                    savePaymentWithMetaData(response.data, response.data?.metaData)
                }
            }
    }

    /**
     * Save business payments, the last update timestamp and the removed records
     */
    private fun savePaymentWithMetaData(paymentData: ResponseData.BusinessPayments.BusinessPaymentData?, metaData: SharedResponse.ResponseMetaData?) {
        // The anonymous SaveDBEntity is created and not kept. Its three overrides supply the
        // steps: insert the payments, store the timestamp, and delete removed ids. Whether and in
        // what order they run is up to SaveDBEntity.
        object :
            SaveDBEntity() {
            override fun saveToDB() = saveBusinessPayments(paymentData)

            /**
             * With no metadata the stored timestamp stays as it was, so the next fetch sends the
             * same value again.
             */
            override fun updateLastEntityUpdate() {
                metaData?.apply {
                    saveLastUpdateTimestamp(lastUpdate)
                }
            }

            override fun removeDeleted() {
                // The server's list of removed record ids is deleted locally. A null list skips
                // deletion.
                metaData?.recordsRemoved?.apply {
                    deletePaymentsById(this)
                }
            }
        }
    }

    /**
     * Save last update timestamp in shared preference
     */
    fun saveLastUpdateTimestamp( lastUpdate: Long ){
        PrefUtil.saveLastUpdateToMap( LastUpdateFilter.Payment.key, lastUpdate )
    }

    /**
     * Builds one parameterised query from optional filters. Each clause appends its own ?
     * placeholders and pushes its values into queryArgs in the same order, so the clauses and the
     * argument list must stay in step. Example: search "50", statuses [A, B], no stores, limit 20,
     * offset 0 gives "...WHERE offlineDate BETWEEN ? AND ?  AND (paymentAccountName LIKE ? OR
     * amountPaid LIKE ?)  AND paymentStatus IN (?,?) ORDER BY offlineDate DESC LIMIT 20 OFFSET 0",
     * with args [start, end, %50%, %50%, A, B].
     */
    fun pagedBusinessPayments(customerNameOrAmountPaid: String, filterStatus: List<String>, filterStores: List<String>,
                              startDate: String, endDate: String, limit: Int, offset: Int): Flowable<List<TractionPayment>> {
        val filterStatement = "(paymentAccountName LIKE ? OR amountPaid LIKE ?) "
        val searchArg = "%$customerNameOrAmountPaid%"
        val queryArgs = mutableListOf<Any>(startDate, endDate)
        val dateFilterStatement = StringBuilder()
        val genericFilterStatement = StringBuilder()
        val querySQL = StringBuilder("SELECT * FROM TractionPayment ")

        //time range based generic filters
        dateFilterStatement.append("""WHERE offlineDate BETWEEN ? AND ? """)

        //check for search query
        if ( customerNameOrAmountPaid.isNotEmpty() ){
            // An empty search string adds no clause. Otherwise the same %term% pattern is bound
            // twice, once for the name and once for the amount.
            genericFilterStatement.append( " AND " )
            genericFilterStatement.append(filterStatement)
            queryArgs.add(searchArg)
            queryArgs.add(searchArg)
        }

        //check for status
        if ( filterStatus.isNotEmpty() ){
            genericFilterStatement.append( " AND " )
            // One ? is generated per status, so a list of three gives "IN (?,?,?)". An empty list
            // drops the clause and matches every status.
            genericFilterStatement.append("paymentStatus IN (${filterStatus.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterStatus)
        }

        //check for stores
        if ( filterStores.isNotEmpty() ){
            genericFilterStatement.append( " AND " )
            genericFilterStatement.append("storeId IN (${filterStores.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterStores)
        }

        //additional components of query statement
        val limitOffset = " LIMIT $limit OFFSET $offset"

        // The date clause always comes first because every other clause starts with AND. Limit and
        // offset are Int values written into the string, not bound.
        val queryString = querySQL
            .append(dateFilterStatement)
            .append(genericFilterStatement)
            .append("ORDER BY offlineDate DESC")
            .append(limitOffset)
            .toString()

        // SimpleSQLiteQuery binds the array positionally to the ? marks in queryString.
        val query = SimpleSQLiteQuery(queryString, queryArgs.toTypedArray())

        return tractionDb.paymentDao().pagedLocalPayments(query)
    }

    /**
     * Returns flowable of local payments filtered by time range
     */
    fun localPaymentsByDate(startDate: String, endDate: String): Flowable<List<TractionPayment>> {
        //time range based generic filters
        val dateFilterStatement = """WHERE offlineDate BETWEEN ? AND ? """

        // Uses the same date clause and order as the paged query, but has no LIMIT, so every
        // payment in the range is returned. Room's Flowable emits again when the table changes.
        val queryString = "SELECT * FROM TractionPayment ${dateFilterStatement}ORDER BY offlineDate DESC"

        val query = SimpleSQLiteQuery(queryString, arrayOf<Any>(startDate, endDate))

        return tractionDb.paymentDao().pagedLocalPayments(query)
    }

    /**
     * Same query as localPaymentsByDate, but returned as a Single that emits the current result
     * once and then completes.
     */
    fun eodPaymentsByDate(startDate: String, endDate: String): Single<List<TractionPayment>> {
        //time range based generic filters
        val dateFilterStatement = """WHERE offlineDate BETWEEN ? AND ? """

        val queryString = "SELECT * FROM TractionPayment ${dateFilterStatement}ORDER BY offlineDate DESC"

        val query = SimpleSQLiteQuery(queryString, arrayOf<Any>(startDate, endDate))

        return tractionDb.paymentDao().singlePayments(query)
    }

    /**
     * Returns total amount paid and total items returned as [DoubleIntPair] by querying local database.
     */
    fun totalPaymentWithCount(customerNameOrAmountPaid: String, filterStatus: List<String>, filterStores: List<String>,
                              startDate: String, endDate: String): Flowable<DoubleIntPair> {
        val filterStatement = "(paymentAccountName LIKE ? OR amountPaid LIKE ?) "
        val searchArg = "%$customerNameOrAmountPaid%"
        val queryArgs = mutableListOf<Any>(startDate, endDate)
        val dateFilterStatement = StringBuilder()
        val genericFilterStatement = StringBuilder()
        // COALESCE turns the SUM of an empty match into 0.0 instead of NULL. COUNT(*) then gives
        // 0, so the pair is never null.
        val querySQL = StringBuilder("SELECT COALESCE(SUM(amountPaid), 0.0) AS 'totalAmount', COUNT(*) AS 'totalItems' FROM TractionPayment ")

        //time range based generic filters
        dateFilterStatement.append("""WHERE offlineDate BETWEEN ? AND ? """)

        //check for search query
        if ( customerNameOrAmountPaid.isNotEmpty() ){
            // These filters repeat pagedBusinessPayments clause for clause, so the totals describe
            // exactly the rows that the paged list would show across all pages. A change to one
            // method must be copied to the other.
            genericFilterStatement.append( " AND " )
            genericFilterStatement.append(filterStatement)
            queryArgs.add(searchArg)
            queryArgs.add(searchArg)
        }

        //check for status
        if ( filterStatus.isNotEmpty() ){
            genericFilterStatement.append( " AND " )
            genericFilterStatement.append("paymentStatus IN (${filterStatus.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterStatus)
        }

        //check for stores
        if ( filterStores.isNotEmpty() ){
            genericFilterStatement.append( " AND " )
            genericFilterStatement.append("storeId IN (${filterStores.joinToString(",") { "?" }}) ")
            queryArgs.addAll(filterStores)
        }

        // No ORDER BY or LIMIT is added, because the aggregate covers every matching row.
        val queryString = querySQL
            .append(dateFilterStatement)
            .append(genericFilterStatement)
            .toString()
        val query = SimpleSQLiteQuery(queryString, queryArgs.toTypedArray())

        return tractionDb.paymentDao().paymentAmountAndCountByDate( query )
    }

    /**
     * This returns the details of a Business Payment from the database
     */
    fun businessPaymentById(paymentId: String): Maybe<TractionPayment> {
        // Looks up one stored payment by id. Whether a missing id completes empty or errors
        // depends on the DAO.
        return tractionDb.paymentDao().paymentById(paymentId)
    }

    /**
     * Returns the settlement accounts of the business
     */
    fun businessSettlementAccount(): Maybe<List<TractionBusinessAccount>> {
        // Reads once as a Maybe, whereas businessPaymentAccount returns a Flowable that keeps
        // observing the accounts.
        return tractionDb.businessAccountDao().settlementAccounts()
    }

    /**
     * Returns the accounts of the business
     */
    fun businessPaymentAccount(): Flowable<List<TractionBusinessAccount>> {
        return tractionDb.businessAccountDao().businessAccounts()
    }

    /**
     * fetch list of business payment methods
     */
    fun businessPaymentMethods(businessId: String): Observable<NetworkResponses.PaymentMethodsResponse> {
        // The cached methods are replaced only when the response status is true. A failed status
        // leaves the previous cache in place.
        return api.businessPaymentMethods(businessId)
            .doOnNext { response ->
                if (response.status){
                    updateLocalPaymentMethods(response.data)
                }
            }
    }

    /**
     * Returns a cached value of payment methods locally saved as SharedPreference
     */
    fun cachedPaymentMethods(): Observable<List<String>> {
        // TypeToken keeps the List<String> generic type, which Gson needs to deserialise the
        // stored JSON array.
        val collectionType = object : TypeToken<List<String>>() {}.type
        // The preference is read once, when this method is called. Later writes by
        // updateLocalPaymentMethods are not emitted to existing subscribers.
        return Observable.just( Gson().fromJson<List<String>>(AppPref.paymentOptions, collectionType) )
    }

    /**
     * update the payment options preferences for this business id
     */
    fun updatePaymentMethods(businessId: String, newPaymentMethods: String): Observable<NetworkResponses.PaymentMethodsResponse> {
        // newPaymentMethods must be a JSON object string. Invalid JSON or any other JSON type
        // throws here, before the request is built.
        val jsonObject = JsonParser().parse(newPaymentMethods).asJsonObject
        return api.updateBusinessPaymentMethods(businessId, jsonObject)
            .doOnNext { response ->
                if (response.status){
                    updateLocalPaymentMethods(response.data)
                }
            }
    }

    /**
     * update the payment options locally as shared preference
     */
    fun updateLocalPaymentMethods(paymentMethods: List<String>?){
        // A null list leaves the preference unchanged. Otherwise the list is stored as a JSON
        // array in the form cachedPaymentMethods parses.
        paymentMethods?.apply {
            AppPref.paymentOptions = Gson().toJson( this )
        }
    }

    /**
     * delete payments present in the list of paymentIds sent to this method
     */
    fun deletePaymentsById(paymentIds: List<String>){
        // Called from the removeDeleted step of a sync with the server's recordsRemoved ids.
        tractionDb.paymentDao().deletePaymentsById(paymentIds)
    }

    /**
     * Create Support ticket from the information submitted
     */
    fun createSupportTicket(lastName: String, email: String, subject: String, channel: String, description: String, priority: String, status: String)
        : Single<NetworkResponses.CreateSupportTicketResponse> {
        // The contact is built from only the last name and email. The remaining fields go into the
        // ticket itself, which is sent as a single request with nothing stored locally.
        val contact = NetworkRequest.Contact( lastName, email )
        val ticket = NetworkRequest.SupportTicket(contact, subject, channel, description, priority, status)
        return api.createSupportTicket( ticket )
    }
}
