/*
 * Declares invoice operations. Sending, payment requests and logging, status and milestone
 * updates, sharing and create-or-update all report through an Observable of DataStates. Reads
 * return a Maybe for one-off lookups and a Flowable where the caller keeps observing. Listing
 * methods share an InvoiceFilter, and the paged ones take limit and offset.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionUser
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface InvoiceUsecase {
    fun me() : Maybe<TractionUser>
    fun myBusiness() : Maybe<TractionBusiness>
    /**
     * invoiceById and justInvoiceById take the same id but differ in stream type. The Flowable can
     * emit repeatedly, while the Maybe yields at most one invoice and then completes.
     */
    fun invoiceById(invoiceId: String) : Flowable<TractionInvoice>
    fun justInvoiceById(invoiceId: String) : Maybe<TractionInvoice>
    fun invoicesByCustomer(customerId: String) : Flowable<List<InvoiceAndCustomer>>
    fun customerByInvoiceId(client: String) : Maybe<TractionCustomer>
    fun requestPayment(businessId: String,invoiceId:String,paymentMethod:String) : Observable<DataStates>
    fun sendInvoice(invoiceId: String,email:String,subject:String,note:String,sendToSelf:Boolean,paymentOption:String,paymentMethods:List<String>) : Observable<DataStates>
    fun shareableLink(invoiceId: String) : Observable<DataStates>
    /**
     * paymentId is nullable, so a payment can be logged without one. The amount is a Double and
     * the date a String.
     */
    fun logInvoicePayment(invoiceId: String,paymentType:String,amount:Double,date:String,paymentId:String?) : Observable<DataStates>
    fun updateStatus(invoiceId: String,status:String,note: String,percent:Int) : Observable<DataStates>
    fun products() : Maybe<List<TractionProducts>>
    fun productById(id:String) : Maybe<TractionProducts>
    /**
     * limit here is a nullable Int, unlike pagedLocalInvoices, which requires both limit and
     * offset.
     */
    fun localBusinessInvoice(filter: InvoiceFilter,limit:Int?): Flowable<List<TractionInvoice>>
    fun updateMilestone(invoiceId: String,milestoneId:String,status: String) : Observable<DataStates>
    /**
     * Both the nullable existing invoice and a justSave flag are passed. The invoice body is
     * assembled from SharedResponse types for type, balance, notes, milestones and items, and
     * paymentMethods is a plain list of Strings.
     */
    fun createOrUpdateInvoice(
        tractionInvoice: TractionInvoice?,
        businessId: String,
        justSave:Boolean,
        client: String,
        invoiceDate: String,
        dueDate: String,
        invoiceType: SharedResponse.Type,
        balance: SharedResponse.Balance,
        note:SharedResponse.Notes,
        milestone:List<SharedResponse.MileStones>,
        items:List<SharedResponse.Items>,
        storeId:String,
        storeName:String,
        title:String,
        paymentMethods: List<String>,
    ): Observable<DataStates>

    fun pagedLocalInvoices(filter: InvoiceFilter, searchQuery: String,limit: Int,offset:Int): Flowable<List<InvoiceAndCustomer>>
    /**
     * Takes the same searchQuery and filter as pagedLocalInvoices but no paging values. It returns
     * a DoubleIntPair, one Double paired with one Int, for that same query.
     */
    fun outstandingBalanceWithCount(
        searchQuery: String,
        filter: InvoiceFilter
    ): Flowable<DoubleIntPair>
    /**
     * Overload of localBusinessInvoice. Passing a businessId String rather than a nullable limit
     * selects this version, which returns DataStates instead of invoice lists.
     */
    fun localBusinessInvoice(filter: InvoiceFilter,businessId:String): Flowable<DataStates>
    fun fetchBusinessInvoice(businessId: String): Flowable<DataStates>
    fun businessInvoice(filter: InvoiceFilter,businessId: String): Flowable<DataStates>
    /**
     * Declared suspend yet returns an Observable. It can only be called from a coroutine or
     * another suspend function, and its result is then read by subscribing to the returned stream.
     */
    suspend fun deleteInvoice(invoiceId:String) : Observable<DataStates>
}
