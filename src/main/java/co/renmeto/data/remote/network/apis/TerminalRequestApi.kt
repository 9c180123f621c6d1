/*
 * Declares Retrofit endpoints for terminal requests and terminal pricing, and they mix RxJava
 * return types. Adding a request returns a Single, the count and the full price list return
 * Observables, and the lookup of one terminal type returns a Maybe.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TerminalRequestApi {

    @POST("/v1/stores/addterminalrequest")
    fun addTerminalRequest(@Body customer: NetworkRequest.CreateTerminalRequest): Single<NetworkResponses.RequestTerminalResponse>


    /**
     * The count is fetched with POST because its criteria travel in a request body rather than in
     * the query string.
     */
    @POST("/v1/stores/listterminalrequest/count")
    fun getRequestTerminalCount(@Body customer: NetworkRequest.RequestTerminalCountRequest): Observable<NetworkResponses.RequestTerminalCountResponse>

    @GET("/v1/stores/listterminalprice")
    fun getAllTerminals(): Observable<NetworkResponses.RequestTerminalResponse>

    @GET("/v1/stores/getterminalprice/{terminalType}")
    fun getTerminalByType(@Path("terminalType") terminalType: String): Maybe<NetworkResponses.RequestTerminalResponse>
}
