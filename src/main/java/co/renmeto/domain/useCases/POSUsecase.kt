/*
 * Declares point-of-sale operations: sale creation and lookup, receipts, payment-method and
 * history updates, offline sync, sales queries and log-out. Actions report through an Observable
 * of DataStates, one-off local reads use a Maybe or a Single, and listings use a Flowable.
 * salesByDate and totalSalePriceByDate take the same filters, so a page of sales and its summary
 * can come from one set of inputs.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface POSUsecase {

    /**
     * Returns a Completable, which signals only completion or an error and carries no value.
     */
    fun logOut() : Completable
    fun myBusiness() : Maybe<TractionBusiness>
    /**
     * The end-of-day read is a Single, so it emits exactly one list or an error.
     */
    fun localEodSales(startDate: String,endDate:String) : Single<List<TractionSales>>
    fun pushOfflineSalesToRemote(businessId: String,sales:List<TractionSales>) : Observable<DataStates>
    fun unSyncedSales() : Single<List<TractionSales>>
    /**
     * Takes a nullable list of ResponseData sales records and returns Unit, so the caller gets no
     * stream that reports when it finishes or fails.
     */
    fun deleteSuccessFullySyncedSales(salesData:List<ResponseData.SalesData.Sales>?)
    fun salesById(saleId: String) : Maybe<TractionSales>
    fun sendCustomerReceipt(salesId: String, receiptId: String,userEmail:String, salesType: String) : Observable<DataStates>
    /**
     * amountTendered is nullable, so the payment method can be changed without supplying a
     * tendered amount.
     */
    fun updateSalesPaymentMethod(amountTendered: Double?, businessId: String, salesId: String, paymentMethod: String) : Observable<DataStates>
    fun updateSaleInHistory(salesId: String,sales: TractionSales) : Observable<DataStates>
    fun salesByCustomerName(businessId: String, customerName: String) : Observable<List<TractionSales>>
    fun salesByCustomerId(customerId: String) : Observable<List<TractionSales>>
    fun salesByCustomerEmail(businessId: String, customerEmail: String): Observable<List<TractionSales>>
    fun productByBarcode(barcode:String) : Maybe<TractionProducts>
    /**
     * The whole sale goes in one call. Money values are Doubles while discount is an Int, line
     * items are SharedResponse.SalesItem values, and posPayment is the only nullable argument.
     * Many arguments share the String type, so a swap such as storeId with storeName still
     * compiles. Named arguments keep them straight.
     */
    fun createSale(
        businessId: String,
        description: String,
        paymentMethod: String,
        posReference: String,
        registerId: String,
        registerSessionId: String,
        salesType: String,
        salesAgent: String,
        storeId: String,
        storeName: String,
        customer: String,
        customerId: String,
        discount: Int,
        amountTendered: Double,
        totalPrice: Double,
        balance: Double,
        items: List<SharedResponse.SalesItem>,
        ticketName: String,
        ticketStatus: Int,
        isSaveOffline: Boolean,
        paymentChannel: String,
        tractionPosRef: String,
        userStores: List<TractionBusinessStore>,
        posPayment: ExternalPOSPayment?
    ): Observable<DataStates>

    fun fetchSalesById(businessId: String, salesId:String) : Observable<DataStates>
    /**
     * Unlike the other sales fetches, this returns a Flowable and takes the user's stores
     * alongside the store id.
     */
    fun fetchSalesByStore(businessId: String, storeId: String, userStores: List<TractionBusinessStore>) : Flowable<DataStates>
    fun syncOfflineSales(businessId: String) : Observable<DataStates>
    fun salesByRegisterSession(businessId: String, registerId: String, sessionId: String) : Observable<DataStates>
    fun salesByDate(
        searchQuery: String,
        filterStores: List<String>,
        filterPaymentOptions: List<String>,
        startDate: String,
        endDate: String,
        limit: Int,
        offset:Int): Flowable<List<TractionSales>>

    /**
     * Same parameters as salesByDate minus limit and offset, so its DoubleIntPair cannot be
     * limited to one page the way the list can.
     */
    fun totalSalePriceByDate(
        searchQuery: String,
        filterStores: List<String>,
        filterPaymentOptions: List<String>,
        startDate: String,
        endDate: String
    ): Flowable<DoubleIntPair>

    fun updateBusinessSale(sales: TractionSales): Observable<DataStates>
    fun localSalesByDate(startDate: String, endDate: String,): Flowable<List<TractionSales>>
    fun localBusinessSales(searchQuery:String,storeId: String,limit:Int,offset:Int): Flowable<List<TractionSales>>
    fun allProducts() : Flowable<List<TractionProducts>>
    /**
     * Returns a plain Boolean, so callers can choose a path without subscribing.
     */
    fun isOfflineMode() : Boolean
}
