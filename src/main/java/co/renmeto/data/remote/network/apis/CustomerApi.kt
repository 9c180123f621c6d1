/*
 * Declares the Retrofit endpoints for creating, listing, updating and deleting customers and for
 * uploading customers made offline, each returned as an RxJava Observable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApi {

    @POST("/v1/customers/")
    fun createCustomer(
        @Body customer: NetworkRequest.CreateCustomer
    ): Observable<NetworkResponses.CreateCustomerResponse>

    /**
     * Retrofit binds path values by name, so the parameter order need not match the template. The
     * customer id must be non-null when the request is built.
     */
    @DELETE("/v1/customers/{customer_id}/businesses/{business_id}")
    fun deleteCustomer(
        @Path("business_id") businessId: String,
        @Path("customer_id") customerId: String?
    ): Observable<NetworkResponses.CreateCustomerResponse>

    /**
     * Listing uses the v2 route, and the Long is written in decimal. For example, businessId b1
     * and lastUpdated 1700 request /v2/customers/businesses/b1?updated_at=1700.
     */
    @GET("/v2/customers/businesses/{business_id}")
    fun customers(
        @Path("business_id") businessId: String,
        @Query("updated_at") lastUpdated: Long
    ): Observable<NetworkResponses.AllCustomersResponse>

    @POST("/v1/customers/syncnewofflinecustomers")
    fun refreshOfflineCustomer(
        @Body customer: @JvmSuppressWildcards List<NetworkRequest.OfflineCustomer>
    ): Observable<NetworkResponses.CustomersResponse>

    @PATCH("/v1/customers/{customer_id}")
    fun updateCustomer(
        @Path("customer_id") customerId: String?,
        @Body customer: NetworkRequest.CreateCustomer
    ): Observable<NetworkResponses.CreateCustomerResponse>

}
