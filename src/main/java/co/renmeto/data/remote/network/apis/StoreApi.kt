/*
 * Declares Retrofit endpoints for creating, updating, listing and deleting stores. Listing is
 * keyed by business, and the other calls are keyed by store.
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

interface StoreApi {

    @POST("/v1/stores/")
    fun createStore(@Body store:NetworkRequest.CreateStore):Observable<NetworkResponses.CreateStoreResponse>

    /**
     * Reuses the create request body, so an update sends the same field set as a new store, and
     * like create and delete it yields a CreateStoreResponse.
     */
    @PATCH("/v1/stores/{store_id}")
    fun updateStore(@Path("store_id")storeId:String,
                    @Body store:NetworkRequest.CreateStore):Observable<NetworkResponses.CreateStoreResponse>



    @GET("/v1/stores/businesses/{business_id}")
    fun stores(@Path("business_id")businessId:String):Observable<NetworkResponses.StoresResponse>

    @DELETE("/v1/stores/{store_id}")
    fun deleteStore(@Path("store_id")storeId:String):Observable<NetworkResponses.CreateStoreResponse>

}
