package co.renmeto.traction.main.pages.sales

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.renmeto.traction.utils.printing.PrinterUtil

@Suppress("DEPRECATION")
internal class BluetoothStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent?.action) {
            // A missing extra yields ERROR. Only STATE_TURNING_OFF closes the printer socket, and every
            // other state leaves it untouched.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
            if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                PrinterUtil.disconnectSocket()
            }
        }
    }
}
