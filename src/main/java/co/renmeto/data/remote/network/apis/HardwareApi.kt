/*
 * Declares the Retrofit endpoints for listing terminal providers and for creating, listing and
 * updating a business's POS terminals, each returned as an RxJava Observable.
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

interface HardwareApi {

    @GET("/v1/stores/listterminalprovidernames")
    fun terminalProviders(): Observable<NetworkResponses.TerminalProvidersResponse>

    @POST("/v1/stores/terminalbyserialnumber")
    fun createTerminal(
        @Body store: NetworkRequest.CreatePOSTerminal
    ): Observable<NetworkResponses.CreatePOSTerminalResponse>

    @GET("/v1/stores/businesses/{business_id}/terminals")
    fun businessTerminals(
        @Path("business_id") business_id: String,
    ): Observable<NetworkResponses.BusinessTerminalsResponse>

    /**
     * The path placeholder is named id but is filled from deviceId. The body reuses
     * CreatePOSTerminal, the same type createTerminal sends, and the reply type matches as well.
     */
    @PATCH("/v1/stores/updateterminalbyserialnumber/{id}")
    fun updateTerminal(
        @Path("id") deviceId: String,
        @Body store: NetworkRequest.CreatePOSTerminal,
    ): Observable<NetworkResponses.CreatePOSTerminalResponse>

}
