// Stand-in for the Bluetooth printer SDK's service (com.zj.btsdk.BluetoothService): pairing and
// discovery hand on to the phone's own BluetoothAdapter (none or no permission: nothing paired).
package com.zj.btsdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.Set;

@SuppressLint("MissingPermission")
public class BluetoothService {
    private final BluetoothAdapter adapter;

    public BluetoothService(Context context, Handler handler) {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public Set<BluetoothDevice> getPairedDev() {
        try {
            return adapter == null ? Collections.emptySet() : adapter.getBondedDevices();
        } catch (SecurityException e) {
            return Collections.emptySet();
        }
    }

    public boolean isDiscovering() {
        try {
            return adapter != null && adapter.isDiscovering();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean startDiscovery() {
        try {
            return adapter != null && adapter.startDiscovery();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean cancelDiscovery() {
        try {
            return adapter != null && adapter.cancelDiscovery();
        } catch (SecurityException e) {
            return false;
        }
    }
}
