/*
 * Declares the Retrofit calls for point-of-sale sales: listing and filtering a business's sales,
 * creating them one at a time or as an offline batch, and fetching, editing, deleting and emailing
 * receipts. Several methods hit one endpoint and differ only in the query parameters they append,
 * so the method a caller picks decides the query string. Every call is a lazy RxJava Observable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface POSApi {

    @GET("/v1/sales/businesses/{business_id}")
    fun businessSales(@Path("business_id") businessId: String): Observable<NetworkResponses.SalesHistoryResponse>

    /**
     * Same path as businessSales, with both filters appended. For example, register r1 and session
     * s2 give ?register_id=r1&session_id=s2.
     */
    @GET("/v1/sales/businesses/{business_id}")
    fun salesByRegisterSession(@Path("business_id") businessId: String,
                               @Query("register_id") registerId: String,
                               @Query("session_id") sessionId: String): Observable<NetworkResponses.SalesHistoryResponse>

    @GET("/v1/sales/businesses/{business_id}/{store_id}")
    fun salesByStore(@Path("business_id") businessId: String,
                               @Path("store_id") storeId: String,
                               @Query("updated_at") lastUpdated: Long): Observable<NetworkResponses.SalesHistoryResponse>

    /**
     * page is a Kotlin default argument: Kotlin callers that omit it send page=0, while Java
     * callers must pass it.
     */
    @GET("/v1/sales/businesses/{business_id}")
    fun salesByCustomerName(@Path("business_id") businessId: String,
                            @Query("customer_name") customerName: String,
                            @Query("page") page:Int = 0): Observable<NetworkResponses.SalesHistoryResponse>

    @GET("/v1/sales/businesses/{business_id}")
    fun salesByCustomerEmail(@Path("business_id") businessId: String,
                               @Query("customer_email") customerEmail: String,
                               @Query("page") page:Int = 0): Observable<NetworkResponses.SalesHistoryResponse>

    /**
     * The register filter is sent under the key registerid, with no underscore. The reply is
     * parsed into SalesResponse, not SalesHistoryResponse.
     */
    @GET("/v1/sales/businesses/{business_id}/store/{store_id}/unpaid/")
    fun unPaidSales(@Path("business_id") businessId: String, @Path("store_id") storeId: String, @Query("registerid") registerId: String): Observable<NetworkResponses.SalesResponse>

    @POST("/v1/sales/")
    fun createSales(@Body sale: NetworkRequest.CreateSale): Observable<NetworkResponses.CreateSalesResponse>

    @POST("/v1/sales/syncsale/")
    fun refreshOfflineSales(@Body sale: @JvmSuppressWildcards List<NetworkRequest.CreateOfflineSale>): Observable<NetworkResponses.SalesHistoryResponse>

    @GET("/v1/sales/{sales_id}/businesses/{business_id}")
    fun fetchSaleById(@Path("business_id") businessId: String, @Path("sales_id") salesId: String): Observable<NetworkResponses.SingleSalesResponse>

    @PATCH("/v1/sales/{sale_id}/businesses/{business_id}/payment/{payment_method}")
    fun updateSalePaymentMethod(@Path("sale_id") saleId: String, @Path("business_id") businessId: String, @Path("payment_method") paymentMethod: String): Observable<NetworkResponses.SingleSalesResponse>

    /**
     * Same PATCH path as updateSalePaymentMethod; the only difference is the AmountTendered body.
     */
    @PATCH("/v1/sales/{sale_id}/businesses/{business_id}/payment/{payment_method}")
    fun updateSaleAmountPaymentMethod(@Path("sale_id") saleId: String, @Path("business_id") businessId: String, @Path("payment_method") paymentMethod: String, @Body amountTendered: NetworkRequest.AmountTendered): Observable<NetworkResponses.SingleSalesResponse>

    @PATCH("/v1/sales/{sale_id}")
    fun updateSale(@Path("sale_id") saleId: String, @Body sale: ResponseData.SalesData.Sales): Observable<NetworkResponses.CreateSalesResponse>

    @DELETE("/v1/sales/{sale_id}/businesses/{business_id}/deletesale/")
    fun deleteSales(@Path("business_id") businessId: String, @Path("sale_id") saleId: String): Observable<NetworkResponses.SingleSalesResponse>

    /**
     * A POST with no body: the id, email, type and receipt values all travel as query parameters,
     * which Retrofit URL-encodes.
     */
    @POST("/v1/sales/transactionreceipts/")
    fun sendReceiptToEmail(@Query("id") salesId: String, @Query("email") email: String, @Query("type") salesType: String, @Query("receipt") receiptId: String): Observable<NetworkResponses.SendReceiptResponse>
}
