/*
 * Turns POS terminal repository calls into DataStates streams: creating or updating a terminal,
 * fetching a business's terminals, and loading terminal providers. Locally stored terminals are
 * also returned, either all of them or one page. For each remote response, a false status becomes
 * FailedOperation carrying the server's message.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.repository.HardwareRepository
import co.renmeto.data.repository.SettingsRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.POSTerminalAdded
import co.renmeto.domain.states.POSTerminalUpdated
import co.renmeto.domain.states.TerminalProvidersLoaded
import co.renmeto.domain.useCases.HardwareUseCase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

class HardwareUseCaseImpl(
    private val settingsRepository: SettingsRepository = SettingsRepository(),
    private val hardwareRepository: HardwareRepository = HardwareRepository(),
) : HardwareUseCase {

    override fun myBusiness(): Maybe<TractionBusiness> =
        settingsRepository.myBusiness()

    override fun updateOrCreateTerminal(
        posTerminal: TractionPOSTerminal?,
        businessId: String,
        storeId: String,
        storeName: String,
        serialNo: String,
        terminalType: String,
        macAddress: String
    ): Observable<DataStates> {
        // The request is built once and sent by whichever call runs, update or create.
        val terminal = NetworkRequest.CreatePOSTerminal(
            businessId,
            serialNo,
            storeId,
            storeName,
            terminalType,
            macAddress,
        )
        // A non-null posTerminal means an update keyed by its _id; the update result carries no
        // terminal data back.
        var operation: Observable<DataStates>? = posTerminal?.let {
            hardwareRepository.updateTractionTerminalDevice(it._id,terminal).map {
                if (it.status) POSTerminalUpdated else FailedOperation(it.message)
            }
        }
        // Runs only when posTerminal was null. The returned item is wrapped in a one-element list
        // for tractionPOSTerminalFromResponse, and the first converted terminal is emitted. A
        // success without data becomes FailedOperation("invalid device").
        if (operation == null) operation = hardwareRepository.createTractionTerminalDevice(terminal).map {
            if (it.status) {
                it.data?.let { data ->
                    val list = hardwareRepository.tractionPOSTerminalFromResponse(mutableListOf(data.item))
                    POSTerminalAdded(list?.get(0))
                } ?: FailedOperation("invalid device")
            } else FailedOperation(it.message)
        }
        // Cannot be null here, because the create branch assigns it whenever the update branch did
        // not.
        return operation!!
    }

    /**
     * Only this remote call is wrapped in retryAuth. A successful status maps to
     * POSTerminalUpdated, which carries no terminal list.
     */
    override fun fetchBusinessTerminals(businessId: String): Observable<DataStates> = hardwareRepository
        .businessTerminals(businessId)
        .retryAuth()
        .map {
            if (it.status) POSTerminalUpdated else FailedOperation(it.message)
        }

    /**
     * limit and offset are passed unchanged to the paged local query.
     */
    override fun localBusinessTerminals(limit: Int, offset: Int): Flowable<List<TractionPOSTerminal>> =
        hardwareRepository.pagedLocalBusinessTerminals(limit,offset)

    override fun localBusinessTerminals(): Flowable<List<TractionPOSTerminal>> =
        hardwareRepository.localBusinessTerminals()

    override fun terminalProviders(): Observable<DataStates> = hardwareRepository
        .terminalProviders()
        .map {
            // When data is absent, the items passed on are null.
            if (it.status) TerminalProvidersLoaded(it.data?.items) else FailedOperation(it.message)
        }

}
