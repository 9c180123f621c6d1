/*
 * TMSStates case that carries a BluetoothDevice; as a data class it compares by that device.
 */
package co.renmeto.domain.states

import android.bluetooth.BluetoothDevice

data class MPOSConfigSuccessful(val device: BluetoothDevice): TMSStates()
