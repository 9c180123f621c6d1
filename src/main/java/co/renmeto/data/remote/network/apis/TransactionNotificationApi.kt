/*
 * Declares one Retrofit endpoint that POSTs a batch of POS transaction notifications, serialized
 * as a JSON array, and returns the server's reply as a cold Observable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface TransactionNotificationApi {

    @POST("/notification/etop/")
    fun sendNotification(
        @Body posTransNotificationRequest: List<NetworkRequest.PosNotificationRequest>
    ): Observable<NetworkResponses.TransactionNotificationResponse>
}
