/*
 * Keeps point-of-sale terminal records in step between the hardware API and the local Room
 * database. The create, update and business-list calls return the API's Observable as it is, but a
 * doOnNext step first maps any successful payload into TractionPOSTerminal rows and writes them
 * through the terminal DAO. Subscribers therefore see each response only after the local save has
 * run. Local reads come back as Flowables from the same DAO, either all business terminals or one
 * page ordered newest first. Nothing is fetched or written until the returned Observable is
 * subscribed.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.HardwareApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TPOSTerminalAssignment
import co.renmeto.data.room.objects.TractionPOSTerminal

import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Both dependencies default to the application-wide database and a HardwareApi built from the
 * shared Retrofit client, and either can be passed in instead.
 */
class HardwareRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: HardwareApi = ApiClient.retrofit.create(HardwareApi::class.java)
) {

    fun createTractionTerminalDevice(createPOSTerminal: NetworkRequest.CreatePOSTerminal): Observable<NetworkResponses.CreatePOSTerminalResponse> {
        return api.createTerminal(createPOSTerminal)
            .doOnNext {
                // Only a response with status true and a non-null data block is saved; the single
                // returned terminal is wrapped in a one-element list so it goes through the same
                // bulk save path as the business list.
                if (it.status)
                    it.data?.let { data ->
                        savePOSTerminals(mutableListOf(data.item))
                    }
            }
    }

    fun updateTractionTerminalDevice(
        deviceId: String,
        createPOSTerminal: NetworkRequest.CreatePOSTerminal
    ): Observable<NetworkResponses.CreatePOSTerminalResponse> {
        return api.updateTerminal(deviceId, createPOSTerminal)
            .doOnNext {
                // Same save rule as creation: a successful update writes the returned terminal
                // locally, so later local reads reflect the edited values.
                if (it.status)
                    it.data?.let { data ->
                        savePOSTerminals(mutableListOf(data.item))
                    }
            }
    }

    /**
     * The provider list is passed straight through and never stored locally.
     */
    fun terminalProviders(): Observable<NetworkResponses.TerminalProvidersResponse> {
        return api.terminalProviders()
    }

    fun businessTerminals(businessId: String): Observable<NetworkResponses.BusinessTerminalsResponse> {
        return api.businessTerminals(businessId)
            .doOnNext {
                // Saves the whole list from a successful response; a null items list leads to no
                // write, because the mapper turns null into null.
                if (it.status)
                    it.data?.let { data ->
                        savePOSTerminals(data.items)
                    }
            }
    }

    fun localBusinessTerminals(): Flowable<List<TractionPOSTerminal>> {
        return tractionDb.posTerminalDao().businessTerminals()
    }

    /**
     * Builds the page query as text: for example, limit 20 and offset 40 give LIMIT 20 OFFSET 40,
     * which returns the 41st to 60th terminals ordered by createdAt, newest first.
     */
    fun pagedLocalBusinessTerminals(limit: Int, offset: Int): Flowable<List<TractionPOSTerminal>> {
        val limitOffset = " LIMIT $limit OFFSET $offset"
        val terminalsQuery = ("SELECT * FROM TractionPOSTerminal ORDER BY createdAt DESC"
                + limitOffset)
        return tractionDb.posTerminalDao().pagedPOSTerminal(SimpleSQLiteQuery(terminalsQuery))
    }

    /**
     * Skips the DAO call when the input list is null; an empty list still reaches
     * createOrUpdateTerminal as an empty list.
     */
    private fun savePOSTerminals(terminals: List<ResponseData.Hardwares.POSTerminal>?) {
        tractionPOSTerminalFromResponse(terminals)?.let {
            tractionDb.posTerminalDao().createOrUpdateTerminal(it)
        }
    }

    /**
     * Maps API objects to Room entities one field at a time and nests the assignment into a
     * TPOSTerminalAssignment, with bank_logo becoming bankLogoUrl; a null input list gives null
     * rather than an empty list.
     */
    fun tractionPOSTerminalFromResponse(terminals: List<ResponseData.Hardwares.POSTerminal>?) =
        terminals?.map {
            TractionPOSTerminal(
                _id = it._id,
                createdAt = it.created_at,
                updatedAt = it.updated_at,
                serialNo = it.serial_no,
                terminalProviderName = it.terminal_provider_name,
                terminalProviderId = it.terminal_provider_id,
                isAssigned = it.is_assigned,
                terminalType = it.terminal_type,
                macAddress = it.mac_address,
                assignment = TPOSTerminalAssignment(
                    businessId = it.assignment.business_id,
                    dateAssigned = it.assignment.date_assigned,
                    storeId = it.assignment.store_id,
                    storeName = it.assignment.store_name,
                    terminalId = it.assignment.terminal_id,
                    terminalName = it.assignment.terminal_name,
                    serialNo = it.assignment.serial_no,
                    bankLogoUrl = it.assignment.bank_logo
                )
            )
        }?.toMutableList()

}
