/*
 * Declares online order and catalog operations. Catalog toggles, shipping settings, order
 * payments, status and fee updates and edited-order sync all return an Observable of DataStates.
 * Order listings are Flowable streams, one of TractionCommerce lists and two of DataStates.
 * Unsynced orders come back as a Single list.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.filters.CommerceFilter
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface OrderUseCase {
    fun isOfflineMode() : Boolean
    fun myBusiness() : Maybe<TractionBusiness>
    fun unSyncedCommerceOrders() : Single<List<TractionCommerce>>
    fun toggleOnlineCatalog(businessId: String) : Observable<DataStates>
    fun disableStoreShipping(businessId: String) : Observable<DataStates>
    fun updateCatalogShippingRates(businessId: String,rates: List<SharedResponse.OnlineStoreShippingInfo>): Observable<DataStates>
    /**
     * orderId is an Int here but a String in requestOrderPayment and commerceOrderById, so callers
     * must convert between the two.
     */
    fun recordOrderPayment(businessId:String,orderId: Int,amount:Double,dateOfPayment:String,paymentMethod:String): Observable<DataStates>
    fun requestOrderPayment(businessId: String,orderId: String, paymentMethod:String): Observable<DataStates>
    /**
     * Status and fee updates take both the TractionCommerce object and a numeric orderId. Nothing
     * in the signature ties the two together, so the caller must pass values that match.
     */
    fun updateOrderStatus(businessId: String,tractionCommerce: TractionCommerce,orderId:Int,status:String): Observable<DataStates>
    fun updateOrderFee(businessId: String,tractionCommerce: TractionCommerce,orderId: Int,fee:Double): Observable<DataStates>
    fun syncEditedOrders(businessId: String,editedOrders:List<TractionCommerce>) : Observable<DataStates>
    fun commerceOrderById(orderId: String) : Observable<TractionCommerce>
    fun onlineCatalogStatus(businessId: String) : Observable<DataStates>

    /**
     * Paging uses limit and offset. For example, limit 10 with offset 30 asks for the fourth page
     * of 10 matching orders.
     */
    fun fetchLocalBusinessOrders(
        filter: CommerceFilter,
        searchQuery: String,
        limit:Int,
        offset:Int): Flowable<List<TractionCommerce>>

    /**
     * Takes the same filter, query and paging values as fetchLocalBusinessOrders plus a
     * businessId, but returns DataStates instead of order lists.
     */
    fun fetchBusinessOrders(businessId: String, filter: CommerceFilter,
        searchQuery: String,limit:Int,offset:Int): Flowable<DataStates>

    fun fetchBusinessOrdersByTimestamp(businessId: String): Flowable<DataStates>
}
