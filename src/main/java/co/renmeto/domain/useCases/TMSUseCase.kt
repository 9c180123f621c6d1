/*
 * Declares terminal operations: reading the stored business, running doKeyExchange for a terminal
 * id, and makePayment, which sends a NetworkRequest.TMSCard for a url supplied by the caller.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates

import io.reactivex.Maybe
import io.reactivex.Observable

interface TMSUseCase {
    fun myBusiness(): Maybe<TractionBusiness>
    fun doKeyExchange(terminalId: String): Observable<DataStates>
    fun makePayment(url: String, card: NetworkRequest.TMSCard): Observable<DataStates>
}
