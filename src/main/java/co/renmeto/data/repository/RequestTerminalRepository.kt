/*
 * Caches terminal-request data by sitting between the Room database and the terminal-request API.
 * Local reads go straight to DAOs. The network calls return Observables whose doOnNext side
 * effects write results locally: fetched terminal prices go row by row into the terminal table,
 * and the request count goes into AppPref. The local copies therefore change only after a caller
 * subscribes to allTerminalPrices or requestTerminalCount and a response arrives with status true.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.TerminalRequestApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.RequestTerminal
import io.reactivex.Observable

/**
 * Both dependencies default to app-wide instances, and constructor arguments replace them.
 */
class RequestTerminalRepository (
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: TerminalRequestApi = ApiClient.retrofit.create(TerminalRequestApi::class.java)) {

    fun myBusiness() = tractionDb.businessDao().myBusiness()

    private fun createTerminal(terminal: RequestTerminal) = tractionDb.requestTerminalDao().createTerminalRequestPrice(terminal)

    fun localTerminalPrices(): Observable<List<RequestTerminal>> = tractionDb.requestTerminalDao().terminalPrices()

    fun allTerminalPrices(): Observable<NetworkResponses.RequestTerminalResponse> {
        // The save runs inside doOnNext, so nothing is cached until the returned Observable is
        // subscribed, and it runs on whichever thread emits the response.
        return api.getAllTerminals().doOnNext{ terminals ->
            if(terminals.status) {
                // If data or items is null, the safe-call chain passes null, and saveTerminals
                // then writes nothing.
                saveTerminals(terminals.data?.items?.map {
                    RequestTerminal(
                        it.terminalPriceId, it.terminalType, it.outrightPurchase,
                        it.leaseToOwn, it.subscription, it.phone, it.quantity, it.address, accessories = it.accessories.toMutableList())
                }?.toMutableList() )
            }
        }
    }

    private fun saveTerminals(requestTerminal: MutableList<RequestTerminal>?) {
        if (requestTerminal != null) {
            for (terminal in requestTerminal) {
                createTerminal(RequestTerminal(terminal.id, terminal.terminal_type, terminal.outright_purchase,
                    terminal.lease_to_own, terminal.subscription, terminal.phone, terminal.quantity, terminal.address, accessories = terminal.accessories))
            }
        }
    }

    fun terminalPriceByType(terminalType: String) = tractionDb.requestTerminalDao().terminalPriceByTerminalType(terminalType)

    fun addRequestTerminal(requestTerminal: NetworkRequest.CreateTerminalRequest) = api.addTerminalRequest(requestTerminal)

    fun requestTerminalCount(requestCount: String) = api.getRequestTerminalCount(NetworkRequest.RequestTerminalCountRequest(requestCount)).doOnNext {
            requestTerminalCountResponse ->
        if(requestTerminalCountResponse.status) {
            // A successful response without data stores -1, while a failed status leaves the
            // previous count untouched.
            AppPref.terminalRequestCount = requestTerminalCountResponse.data?.count ?: -1
        }
    }

    fun unSyncedTerminals() = tractionDb.requestTerminalDao().unSyncedTerminals()


}
