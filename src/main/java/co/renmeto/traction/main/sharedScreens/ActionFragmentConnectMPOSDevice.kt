/*
 * Connects to an mPOS terminal by MAC address through Controler.connectPos. On success it saves
 * the MAC address, the terminal's assigned ID and its serial to AppPref, and it does not dismiss
 * the progress here. On failure it dismisses the progress, logs the response and shows an error
 * message on the main thread.
 */
package co.renmeto.traction.main.sharedScreens

import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.traction.exts.message
import com.google.gson.Gson
import com.mf.mpos.pub.Controler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun ActionFragment.connectMPOSDevice(
    macAddress: String,
    terminal: TractionPOSTerminal
) = coroutineScope {

    val response = Controler.connectPos(macAddress)
    if (response.bConnected) {
        Timber.e("connectMPOSDevice method connection successful ${Gson().toJson(response)}")

        // The three values are saved together so the stored terminal ID and serial match the
        // connected MAC address.
        AppPref.setConnectedMPOS(macAddress)
        AppPref.setTerminalID(terminal.assignment.terminalId)
        AppPref.setTerminalSerial(terminal.serialNo)
    } else {
        dismissProgress()
        Timber.e("connectMPOSDevice method connection Unsuccessful ${Gson().toJson(response)}")
        launch(Dispatchers.Main) {
            context?.message("An error occurred, could not connect")
        }
    }
}
