/*
 * Drives the Bluetooth printer settings screen. bluetoothPrintersUI publishes the factory-built
 * card list through uiFields. The other methods change those card fields in place through the
 * screen's UIFactoryAdapter. showCardRefreshState marks the available-devices card as scanning.
 * addNewBluetoothDevices then fills that card with discovered devices, clears the scanning flag
 * and posts a stop-discovery event. updateDeviceConnectionStatus finds a device field by key
 * inside the cards' nested items, sets its connection flag and redraws both the inner list and the
 * outer card row.
 */
package co.renmeto.traction.main.pages.settings.vm

import android.bluetooth.BluetoothDevice

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.NewBlueToothCardField
import co.renmeto.traction.factory.models.uiFields.PrintingDeviceField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.pageFactory.HardwareSettingsFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class PrinterVM  : ViewModel(){

    private val compositeDisposable = CompositeDisposable()
    val uiFields = MediatorLiveData<List<UIField>>()
    /**
     * One-shot event that observers receive once per post. addNewBluetoothDevices posts true after
     * filling the available-devices card.
     */
    val shouldStopDiscovery = SingleLiveDataEvent<Boolean>()

    fun bluetoothPrintersUI(
        pairedDevices: Set<BluetoothDevice>?,
        isBluetoothEnabled: Boolean,
        isPrintingDevice: Boolean
    ) {
        // postValue lets this run off the main thread, and the list reaches observers on the main
        // thread.
        uiFields.postValue(
            HardwareSettingsFactory.buildBluetoothDevices(pairedDevices, isBluetoothEnabled, isPrintingDevice))
    }

    fun addNewBluetoothDevices(
        factoryAdapter: UIFactoryAdapter, newDevices: Set<BluetoothDevice>, isPrintingDevice: Boolean
    ) {
        val availableDevices = factoryAdapter.fieldWithKey("AvailableBLEDeviceKey") as? NewBlueToothCardField
        val index = factoryAdapter.fieldIndexWithKey("AvailableBLEDeviceKey")
        if(availableDevices != null) {
            // Replaces the card's items rather than appending, so each call shows only the latest
            // discovered set.
            val items = HardwareSettingsFactory.buildDevicesFields(newDevices.toMutableList(), true, isPrintingDevice)
            availableDevices.isScanning = false
            availableDevices.items = items
            availableDevices.adapter?.notifyDataSetChanged()
        }

        // The outer row is redrawn after the inner list so the card picks up the cleared scanning
        // flag.
        factoryAdapter.notifyItemChanged(index)

        updateStopDiscovery(true)
    }

    fun updateStopDiscovery(isStopDiscover: Boolean) {
        shouldStopDiscovery.postValue(isStopDiscover)
    }

    fun updateDeviceConnectionStatus(
        factoryAdapter: UIFactoryAdapter,
        uiFieldKey: String,
        isConnected: Boolean
    ) {
        Timber.e("updateDeviceConnectionStatus Method isConnected    >>>>>>>>  $isConnected")
        // Every top-level field is expected to be either a recycler card or a new-device card
        val field =  factoryAdapter.items().flatMap {
            // Only the first field with a matching key is used. If none matches, field is null and
            // nothing is updated.
            if (it is RecyclerCardField) it.items else (it as NewBlueToothCardField).items
        }.firstOrNull {it.key == uiFieldKey}
        if(field is PrintingDeviceField) {
            // The device's isNewDevice flag picks which parent card, and so which inner adapter,
            // holds it.
            val fieldNames = if(field.isNewDevice) "AvailableBLEDeviceKey" else "RecentlyPairedPrintersKey"
            val parentField = factoryAdapter.fieldWithKey(fieldNames)

            if(field.isNewDevice) {
                val adapter = (parentField as? NewBlueToothCardField)?.adapter
                adapter?.let {
                    val index = it.fieldIndexWithKey(uiFieldKey)
                    field.isConnected = isConnected
                    it.notifyItemChanged(index)
                }
            } else {
                val adapter = (parentField as? RecyclerCardField)?.adapter
                adapter?.let {
                    val fieldIndex = it.fieldIndexWithKey(uiFieldKey)
                    field.isNewDevice = false
                    field.isConnected = isConnected
                    it.notifyItemChanged(fieldIndex)
                }

            }
            // The parent card row is refreshed after the inner row in both branches.
            factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndexWithKey(fieldNames))

        }
    }

    fun showCardRefreshState(factoryAdapter: UIFactoryAdapter) {
        val availableDevices = factoryAdapter.fieldWithKey("AvailableBLEDeviceKey") as? NewBlueToothCardField
        val index = factoryAdapter.fieldIndexWithKey("AvailableBLEDeviceKey")
        if (availableDevices != null) {
            // The flag stays set until addNewBluetoothDevices clears it.
            availableDevices.isScanning = true
        }
        factoryAdapter.notifyItemChanged(index)
    }

    override fun onCleared() {
        // Disposes any subscriptions still held when the ViewModel is destroyed.
        compositeDisposable.clear()
        super.onCleared()
    }

}
