/*
 * Declares the Retrofit endpoints for inventory transfer orders within one business: listing all
 * orders or one store's, creating, editing, and moving an order through accept, cancel and hold.
 * Each call returns an RxJava Observable, and every write decodes into
 * CreateInventoryTransferResponse. The business id leads every path, so it is required on every
 * call.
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

interface InventoryTransferApi {

    @GET("/v1/businesses/{business_id}/transfers/")
    fun businessTransfers(
        @Path("business_id") businessId: String
    ): Observable<NetworkResponses.InventoryTransferResponse>

    /**
     * This narrows the listing to one store but returns the same InventoryTransferResponse as
     * businessTransfers.
     */
    @GET("/v1/businesses/{business_id}/transfers/stores/{store_id}")
    fun storeTransferOrders(
        @Path("business_id") businessId: String,
        @Path("store_id") storeId: String
    ): Observable<NetworkResponses.InventoryTransferResponse>

    @POST("/v1/businesses/{business_id}/transfers/")
    fun createTransferOrder(
        @Path("business_id") businessId: String,
        @Body order: NetworkRequest.CreateTransferOrder
    ): Observable<NetworkResponses.CreateInventoryTransferResponse>

    /**
     * The trailing slashes are part of these paths and are sent as written.
     */
    @PATCH("/v1/businesses/{business_id}/transfers/{transfer_id}/")
    fun updateTransferOrder(
        @Path("business_id") businessId: String,
        @Path("transfer_id") transferId: String,
        @Body order: NetworkRequest.CreateTransferOrder
    ): Observable<NetworkResponses.CreateInventoryTransferResponse>

    /**
     * Accept is the only status change that carries a body, the AcceptTransferOrder payload;
     * cancel and hold send none.
     */
    @PATCH("/v1/businesses/{business_id}/transfers/{transfer_id}/accept/")
    fun acceptTransferOrder(
        @Path("business_id") businessId: String,
        @Path("transfer_id") transferId: String,
        @Body transferItem: NetworkRequest.AcceptTransferOrder
    ): Observable<NetworkResponses.CreateInventoryTransferResponse>

    @PATCH("/v1/businesses/{business_id}/transfers/{transfer_id}/cancel/")
    fun cancelTransferOrder(
        @Path("business_id") businessId: String,
        @Path("transfer_id") transferId: String
    ): Observable<NetworkResponses.CreateInventoryTransferResponse>

    @PATCH("/v1/businesses/{business_id}/transfers/{transfer_id}/hold/")
    fun holdTransferOrder(
        @Path("business_id") businessId: String,
        @Path("transfer_id") transferId: String
    ): Observable<NetworkResponses.CreateInventoryTransferResponse>

}
