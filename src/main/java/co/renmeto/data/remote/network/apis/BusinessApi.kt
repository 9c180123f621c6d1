/*
 * Declares the Retrofit endpoints that read, create and update a business, each returned as an
 * RxJava Observable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface BusinessApi {

    @GET("/v1/businesses/{business_id}")
    fun businessById(@Path("business_id") business_id: String): Observable<NetworkResponses.BusinessResponse>

    /**
     * No id is passed here. AuthenticationApi.getGUserDetail reads this same path with a different
     * model.
     */
    @GET("/v1/businesses/users/")
    fun businessByUser(): Observable<NetworkResponses.BusinessResponse>

    @POST("/v1/businesses/")
    fun createBusiness(@Body business: NetworkRequest.CreateBusiness): Observable<NetworkResponses.CreateBusinessResponse>

    /**
     * This sends the same CreateBusiness body type that createBusiness uses, addresses the
     * business by the id in the path, and answers with a plain Responses<String>.
     */
    @PATCH("/v1/businesses/{business_id}")
    fun updateBusiness(
        @Path("business_id") business_id: String,
        @Body business: NetworkRequest.CreateBusiness
    ): Observable<NetworkResponses.Responses<String>>

}
