/*
 * Declares customer operations, including an offline sync path. unSyncedCustomers returns a Single
 * list of TractionCustomer, the same element type that pushOfflineCustomersToRemote accepts, and
 * the push reports through DataStates. deleteSuccessFullySyncedCustomers accepts ResponseData
 * customer records instead. Single customers come back as a Maybe and lists as a Flowable.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.CustomerWithInvoices
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface CustomerUsecase {
    /**
     * Returns a plain Boolean rather than a stream, so callers can branch on it directly.
     */
    fun isOfflineMode() : Boolean
    fun pushOfflineCustomersToRemote(customers:List<TractionCustomer>) : Observable<DataStates>
    fun unSyncedCustomers() : Single<List<TractionCustomer>>
    /**
     * The list is nullable, and the method returns Unit. The caller therefore gets no stream or
     * value that reports completion or failure.
     */
    fun deleteSuccessFullySyncedCustomers(customerData:List<ResponseData.CustomerData.Customer>?)
    fun myBusiness() : Maybe<TractionBusiness>
    fun fetchCustomers(businessId:String) : Flowable<DataStates>
    fun customersById(customerId: String) : Maybe<TractionCustomer>
    fun customerInvoice(clientId:String,businessId:String) : Observable<List<TractionInvoice>>

    /**
     * Paging works by limit and offset. For example, limit 20 with offset 40 skips the first 40
     * matches for searchQuery and asks for the next 20, which is the third page of 20.
     */
    fun pagedLocalCustomers(searchQuery: String,limit: Int,offset:Int):Flowable<List<CustomerWithInvoices>>
    fun customerInvoices(customerId: String) : Flowable<List<InvoiceAndCustomer>>
    /**
     * One method covers both create and update. The existing record is passed as a nullable
     * tractionCustomer, and every other field is a non-null String, so callers must supply a
     * value, possibly empty, for each one.
     */
    fun updateOrCreate(
        tractionCustomer: TractionCustomer?,
        businessId: String,
        firstName:String,
        lastName:String,
        companyName: String,
        phone: String,
        email: String,
        street:String,
        city: String,
        state: String,
        country: String,
        notes:String,
        mainPhone:String,
        dayMonth: String) : Observable<DataStates>
    fun deleteCustomer(businessId:String, customerId:String) : Observable<DataStates>
}
