/*
 * Keeps local customer records in the Room database in step with the customer API. Each network
 * call returns the API's Observable with a doOnNext side effect. When the response's status is
 * true, that side effect either writes the returned customers to the DAO or deletes the matching
 * rows, so subscribers still get the raw response while the cache updates. Incremental fetches
 * send the last-update value stored in PrefUtil under the customer filter key. Local reads come
 * straight from the DAO as Maybe, Single or Flowable streams.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.PrefUtil
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.CustomerApi
import co.renmeto.data.room.SaveDBEntity
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.filters.LastUpdateFilter
import co.renmeto.data.room.objects.CustomerWithInvoices
import co.renmeto.data.room.objects.TractionCustomer

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class CustomerRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: CustomerApi = ApiClient.retrofit.create(CustomerApi::class.java)
) {

    /**
     * A null list writes nothing. Each customer becomes a TractionCustomer through positional
     * arguments, so this order must match the constructor's parameter order. A missing address
     * stores empty strings for city, street, state and country.
     */
    fun saveCustomers(customers: List<ResponseData.CustomerData.Customer>?) {
        customers?.let {
            tractionDb.customerDao().createCustomers(
                it.map { customer ->
                    TractionCustomer(
                        customer._id,
                        customer.business,
                        customer.last_name,
                        customer.first_name,
                        customer.company_name,
                        customer.offline_cust_id,
                        customer.sync_status,
                        customer.email,
                        customer.phone,
                        customer.notes,
                        customer.main_phone,
                        customer.day_month,
                        customer.address?.city ?: "",
                        customer.address?.street ?: "",
                        customer.address?.state ?: "",
                        customer.address?.country ?: "",
                        customer.created_at,
                        customer.last_active_date
                    )
                }.toMutableList()
            )
        }
    }

    private fun createCustomer(customer: NetworkRequest.CreateCustomer): Observable<NetworkResponses.CreateCustomerResponse> {
        return api.createCustomer(customer)
            .doOnNext {
                // Only a true status with a non-null customer is cached. An error signal or a
                // false status leaves the database untouched, while the response still reaches the
                // subscriber.
                if (it.status) {
                    it.data?.customer?.let { data ->
                        saveCustomers(mutableListOf(data))
                    }
                }
            }
    }

    private fun updateCustomer(customerId: String,customer: NetworkRequest.CreateCustomer): Observable<NetworkResponses.CreateCustomerResponse> {
        return api.updateCustomer(customerId, customer)
            .doOnNext {
                if (it.status) {
                    it.data?.customer?.let { data ->
                        saveCustomers(mutableListOf(data))
                    }
                }
            }
    }

    fun customerById(clientId: String): Maybe<TractionCustomer> {
        return tractionDb.customerDao().customerById(clientId)
    }

    fun updateOrCreateCustomer(tractionCustomer: TractionCustomer?, customer: NetworkRequest.CreateCustomer): Observable<NetworkResponses.CreateCustomerResponse> {
        // A known local customer is updated through its id; null means there is no local record,
        // so a new customer is created instead.
        if (tractionCustomer != null) return updateCustomer(tractionCustomer.id, customer)
        return createCustomer(customer)
    }

    fun fetchCustomers(businessId: String): Observable<NetworkResponses.AllCustomersResponse> {
        val lastUpdate = PrefUtil.lastUpdateFromMap(LastUpdateFilter.Customer.key)
        return api.customers(businessId, lastUpdate)
            .doOnNext {
                if (it.status) {
                    it.data?.also { data ->
                        updateCustomerMetaData(data.items, data.metaData)
                    }
                }
            }
    }

    private fun updateCustomerMetaData(
        customers: List<ResponseData.CustomerData.Customer>?,
        metaData: SharedResponse.ResponseMetaData
    ) {
        // The object maps the three SaveDBEntity hooks to saving the items, storing
        // metaData.lastUpdate and deleting the ids in recordsRemoved. Nothing here calls these
        // hooks, so whether and in what order they run is decided by SaveDBEntity.
        object: SaveDBEntity() {
            override fun saveToDB() {
                saveCustomers(customers)
            }

            override fun updateLastEntityUpdate() {
                saveLastUpdateTimestamp(metaData.lastUpdate)
            }

            override fun removeDeleted() {
                metaData.recordsRemoved?.let {
                    deleteCustomers(it)
                }
            }
        }
    }

    fun saveLastUpdateTimestamp(lastUpdate: Long) {
        PrefUtil.saveLastUpdateToMap(LastUpdateFilter.Customer.key, lastUpdate)
    }

    fun localCustomers(): Flowable<List<TractionCustomer>> {
        return tractionDb.customerDao().allCustomers()
    }

    fun customersWithInvoice(
        searchQuery : String,
        limit: Int = 20,
        offset: Int = 0
    ): Flowable<List<CustomerWithInvoices>> {
        // For searchQuery "ann" with the defaults, the query becomes SELECT * FROM
        // TractionCustomer WHERE (first_name LIKE ? OR last_name LIKE ?) LIMIT 20 OFFSET 0, with
        // %ann% bound twice. An empty search drops the WHERE clause and matches every customer,
        // still limited to one page.
        val searchQueryFinal = if (searchQuery.isNotEmpty()) "WHERE (first_name LIKE ? OR last_name LIKE ?)" else ""
        // limit and offset are Ints, so only digits are spliced into the SQL text. For example,
        // limit 20 with offset 40 skips 40 rows and returns up to 20.
        val limitQuery = " LIMIT $limit OFFSET $offset"
        val query = "SELECT * FROM TractionCustomer ".plus(searchQueryFinal).plus(limitQuery)
        // The search text is passed as bind arguments rather than spliced into the SQL
        val bindArgs: Array<Any> = if (searchQuery.isNotEmpty()) arrayOf("%$searchQuery%", "%$searchQuery%") else emptyArray()

        return tractionDb.customerDao().customerWithInvoices(SimpleSQLiteQuery(query, bindArgs))
    }

    fun deleteCustomer(businessId: String, customerId: String): Observable<NetworkResponses.CreateCustomerResponse> {
        return api.deleteCustomer(businessId, customerId)
            .doOnNext {
                // The local row is removed only after the server reports success, so a failed
                // request leaves the customer cached.
                if (it.status) {
                    deleteLocalCustomer(customerId)
                }
            }
    }

    fun saveOfflineCustomers(customers: List<TractionCustomer>): Single<List<Long>> {
        return tractionDb.customerDao().createOfflineCustomer(customers)
    }

    fun unSyncedCustomers(): Single<List<TractionCustomer>> {
        return tractionDb.customerDao().unSyncedCustomers()
    }

    /**
     * Uploads locally created customers. A true status saves the server's returned list through
     * saveCustomers, and a null list saves nothing.
     */
    fun pushOfflineCustomers(customers : List<NetworkRequest.OfflineCustomer>): Observable<NetworkResponses.CustomersResponse> {
        return api.refreshOfflineCustomer(customers)
            .doOnNext {
                if (it.status) {
                    saveCustomers(it.data)
                }
            }
    }

    fun deleteCustomers(customerIds: List<String>) {
        tractionDb.customerDao().deleteCustomerByIds(customerIds)
    }

    private fun deleteLocalCustomer(customerId: String) {
        tractionDb.customerDao().deleteCustomerById(customerId)
    }
}
