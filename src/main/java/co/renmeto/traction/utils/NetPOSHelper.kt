/*
 * Wraps the NetPOS SDK and the terminal's POIGeneralAPI for device checks, serial numbers and PIN
 * key loading. Whether keys are loaded is stored in AppPref and changed only through
 * updateTerminalIsConfigured. downloadAndLoadKeys calls it after the NIBSS terminal configuration
 * succeeds or fails. On success the clear PIN key is written to the TPK slot and KeyExchanged is
 * posted on the given live event; on failure FailedOperation is posted.
 */
package co.renmeto.traction.utils

import android.content.Context
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KeyExchanged
import co.renmeto.traction.exts.standard
import com.garnedor.netpossdk.NetPosSdk
import com.garnedor.netpossdk.utils.DeviceConfig
import com.garnedor.nibssclient.models.ConfigurationParams
import com.garnedor.nibssclient.models.KeyHolder
import com.garnedor.nibssclient.service.NibssApiWrapper
import com.pos.sdk.accessory.POIGeneralAPI
import io.reactivex.disposables.Disposable

object NetPOSHelper {

    /**
     * Property initialisers and init blocks run in declaration order, so getDefault() is called
     * before NetPosSdk.init() when the object is first used.
     */
    private var netPlusGeneralAPI: POIGeneralAPI = POIGeneralAPI.getDefault()

    init {
        NetPosSdk.init()
    }

    fun getInstance(): POIGeneralAPI {
        return netPlusGeneralAPI
    }

    fun loadOneTimeParams() {
        // AppPref.shouldInitNetPOS is only read here and never reset, so the CAPKs and AIDs load
        // on every call while it is true.
        if (AppPref.shouldInitNetPOS)
            NetPosSdk.loadProvidedCapksAndAids()
    }

    // Only NetPlus terminals answer the version query; anything else throws.
    fun isNetplusPOSDevice(): Boolean {
        return try {
            netPlusGeneralAPI.getVersion(POIGeneralAPI.VERSION_TYPE_SP)
            true
        } catch (ex: java.lang.Exception) {
            false
        }
    }

    fun getSerialNo(): String {
        // Unlike isNetplusPOSDevice, this does not catch the exception, so on other hardware it
        // reaches the caller.
        return netPlusGeneralAPI.getVersion(POIGeneralAPI.VERSION_TYPE_SP)
    }

    fun getDeviceSerialNo(): String {
        return NetPosSdk.getDeviceSerial()
    }

    fun isNetPOSConfigured() = AppPref.isNetPOSKeyLoaded

    fun updateTerminalIsConfigured(isPOSConfigured: Boolean) {
        AppPref.isNetPOSKeyLoaded = isPOSConfigured
    }

    fun downloadAndLoadKeys(
        context: Context,
        opsLiveDataEvent: SingleLiveDataEvent<DataStates>,
        terminalParam: ConfigurationParams
    ): Disposable {
        return NibssApiWrapper
            .configureTerminal(context, terminalParam)
            .standard(opsLiveDataEvent)
            .subscribe { keyHolder: KeyHolder?, error: Throwable? ->
                if (keyHolder != null) {
                    NetPosSdk.writeTpkKey(DeviceConfig.TPKIndex, keyHolder.clearPinKey!!)
                    opsLiveDataEvent.postValue(KeyExchanged)
                    updateTerminalIsConfigured(true)
                }

                if (error != null) {
                    // A null error message is posted as an empty string.
                    opsLiveDataEvent.postValue(FailedOperation(error.message ?: ""))
                    updateTerminalIsConfigured(false)
                }
            }
    }
}
