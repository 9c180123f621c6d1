/*
 * Declares the Retrofit calls for online orders and the online store: listing a business's orders,
 * changing an order's status, payment or fee, requesting payment, toggling the online catalog,
 * editing or disabling shipping and uploading orders recorded offline. Each call returns an RxJava
 * Observable that sends its request once subscribed.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {

    @GET("/v1/orders/businesses/{business_id}")
    fun allOrders(@Path("business_id") businessId: String): Observable<NetworkResponses.OnlineOrderResponse>

    @GET("/v1/stores/onlinestore/{businessId}/status/check/")
    fun onlineCatalogStatus(@Path("businessId") businessId: String): Observable<NetworkResponses.OnlineCatalogResponse>

    /**
     * These three PATCH calls use fixed paths ending in a slash and carry no id in the URL, so
     * whatever identifies the order has to travel in the body.
     */
    @PATCH("/v1/orders/update/")
    fun updateOrderStatus(@Body orderStatus: NetworkRequest.UpdateOrderStatus): Observable<NetworkResponses.UpdateOnlineOrderResponse>

    @PATCH("/v1/orders/recordpayment/")
    fun recordOrderPayment(@Body orderStatus: NetworkRequest.RecordOrderPayment): Observable<NetworkResponses.UpdateOnlineOrderResponse>

    @PATCH("/v1/orders/addfee/")
    fun updateOrderFee(@Body orderStatus: NetworkRequest.UpdateOrderFee): Observable<NetworkResponses.UpdateOnlineOrderResponse>

    /**
     * A GET with the payment method as a path segment. For example, business b1, order o7 and
     * method cash give /v1/orders/businesses/b1/o7/payment/cash.
     */
    @GET("/v1/orders/businesses/{business_id}/{order_id}/payment/{payment_method}")
    fun requestOrderPayment(
        @Path("business_id") businessId: String,
        @Path("order_id") orderId: String,
        @Path("payment_method") paymentMethod: String): Observable<NetworkResponses.UpdateOnlineOrderResponse>

    @POST("/v1/stores/onlinestore/{businessId}/toggle")
    fun toggleOnlineCatalog( @Path("businessId") businessId: String, @Body business: NetworkRequest.OnlineCatalog): Observable<NetworkResponses.OnlineCatalogResponse>

    /**
     * The whole list of shipping rates is serialized as one JSON array body.
     */
    @PATCH("/v1/stores/shipping/businesses/{businessId}")
    fun updateStoreShippingRates(@Path("businessId")  businessId: String, @Body rates: List<SharedResponse.OnlineStoreShippingInfo>): Observable<NetworkResponses.OnlineCatalogResponse>

    @PATCH("/v1/stores/shipping/disable/businesses/{businessId}")
    fun disableStoreShipping(@Path("businessId") businessId: String): Observable<NetworkResponses.OnlineCatalogResponse>

    /**
     * Sends many offline orders in one PATCH as a JSON array and expects a bulk response type
     * instead of the single-order one.
     */
    @PATCH("/v1/orders/businesses/{businessId}/syncofflineorders/")
    fun syncOfflineOrders( @Path("businessId") businessId: String, @Body offlineOrders: List<NetworkRequest.OfflineOrderUpdate>): Observable<NetworkResponses.UpdatedBulkOnlineOrderResponse>

}
