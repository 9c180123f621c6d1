/*
 * Lists the business's terminals and runs the Bluetooth setup of a mobile POS terminal.
 * TerminalListVM supplies rows through uiFields and reports results through hardwareOps, both
 * observed from onViewCreated. Tapping a disconnected MPOS row starts a key exchange. When
 * MPOSKeyDownloaded arrives, the keys and MAC address are kept and a connection is requested, and
 * the Bluetooth receiver loads the keys once that device reports ACL_CONNECTED. A successful
 * configuration either returns the device to a calling activity or marks the row connected.
 */
package co.renmeto.traction.main.pages.settings.hardware.terminal

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.MPOSConfigFailed
import co.renmeto.domain.states.MPOSConfigSuccessful
import co.renmeto.domain.states.MPOSKeyDownloaded
import co.renmeto.domain.states.POSTerminalUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.factory.models.uiFields.MPOSRowField
import co.renmeto.traction.main.pages.settings.enums.TerminalTypeEnum
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.TerminalListVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.etop.models.PosKeys

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class TerminalListFragment : PagesFragment() {

    private var mPosVM: TerminalListVM? = null
    /**
     * Set when an MPOS row is tapped for key exchange; while it is null, MPOSKeyDownloaded is
     * ignored, so keys are applied only to a terminal chosen on this screen.
     */
    private var selectedMPOS: TractionPOSTerminal? = null
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Keys from the last download; the receiver loads keys only while this is non-null and the
     * connecting device matches posKeysAddress.
     */
    var posKeys: PosKeys? =null
    /**
     * MAC address the downloaded keys belong to, compared case-insensitively with the address of
     * each connecting device.
     */
    private var posKeysAddress: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.page_recycler_toolbar_fab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.business_terminals)
        navListeners()

        // The terminal list is requested on every view creation, before the two observers are
        // attached.
        mPosVM =
            ViewModelProviders.of(this, SettingsVMFactory)[TerminalListVM::class.java].apply {
                posTerminalList()
                observe(uiFields) {
                    update(it)
                }
                observe(hardwareOps) {
                    opsHandler(it)
                }
            }
        // Each new view registers a fresh receiver, paired with the unregister in onDestroyView.
        setupBluetoothConnectionReceiver()
    }


    private fun navListeners() {
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).setOnClickListener {
            // Adding a terminal needs a settlement account; without one, only a warning is shown
            // and no navigation happens.
            if (AppPref.isAccountSet()) {
                navigateTo(R.id.action_terminalList_to_selectTerminalFragment)
            } else {
                showAddSettlementAccountWarning()
            }
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is EmployeeInfoField -> {
                        val employee = uiField.dataSource as TractionPOSTerminal
                        // These rows open the create screen with the type fixed to LINUX and the
                        // tapped terminal passed under "data".
                        navigateWithArgsTo(
                            R.id.action_terminalList_to_terminalCreateFragment,
                            Bundle().apply {
                                putSerializable(
                                    "terminal_type",
                                    TerminalTypeEnum.LINUX
                                )
                                putSerializable("data", employee)
                            })
                    }

                    is MPOSRowField -> {
                        // params carries the row's toggle as a Boolean: true disconnects the
                        // device, false starts a key exchange whose result arrives later as
                        // MPOSKeyDownloaded in opsHandler.
                        val connectionToogle = params as Boolean
                        if (connectionToogle) {
                            disconnectMPOSDevice()
                        } else {
                            val uiItem = uiField.dataSource as TractionPOSTerminal
                            this@TerminalListFragment.selectedMPOS = uiItem
                            // This progress is dismissed when the next hardwareOps state arrives
                            // or a disconnect broadcast is received.
                            showProgress()
                            mPosVM?.doKeyExchange(this@TerminalListFragment.selectedMPOS, uiField.key)
                        }

                    }
                }

            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // Opens or closes the action menu of the row with this key inside the shared
                // adapter.
                mPosVM?.openCloseActionMenu(factoryItemsAdapter, uiFieldKey, checked)
            }

        })

    }

    private fun setupBluetoothConnectionReceiver() {
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // Connections are acted on only for the terminal whose keys were downloaded;
                // disconnections are handled for any Bluetooth device.
                if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null && posKeys != null && device.address.equals(posKeysAddress, ignoreCase = true)) {
                        Timber.e(
                            "setupBluetoothConnectionReceiver method " +
                                    "BluetoothDevice.ACTION_ACL_CONNECTED " +
                                    " device connected ${Gson().toJson(device)}"
                        )
                        // Keys are loaded one second after the connection event, in a coroutine on
                        // the fragment's lifecycleScope, so the load is dropped if the fragment is
                        // destroyed before then.
                        lifecycleScope.launch {
                            delay(1000)
                            mPosVM?.loadKeyIntoDevice(posKeys, device)
                        }
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        Timber.e(
                            "setupBluetoothConnectionReceiver method " +
                                    " BluetoothDevice.ACTION_ACL_DISCONNECTED " +
                                    "device disconnected ${Gson().toJson(device)}"
                        )
                        // Any disconnect marks the row with that address as disconnected and
                        // clears any pending progress, including progress left over from a key
                        // exchange.
                        mPosVM?.updateDeviceConnectionStatus(factoryItemsAdapter, device.address, false)
                        dismissProgress()
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // If the fragment has no context, the receiver is built but never registered; the later
        // unregister then throws, and that exception is swallowed.
        context?.registerReceiver(mReceiver, filter)
    }

    private fun opsHandler(dataStates: DataStates?) {
        // A null state is ignored; every other state first dismisses progress and is then routed
        // by type.
        dataStates?.let {
            dismissProgress()
            when (it) {
                is FailedOperation -> {
                    context?.message(it.message)
                }
                is MPOSKeyDownloaded -> {
                    // Pin and master keys are trimmed, while the session key is kept exactly as
                    // received.
                    selectedMPOS?.let { sm ->
                        val pinKey: String = it.pinKey.trim()
                        val mKey: String = it.masterKey.trim()
                        val sKey: String = it.sessionKey
                        posKeys = PosKeys(mKey, pinKey, sKey)
                        posKeysAddress = it.macAddress
                        // After this call, key loading continues in the receiver once the
                        // ACL_CONNECTED broadcast for this address arrives.
                        connectMPOSDevice(it.macAddress, sm)
                    }
                }
                is MPOSConfigSuccessful -> {
                    // When the hosting activity was started for a result, the configured device is
                    // returned under "data" and the activity closes. Otherwise the row for that
                    // address is marked connected and the list stays open. Inside this let, it
                    // still refers to the MPOSConfigSuccessful state.
                    activity?.callingActivity?.let {_ ->
                            activity?.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra(
                                    "data",
                                    it.device
                                )
                            )
                        activity?.finish()
                    }?:run {
                        Timber.e("opsHandler method Bluetooth device $it"  )
                        Timber.e("opsHandler method Address ${it.device.address}")
                        mPosVM?.updateDeviceConnectionStatus(  factoryItemsAdapter,it.device.address, true)
                        dismissProgress()
                    }
                }
                is MPOSConfigFailed -> {
                    // A failed configuration drops the device connection before the error is
                    // shown.
                    disconnectMPOSDevice()
                    context?.showErrorAlert(it.message)
                }
                is POSTerminalUpdated -> {
                    Timber.e("Terminal list updated")
                }
                else -> {
                    (it as DataResponseError).cause?.message?.let { msg ->
                        context?.message(msg)
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Both streams observed in onViewCreated lose their observers here, together with the
        // Bluetooth receiver.
        mPosVM?.uiFields?.removeObservers(this)
        mPosVM?.hardwareOps?.removeObservers(this)
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when
            // context was null at registration time.
            context?.unregisterReceiver(mReceiver)
        } catch (ex: Exception) {
            //already unregistered
        }
    }
}
