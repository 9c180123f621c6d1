/*
 * Declares the Retrofit calls for payment setup and history: fixed accounts, payment methods,
 * payout and payment lists, and support tickets. The return types mix RxJava Observable, Flowable
 * and Single, so callers must use the matching operators. Each call sends one request on
 * subscription and yields its parsed body once.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    @GET("/v1/payments/fixedaccounts/businesses/{businessId}")
    fun businessFixedAccounts(@Path("businessId") businessId: String): Observable<NetworkResponses.FixedAccountsResponse>

    @POST("/v1/payments/accounts/businesses/{businessId}/customfixedaccount")
    fun createFixedAccount(@Path("businessId")  businessId: String, @Body fixedAccount: NetworkRequest.FixedAccount): Observable<NetworkResponses.CreateFixedAccountsResponse>

    @GET("/v1/payments/options/businesses/{business_id}")
    fun businessPaymentMethods(@Path("business_id") businessId: String): Observable<NetworkResponses.PaymentMethodsResponse>

    /**
     * This Flowable still carries one response per request, and lastUpdated is always sent as
     * updated_at.
     */
    @GET("/v1/payments/batch/businesses/{business_id}")
    fun businessPayouts(@Path("business_id") businessId: String,
                        @Query("updated_at") lastUpdated: Long): Flowable<NetworkResponses.BusinessPayoutResponse>

    @GET("/v1/payments/single/businesses/{business_id}")
    fun businessPayments(@Path("business_id") businessId: String,
                         @Query("updated_at") lastUpdated: Long): Flowable<NetworkResponses.BusinessPaymentResponse>

    /**
     * Takes a raw Gson JsonObject, so whatever fields the caller puts in it are sent as they are,
     * with no typed request model.
     */
    @PATCH("/v1/payments/options/businesses/{business_id}")
    fun updateBusinessPaymentMethods(@Path("business_id") businessId: String, @Body paymentOptions: JsonObject): Observable<NetworkResponses.PaymentMethodsResponse>

    @POST("/v1/zoho/tickets/create")
    fun createSupportTicket(@Body supportTicket: NetworkRequest.SupportTicket): Single<NetworkResponses.CreateSupportTicketResponse>

}
