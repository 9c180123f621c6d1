/*
 * Declares Retrofit POST endpoints that download terminal parameters and master, PIN and session
 * keys, save keys, and submit card transactions. Every call sends a JSON body and returns a cold
 * Observable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface TMSApi {

    @POST("/api/v1/parameterdownload")
    fun getParameter(@Body parameter: NetworkRequest.TMSParameter): Observable<ResponseData.TMSData.ParameterResponse>

    @POST("/api/v1/masterkeydownload")
    fun getMasterKey(@Body terminal: NetworkRequest.TMSTerminal): Observable<ResponseData.TMSData.MasterKey>

    @POST("/api/v1/pinkeydownload")
    fun getPinKey(@Body terminal: NetworkRequest.TMSTerminal): Observable<ResponseData.TMSData.PinKey>

    @POST("/api/v1/sessionkeydownload")
    fun getSessionKey(@Body terminal: NetworkRequest.TMSTerminal): Observable<ResponseData.TMSData.SessionKey>

    @POST("/api/v1/savekeys")
    fun saveTMSKeys(@Body parameter: NetworkRequest.TMSPaymentKeys): Observable<ResponseData.TMSData.TMSSaveKeyResponse>

    @POST
    fun processTransaction(@Url url :String, @Body card :NetworkRequest.TMSCard): Observable<ResponseData.TMSData.TransactionResponse>

}
