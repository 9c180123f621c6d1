/*
 * Declares Retrofit endpoints to list, create and update stock counts under one business, and both
 * create and update send a NetworkRequest.CreateStockCount body. Results arrive as cold RxJava
 * Observables that issue the request on subscription.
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

interface StockCountApi {

    /**
     * The business and count identifiers fill the two path segments by name, and the trailing
     * slash is sent as part of the requested URL.
     */
    @PATCH("/v1/businesses/{business_id}/stocks/counts/{count_id}/")
    fun updateStockCount(@Path("business_id") businessId:String,
                         @Path("count_id") countId:String,
                         @Body count:NetworkRequest.CreateStockCount):Observable<NetworkResponses.Responses<NetworkResponses.CountUpdateResponse>>

    @GET("/v1/businesses/{business_id}/stocks/counts/")
    fun allStockCounts(@Path("business_id") businessId:String):Observable<NetworkResponses.StockCountResponse>

    @POST("/v1/businesses/{business_id}/stocks/counts/")
    fun createStockCount(@Path("business_id") businessId:String,@Body count:NetworkRequest.CreateStockCount):Observable<NetworkResponses.Responses<String>>
}
