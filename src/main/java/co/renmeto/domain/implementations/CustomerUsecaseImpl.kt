/*
 * Exposes customer operations to the presentation layer over CustomerRepository and
 * InvoiceRepository, choosing between an offline path and an online path. When AppPref reports no
 * connection, updateOrCreate stores the customer locally. Later, unSyncedCustomers and
 * pushOfflineCustomersToRemote send such rows to the server, and the rows the server confirms are
 * deleted locally by their offline id. Online writes and fetches map each response's status flag
 * to a DataStates value, with FailedOperation carrying the message.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.cache.AppPref
import co.renmeto.data.exts.toTractionDateFormat
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.CustomerRepository
import co.renmeto.data.repository.InvoiceRepository
import co.renmeto.data.room.objects.CustomerWithInvoices
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.utils.DataUtil
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.CustomerCreated
import co.renmeto.domain.states.CustomerDeleted
import co.renmeto.domain.states.CustomerUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineCustomerSaved
import co.renmeto.domain.states.OfflineCustomerSynced
import co.renmeto.domain.useCases.CustomerUsecase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Calendar

/**
 * Both repositories default to fresh instances, so the class can be built with no arguments or be
 * given its own repositories.
 */
class CustomerUsecaseImpl(
    private val customerRepository: CustomerRepository = CustomerRepository(),
    private val invoiceRepository: InvoiceRepository = InvoiceRepository()
) : CustomerUsecase {
    override fun myBusiness(): Maybe<TractionBusiness> = invoiceRepository.myBusiness()

    override fun customersById(customerId: String): Maybe<TractionCustomer> =
        customerRepository.customerById(customerId)

    override fun updateOrCreate(
        tractionCustomer: TractionCustomer?,
        businessId: String,
        firstName: String,
        lastName: String,
        companyName: String,
        phone: String,
        email: String, street: String, city: String,
        state: String, country: String, notes: String, mainPhone: String, dayMonth: String
    ): Observable<DataStates> {
        //if offline, save the customer locally with a generated id; otherwise create or update it through the api

        if (isOfflineMode()) {
            // The same id is passed in two constructor positions: a generated one for a new
            // customer, the customer's own for an edit, so the save replaces its row. Synced
            // customers are later deleted by the offline id the server echoes back, so this id
            // must survive the round trip.
            val uuid = tractionCustomer?.id ?: DataUtil.formattedUUID
            // The offline row is stamped with the current device time in the format produced by
            // toTractionDateFormat.
            val currentDate = Calendar.getInstance().timeInMillis.toTractionDateFormat()
            // The arguments are positional and lastName comes before firstName, so reordering the
            // constructor would silently swap values that share the String type.
            val customer = TractionCustomer(
                uuid,
                businessId,
                lastName, firstName, companyName, uuid, false,
                email, phone, notes, mainPhone, dayMonth, city, street, state, country,
                currentDate
            )
            // The customer is saved as a one-element list, and each emission of the save is mapped
            // to OfflineCustomerSaved. The early return skips the online branch below.
            return customerRepository.saveOfflineCustomers(mutableListOf(customer))
                .toObservable()
                .map { OfflineCustomerSaved }
        }
        // Online, tractionCustomer is passed to the repository together with the request. It is
        // null for a new customer. Each emission of the call becomes CustomerCreated.
        return customerRepository
            .updateOrCreateCustomer(
                tractionCustomer =  tractionCustomer,
                customer =
                NetworkRequest.CreateCustomer(
                    first_name = firstName,
                    last_name = lastName,
                    company_name = companyName,
                    phone = phone,
                    email = email,
                    address = SharedResponse.Address(country, city, state, street),
                    business = businessId,
                    main_phone = mainPhone,
                    notes = notes,
                    day_month = dayMonth
                )
            )
            .retryAuth()
            .map { CustomerCreated }
    }

    /**
     * Offline means AppPref.isOnline() returned false. It is read on each call, so updateOrCreate
     * follows the current connectivity.
     */
    override fun isOfflineMode(): Boolean = !AppPref.isOnline()

    /**
     * Search filtering and paging happen in the repository's local query, and limit and offset are
     * passed through unchanged.
     */
    override fun pagedLocalCustomers(
        searchQuery: String,
        limit: Int,
        offset: Int
    ): Flowable<List<CustomerWithInvoices>> =
        customerRepository.customersWithInvoice(searchQuery, limit, offset)

    override fun customerInvoices(customerId: String): Flowable<List<InvoiceAndCustomer>> =
        invoiceRepository.invoiceByCustomer(customerId)

    /**
     * retryAuth wraps the Observable before it becomes a Flowable with LATEST backpressure, so a
     * slow subscriber receives only the newest response.
     */
    override fun fetchCustomers(businessId: String): Flowable<DataStates> =
        customerRepository.fetchCustomers(businessId)
            .retryAuth()
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                if (it.status) {
                    CustomerUpdated
                } else {
                    FailedOperation(it.message)
                }
            }

    override fun customerInvoice(clientId: String, businessId: String): Observable<List<TractionInvoice>> =
        invoiceRepository.customerInvoices(clientId)

    override fun unSyncedCustomers(): Single<List<TractionCustomer>> = customerRepository.unSyncedCustomers()

    override fun pushOfflineCustomersToRemote(customers: List<TractionCustomer>): Observable<DataStates> {
        // Each local customer becomes one OfflineCustomer, and offline_cust_id carries its
        // offlineId so that server replies can be matched back to local rows.
        val offlineCustomers = customers.map {
            NetworkRequest.OfflineCustomer(
                first_name = it.first_name,
                last_name = it.last_name,
                company_name = it.company_name,
                phone = it.phone,
                email = it.email,
                address = SharedResponse.Address(it.country, it.city, it.state, it.street),
                business = it.business_id,
                offline_cust_id = it.offlineId
            )
        }.toMutableList()
        return customerRepository.pushOfflineCustomers(offlineCustomers)
            .doOnNext {
                // Deletion runs as a side effect before the map, so local rows are removed before
                // the subscriber sees OfflineCustomerSynced. For example, if three customers are
                // pushed and the response data lists two, only those two offline ids are deleted;
                // a false status deletes none.
                if (it.status) deleteSuccessFullySyncedCustomers(it.data)
            }
            .map {
                if (it.status) {
                    OfflineCustomerSynced
                } else {
                    FailedOperation(it.message)
                }
            }
    }

    //Remove all customers that has been synced back to database
    override fun deleteSuccessFullySyncedCustomers(customerData: List<ResponseData.CustomerData.Customer>?) {
        // Null data deletes nothing. Otherwise every returned offline_cust_id is collected into
        // one list for a single repository delete.
        if (customerData != null) {
            customerRepository.deleteCustomers(customerData.map { it.offline_cust_id }.toMutableList())
        }
    }

    override fun deleteCustomer(businessId: String, customerId: String): Observable<DataStates> {
        //TODO: what happens to the case when deleting a customer, should we fetch the customers from the server after deleting or delete from locals always assuming backend has been updated.
        return customerRepository.deleteCustomer(businessId, customerId)
            .map {
                // A true status yields CustomerDeleted, and local customer rows are not changed
                // here.
                if (it.status) {
                    CustomerDeleted
                } else {
                    FailedOperation(it.message)
                }
            }
    }
}
