/*
 * Runs a terminal's key and parameter exchange with the TMS API. It also reads the local business
 * record from Room. downloadAllKeys requests the master, session and PIN keys in turn, then turns
 * them into payment keys through TMSKeyUtil; pushEncryptedKeys sends such keys back. Parameter
 * responses are reduced to TMSParams and stored in AppPref as JSON. The database and API default
 * to the application-wide instances, and the constructor lets callers pass others in.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.exts.success
import co.renmeto.data.exts.success_ok
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.TMSApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TMSKey
import co.renmeto.data.room.objects.TMSParams
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.utils.TMSKeyUtil
import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.Observable
import timber.log.Timber

class TMSRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: TMSApi = ApiClient.tmsRetrofit.create(TMSApi::class.java)
) {

    fun myBusiness(): Maybe<TractionBusiness> {
        return tractionDb.businessDao().myBusiness()
    }

    fun tmsMasterKey(terminal: NetworkRequest.TMSTerminal): Observable<ResponseData.TMSData.MasterKey> {
        return api.getMasterKey(terminal)
    }

    fun tmsSessionKey(terminal: NetworkRequest.TMSTerminal): Observable<ResponseData.TMSData.SessionKey> {
        return api.getSessionKey(terminal)
    }

    fun tmsPinKey(terminal: NetworkRequest.TMSTerminal): Observable<ResponseData.TMSData.PinKey> {
        return api.getPinKey(terminal)
    }

    /**
     * Overwrites whatever key string was cached before; the value is stored exactly as passed.
     */
    fun cacheKeys(keyString: String) {
        AppPref.tmsInfo = keyString
    }

    /**
     * tmsParameters fills this with the Gson JSON of a TMSParams.
     */
    fun cacheParams(paramString: String) {
        AppPref.tmsParamsInfo = paramString
    }


    /**
     * The flatMaps nest, so each request is only subscribed after the previous one emits. An error
     * from any request ends the chain, and the later requests are never made.
     */
    fun downloadAllKeys(terminal: NetworkRequest.TMSTerminal): Observable<NetworkRequest.TMSPaymentKeys?> {

        Timber.e("I want to download keys ")

        return tmsMasterKey(terminal)
            .flatMap { masterKeyRes ->
                Timber.e("obt MASTER == " + masterKeyRes.status)
                // This runs once for every master-key emission, so the session and PIN requests
                // repeat if the master observable emits more than once.
                tmsSessionKey(terminal)
                    .flatMap { sessionKeyRes ->
                        Timber.e("obt SESSIon == " + sessionKeyRes.status)
                        tmsPinKey(terminal)
                            .map {  pinKeyRes ->

                                Timber.e("I want to download keys ")
                                // The statuses are checked only after all three responses are in.
                                // If the master status fails, the session and PIN requests have
                                // still been made.
                                return@map if (
                                    success(masterKeyRes.status) &&
                                    success(sessionKeyRes.status) &&
                                    success(pinKeyRes.status)
                                ) {
                                    buildTMSPaymentKey(terminal.terminalID, masterKeyRes, sessionKeyRes, pinKeyRes)
                                } else  null
                            }.doOnNext { keys ->
                                keys?.let { Timber.e("obtained keys == " + it.terminalId) }
                            }
                    }
            }
    }

    /**
     * Copies the raw key and check fields from the three responses. ESK and EPK are derived
     * through TMSKeyUtil, both using the master key.
     */
    fun buildTMSKey(masterKey: ResponseData.TMSData.MasterKey, sessionKey: ResponseData.TMSData.SessionKey, pinKey: ResponseData.TMSData.PinKey): TMSKey {
        val mek = masterKey.MEK
        val mkcv = masterKey.MKCV
        val sek = sessionKey.SEK
        val skcv = sessionKey.SKCV
        val pkcv = pinKey.PKCV
        val pkek = pinKey.PKEK
        val esk = TMSKeyUtil.calculateESK(sessionKey, masterKey)
        val epk =  TMSKeyUtil.calculateEPK(pinKey, masterKey)
        return TMSKey(mek, mkcv, sek, skcv, pkek, pkcv, esk, epk )
    }

    /**
     * CMK is derived from the master key alone. Every other field combines the session or PIN key
     * with the master key, so a wrong master key affects all of them.
     */
    fun buildTMSPaymentKey(terminalId: String, masterKey: ResponseData.TMSData.MasterKey, sessionKey: ResponseData.TMSData.SessionKey, pinKey: ResponseData.TMSData.PinKey): NetworkRequest.TMSPaymentKeys {
        return NetworkRequest.TMSPaymentKeys (
            terminalId = terminalId,
            CMK = TMSKeyUtil.calculateCMK(masterKey),
            CSK = TMSKeyUtil.calculateCSK(sessionKey, masterKey),
            CPK = TMSKeyUtil.calculateCPK(pinKey, masterKey),
            ESK = TMSKeyUtil.calculateESK(sessionKey, masterKey),
            EPK = TMSKeyUtil.calculateEPK(pinKey, masterKey)
        )
    }


    fun pushEncryptedKeys(encKeys: NetworkRequest.TMSPaymentKeys): Observable<ResponseData.TMSData.TMSSaveKeyResponse> {
        return api.saveTMSKeys(encKeys)
    }

    /**
     * Keeps only the CA, CAL, CC and MT fields of the response.
     */
    fun buildTMSParams(parameterResponse: ResponseData.TMSData.ParameterResponse): TMSParams {
        return TMSParams(
            CA = parameterResponse.CA,
            CAL = parameterResponse.CAL,
            CC = parameterResponse.CC,
            MT = parameterResponse.MT
        )
    }

    fun tmsParameters(params: NetworkRequest.TMSParameter): Observable<ResponseData.TMSData.ParameterResponse> {
        // Caching happens as a side effect of each emission. Every response still reaches the
        // subscriber, whether or not its status passes.
        return api.getParameter(params)
            .doOnNext { response ->
                if (success_ok(response.status)) {
                    val params = buildTMSParams(response)
                    cacheParams(Gson().toJson(params))
                }
            }
    }

    /**
     * The endpoint URL comes from the caller, so the repository does not decide where transactions
     * go.
     */
    fun tmsTransaction(url: String, card: NetworkRequest.TMSCard): Observable<ResponseData.TMSData.TransactionResponse> {
        return api.processTransaction(url, card)
    }




}
