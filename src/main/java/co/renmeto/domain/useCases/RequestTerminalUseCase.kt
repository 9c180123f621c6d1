/*
 * Declares terminal request operations: reading the stored business, unsynced requests and local
 * terminal prices, fetching prices, submitting a request and counting requests. Local reads come
 * back as Maybe, Single, Flowable or Observable, while the fetch, submit and count calls return
 * Observable results.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.RequestTerminal
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface RequestTerminalUseCase {
    fun myBusiness(): Maybe<TractionBusiness>
    fun unSyncedTerminals(): Single<List<RequestTerminal>>
    fun fetchTerminalPrices(): Observable<DataStates>
    fun localTerminalPrice(): Observable<List<RequestTerminal>>
    fun localTerminalPriceByType(terminal_type: String): Flowable<RequestTerminal>

    /**
     * Every parameter except accessories has a default, so callers can pass only the fields they
     * set by name; quantity defaults to 1.
     */
    fun requestTerminal(
        businessId: String = "",
        terminalType: String = "",
        terminalImage: String = "",
        outrightPurchase: String = "",
        leaseToOwn: String = "",
        subscription: String = "",
        quantity: Int = 1,
        accessories: List<NetworkRequest.AccessoryRequest>,
        deliveryPhoneNumber: String = "",
        deliveryAddress: String = "",
        deliveryCity: String = "",
        deliveryState: String = ""
    ): Observable<DataStates>

    fun fetchRequestTerminalCount(businessId: String):
        Observable<NetworkResponses.RequestTerminalCountResponse>
}
