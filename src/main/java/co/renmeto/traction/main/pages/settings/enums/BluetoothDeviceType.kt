/*
 * Lists Bluetooth device kinds, each holding a string resource id for display.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

enum class BluetoothDeviceType(val simpleName: Int) {
    PRINTER(R.string.printer),
    MPOS(R.string.mpos),
}
