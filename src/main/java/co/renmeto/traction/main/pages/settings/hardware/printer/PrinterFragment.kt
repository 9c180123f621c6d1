/*
 * Shows a picker of paired and nearby Bluetooth devices, either printers or mPOS terminals, and
 * lets the user connect or disconnect them. The page first asks for location permission in
 * onViewCreated, and only when EasyPermissions reports the grant does initUI set up the views, the
 * broadcast receiver, the BluetoothService and the PrinterVM observers. Paired devices go to the
 * view model straight away. Unpaired devices found during discovery collect in newDevices and
 * reach the view model when discovery finishes, unless the view model's stop flag is set.
 * onDestroyView undoes the observers, the discovery and the receiver registration.
 */
package co.renmeto.traction.main.pages.settings.hardware.printer

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelProviders

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showInfoAlertNoTitle
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.NewBlueToothCardField
import co.renmeto.traction.factory.models.uiFields.PrintingDeviceField
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.pages.settings.vm.PrinterVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton
import com.zj.btsdk.BluetoothService

import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

/**
 * Implements PermissionCallbacks so that EasyPermissions, fed from onRequestPermissionsResult, can
 * route the location request's outcome to the two callbacks below.
 */
open class PrinterFragment : PagesFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Stays null when the device has no Bluetooth, so every view-model call uses a safe call.
     */
    private var printerVm: PrinterVM? = null
    /**
     * Created in initUI and set to null in onDestroyView; startBluetoothSearch returns early while
     * it is null.
     */
    private var service: BluetoothService? = null
    /**
     * A set, so a device reported by more than one ACTION_FOUND broadcast is held once, since
     * BluetoothDevice equality compares addresses.
     */
    private val newDevices: MutableSet<BluetoothDevice> = mutableSetOf()
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Mirrors the view model's shouldStopDiscovery; while true, a finished discovery neither
     * publishes newDevices nor cancels discovery.
     */
    private var stopDeviceDiscovery = false
    /**
     * Read from the "is_a_mpos" intent extra; it picks the device type, title and icon, and its
     * inverse is passed to the view model as the printer flag.
     */
    private var isMPOSDevices = false
    private var bleDeviceType = BluetoothDeviceType.PRINTER

    val RC_LOCATION = 22
    /**
     * Set when the user is sent to location settings, so that onResume retries the search when
     * they come back.
     */
    private var isRequestLocation = false

    /**
     * Runs after the request made in onViewCreated, so nothing Bluetooth-related is built until
     * location permission is granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        initUI()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        activity?.onBackPressed()
    }

    private fun initUI() {
        // A missing extra falls back to false, meaning printer mode.
        isMPOSDevices = activity?.intent?.getBooleanExtra("is_a_mpos", false) ?: false
        bleDeviceType =
            if (isMPOSDevices) BluetoothDeviceType.MPOS else BluetoothDeviceType.PRINTER

        // callingActivity is non-null only when the hosting activity was started for a result,
        // which is the case where a connected device is returned to the caller.
        setFragmentToolbarTitle(
            if (activity?.callingActivity != null) {
                if (isMPOSDevices) R.string.connect_mpos_device else R.string.connect_to_printer
            } else
                R.string.printers
        )

        // These three need the inflated view and isMPOSDevices, so they run after the mode is read
        // and before the service is created.
        updateView()
        setupBluetoothReceiver()

        navListeners()

        //initialize bluetooth service
        service = BluetoothService(context, null)

        if (deviceHasBLE()) {
            val vm = ViewModelProviders.of(this, SettingsVMFactory).get(PrinterVM::class.java)
            // Both observers are tied to this fragment and are removed explicitly in
            // onDestroyView.
            observe(this, vm.uiFields) {
                update(it)
            }
            observe(this, vm.shouldStopDiscovery) {
                discoveryObs(it)
            }
            printerVm = vm

            // Paired devices are listed first; discovery then adds unpaired ones when it finishes.
            buildPrinterFragmentUI()
            startBluetoothSearch()
        } else {
            //bluetooth is not available, go back to the previous page
            activity?.onBackPressed()
            // Runs after onBackPressed, so it relies on the context still being attached at this
            // point.
            context?.let { message(it, getString(R.string.device_not_bluetooth_enabled)) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.page_recycler_toolbar_button_padding_empty_state,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Discovery results need location permission, so both location permissions are requested
        // before any Bluetooth setup.
        EasyPermissions.requestPermissions(
            this, getString(R.string.rationale_location), RC_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * compile paired devices
     */
    private fun buildPrinterFragmentUI() {
        // Passes the paired devices (null if the service is missing), whether the adapter is on,
        // and true for printers or false for mPOS.
        printerVm?.bluetoothPrintersUI(
            service?.pairedDev,
            isBluetoothEnabled(),
            !isMPOSDevices
        )
    }

    override fun onResume() {
        super.onResume()
        // Only retries after the user was sent to location settings; otherwise initUI has already
        // started the search.
        if (isRequestLocation) {
            startBluetoothSearch()
        }
    }

    fun discoveryObs(isStopDiscovery: Boolean?) {
        // A null emission is ignored and the previous flag stays.
        isStopDiscovery?.let {
            stopDeviceDiscovery = it
        }
    }

    private fun startBluetoothSearch() {
        val service = service ?: return
        val isBluetoothSearch = service.isDiscovering
        // Does nothing if discovery is already running or the adapter is off; the STATE_ON branch
        // of the receiver calls this again once Bluetooth is turned on.
        if (!isBluetoothSearch && isBluetoothEnabled()) {
            // From Android 10, discovery finds nothing while system location is off, so the user
            // is prompted to enable it instead of starting discovery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val locationManager =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                    requireContext().showInfoAlertNoTitle(
                        getString(R.string.device_location_is_required_to_discover),
                        {
                            // The flag is set before leaving so that onResume repeats this check
                            // on return.
                            isRequestLocation = true
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        },
                        getString(R.string.enable_location), null,
                        getString(R.string.cancel))
                } else {
                    // Cleared so that later resumes do not restart discovery on their own.
                    isRequestLocation = false
                    service.startDiscovery()
                }
            } else service.startDiscovery()
        }
    }

    /**
     * cancel device discovery
     */
    private fun endBluetoothDiscovery() {
        service?.cancelDiscovery()
    }

    /**
     * setup bluetooth receiver
     */
    protected open fun setupBluetoothReceiver() {
        // Create a BroadcastReceiver for the bluetooth events
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A null action becomes an empty string that matches no branch.
                val action: String = intent.action ?: ""

                when (action) {
                    BluetoothDevice.ACTION_FOUND -> {
                        // Discovery has found a device. Get the BluetoothDevice
                        // object and its info from the Intent.
                        val device = intent.getParcelableExtra<BluetoothDevice>(
                            BluetoothDevice.EXTRA_DEVICE
                        ) ?: return
                        // Only unpaired devices are collected; paired ones already come from
                        // buildPrinterFragmentUI.
                        if (device.bondState != BluetoothDevice.BOND_BONDED) {
                            newDevices.add(device)
                        }
                    }
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // If the extra is missing, ERROR is used, which is not STATE_OFF, so the
                        // enable button is hidden; STATE_TURNING_OFF hides it too, and only
                        // STATE_OFF shows it.
                        val blueState = intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR
                        )
                        toggleEnableBluetooth(blueState == BluetoothAdapter.STATE_OFF)
                        when (blueState) {
                            // When Bluetooth comes on, the paired list is rebuilt and discovery
                            // restarts.
                            BluetoothAdapter.STATE_ON -> {
                                buildPrinterFragmentUI()
                                startBluetoothSearch()
                            }
                        }
                    }
                    BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                        // When the view model has asked to stop, the finished discovery is ignored
                        // and the collected devices are held back.
                        if (!stopDeviceDiscovery) {
                            printerVm?.addNewBluetoothDevices(
                                getFactoryItemsAdapter(),
                                newDevices,
                                !isMPOSDevices
                            )
                            endBluetoothDiscovery()
                        }
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        val device: BluetoothDevice =
                            intent.getParcelableExtra<BluetoothDevice?>(
                                BluetoothDevice.EXTRA_DEVICE
                            ) ?: return
                        printerVm
                            ?.updateDeviceConnectionStatus(
                                getFactoryItemsAdapter(),
                                device.address,
                                false
                            )

                        dismissProgress()
                    }
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {
                        val device: BluetoothDevice =
                            intent.getParcelableExtra<BluetoothDevice?>(
                                BluetoothDevice.EXTRA_DEVICE
                            ) ?: return

                        var callFromActivity = false
                        // When started for a result, the connected device is returned as the
                        // "data" extra and the activity finishes instead of the list being
                        // updated.
                        if (activity?.callingActivity != null) {
                            Timber.e("Called from Activity  sending the device details back")
                            // BluetoothDevice is Parcelable, so it can travel in the result
                            // intent.
                            val result: Intent = Intent().putExtra("data", device)
                            activity?.setResult(Activity.RESULT_OK, result)
                            activity?.let {
                                it.finish()
                                callFromActivity = true
                            }
                        }

                        //if call was not from an activity
                        if (!callFromActivity) {
                            Timber.e("not called from Activity hence Updating the device")
                            printerVm
                                ?.updateDeviceConnectionStatus(
                                    getFactoryItemsAdapter(),
                                    device.address,
                                    true
                                )
                        }
                    }
                }
            }
        }
        // Register the BroadcastReceiver
        //Callback when a Bluetooth device is paired or connected change
        val filter = IntentFilter()
        // These five actions match the branches in onReceive; no other broadcast reaches it.
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

        // Registered on the context and unregistered in onDestroyView.
        context?.registerReceiver(mReceiver, filter)
    }

    /**
     * update view
     */
    private fun updateView() {
        // btnEnableBluetooth is a container whose inner btn_action_field is the actual button; the
        // non-null assertions require the view to be inflated already.
        view
            ?.findViewById<View>(R.id.btnEnableBluetooth)!!
            .findViewById<MaterialButton>(R.id.btn_action_field)!!
            .text = getString(R.string.enable_bluetooth)

        val icon = if (isMPOSDevices)
            R.drawable.ic_mpos_terminal_148dp
        else
            R.drawable.ic_printer_circular_148dp

        view?.findViewById<AppCompatImageView>(R.id.ivEmptyState)!!
            .setImageDrawable(
                ContextCompat.getDrawable(requireContext(), icon)
            )
        view?.findViewById<TextView>(R.id.tvEmptyState)!!
            .text = getString(R.string.please_ensure_bluetooth_is_turned_on)

        // The enable button is shown only while Bluetooth is off.
        toggleEnableBluetooth(!isBluetoothEnabled())
    }

    /**
     * toggle bluetooth settings button
     * @param state if true show it if false hide
     */
    private fun toggleEnableBluetooth(state: Boolean) {
        val btnEnableBluetooth: View? =
            view?.findViewById(R.id.btnEnableBluetooth)
        if (state) {
            btnEnableBluetooth!!.show()
        } else {
            btnEnableBluetooth!!.hide()
        }

    }

    /**
     * button listener
     */
    private fun navListeners() {
        view?.findViewById<View>(R.id.btnEnableBluetooth)!!
            .findViewById<MaterialButton>(R.id.btn_action_field)!!
            .setOnClickListener { enableBluetooth() }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is PrintingDeviceField -> {
                        Timber.e("PrintingDeviceField param is suppose to be true params =  $params")
                        // A true value leads to a disconnect; false first cancels discovery, which
                        // would otherwise slow a connection, then connects to the field's key with
                        // the current device type.
                        if (params as Boolean) {
                            disconnectBluetoothDevice()
                        } else {
                            Timber.e("PrintingDeviceField suppose to be false params =  $params")
                            endBluetoothDiscovery()
                            connectBluetoothDevice(uiField.key, bleDeviceType)
                        }
                    }
                    is NewBlueToothCardField -> {
                        // params carries a view id; only the refresh chip is handled, and it
                        // restarts the search, shows the refresh state and clears the stop flag so
                        // the next finished discovery is published.
                        when (params as Int) {
                            R.id.chRefresh -> {
                                startBluetoothSearch()
                                printerVm?.showCardRefreshState(getFactoryItemsAdapter())
                                printerVm?.updateStopDiscovery(false)

                            }
                        }
                    }
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        printerVm?.uiFields?.removeObservers(this)
        printerVm?.shouldStopDiscovery?.removeObservers(this)

        // The service is dropped afterwards, so a later startBluetoothSearch returns early.
        if (deviceHasBLE())
            service?.cancelDiscovery()
        service = null

        // Unregistering throws if the receiver was never registered, for example when permission
        // was denied before initUI ran; the exception is swallowed.
        try {
            context?.unregisterReceiver(mReceiver)
        } catch (e: Exception) {
        }
    }
}
