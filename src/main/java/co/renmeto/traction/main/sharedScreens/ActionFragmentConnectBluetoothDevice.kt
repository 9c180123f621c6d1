/*
 * Connects a Bluetooth device of the given type through the printer utility and reports the
 * callback's response to the user.
 */
package co.renmeto.traction.main.sharedScreens

import co.renmeto.traction.exts.message
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.utils.printing.PrinterUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun ActionFragment.connectBluetoothDevice(
    deviceAddress: String,
    deviceType: BluetoothDeviceType
) = coroutineScope {

    PrinterUtil.connectDevice(deviceAddress, deviceType) { response ->

        launch(Dispatchers.Main) {
            Timber.e("connectBluetoothDevice method $response")
            context?.message(response)
            dismissProgress()
        }
    }
}
