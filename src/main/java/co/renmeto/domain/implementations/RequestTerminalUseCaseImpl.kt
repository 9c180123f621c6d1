/*
 * Adapts RequestTerminalRepository for terminal requests: fetching and reading terminal prices,
 * submitting a new request, and reading request counts and unsynced entries. The price fetch and
 * the request creation reduce the server's status flag to a success state or to FailedOperation
 * with its message. The remaining methods return the repository streams unchanged.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.response.NetworkResponses.RequestTerminalCountResponse
import co.renmeto.data.remote.model.retroObj.NetworkRequest.AccessoryRequest
import co.renmeto.data.remote.model.retroObj.NetworkRequest.CreateTerminalRequest
import co.renmeto.data.remote.model.retroObj.NetworkRequest.TerminalPrice
import co.renmeto.data.repository.RequestTerminalRepository
import co.renmeto.data.room.objects.RequestTerminal
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TerminalPricesLoaded
import co.renmeto.domain.states.TerminalRequestCreated
import co.renmeto.domain.useCases.RequestTerminalUseCase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class RequestTerminalUseCaseImpl(
        /** Repositories **/
        private val requestTerminalRepository: RequestTerminalRepository = RequestTerminalRepository()
) : RequestTerminalUseCase {
    
    override fun myBusiness(): Maybe<TractionBusiness> = requestTerminalRepository.myBusiness()
    
    /**
     * retryAuth is applied before the status is mapped. TerminalPricesLoaded carries no data, so
     * the fetched prices are not passed on from here.
     */
    override fun fetchTerminalPrices(): Observable<DataStates> = requestTerminalRepository.allTerminalPrices().retryAuth().map {
        if (it.status) TerminalPricesLoaded
        else FailedOperation(it.message)
    }
    
    override fun localTerminalPrice(): Observable<List<RequestTerminal>> = requestTerminalRepository.localTerminalPrices()
    
    override fun localTerminalPriceByType(terminal_type: String): Flowable<RequestTerminal> = requestTerminalRepository.terminalPriceByType(terminal_type)
    
    /**
     * The price strings go into TerminalPrice as given, with no parsing. Every request built here
     * is tagged with the fixed source value "MOBILEAPP".
     */
    override fun requestTerminal(businessId: String, terminalType:String, terminalImage:String, outrightPurchase: String, leaseToOwn: String, subscription: String, quantity:Int, accessories: List<AccessoryRequest>, deliveryPhoneNumber:String, deliveryAddress: String, deliveryCity: String, deliveryState: String): Observable<DataStates> {
        val terminalPriceObj = TerminalPrice(terminalType, terminalImage, outrightPurchase, leaseToOwn, subscription)
        val inputObj = CreateTerminalRequest(businessId, terminalPriceObj, quantity, accessories, deliveryPhoneNumber, deliveryAddress, deliveryCity, deliveryState, "MOBILEAPP")
        
        // The repository result is converted with toObservable so that the return type matches the
        // other use-case methods.
        return requestTerminalRepository.addRequestTerminal(inputObj).map {
            if (it.status) TerminalRequestCreated
            else FailedOperation(it.message)
        }.toObservable()
    }
    
    override fun fetchRequestTerminalCount(businessId: String): Observable<RequestTerminalCountResponse> = requestTerminalRepository.requestTerminalCount(businessId)
    
    /**
     * Returns the repository's list of unsynced terminal entries directly, with no mapping.
     */
    override fun unSyncedTerminals(): Single<List<RequestTerminal>> = requestTerminalRepository.unSyncedTerminals()
}
