/*
 * Shows the terminal and printer settings list and a button that refreshes terminal keys in a way
 * that depends on the device. HardwareVM loads the list into uiFields, which feeds update. Key
 * operations report back through hardwareOps to opsHandler. Accelerex devices hand off to an
 * external settings activity, and its result returns through onActivityResult. The view-bound
 * setup in onViewCreated relies on the layout inflated in onCreateView already being attached.
 */
package co.renmeto.traction.main.pages.settings.hardware

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KeyExchanged
import co.renmeto.domain.states.MPOSConfigFailed
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showSuccessAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SettingsField
import co.renmeto.traction.main.pages.settings.vm.HardwareVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.aisino.AisinoHelper
import com.google.android.material.button.MaterialButton
import com.mf.mpos.pub.Controler
import com.garnedor.netpossdk.NetPosSdk

class HardwareSettings : PagesFragment() {
    /**
     * Stays null until onViewCreated, so the click and operation handlers reach it through safe
     * calls.
     */
    private var hardwareVM: HardwareVM? = null
    /**
     * Request code for the Accelerex settings activity; onActivityResult checks for this value
     * before reporting success.
     */
    private val ACCELEREX_SETTINGS: Int = 3001
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This layout must contain factory_recycler and btn_action_field, because later steps look
        // both up with non-null assertions.
        return inflater.inflate(R.layout.page_recycler_toolbar_button_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityToolbarTitle(R.string.pos_terminals)
        setFragmentToolbarTitle(R.string.pos_terminals)

        hideIncludedToolbar()

        // view is non-null here because onViewCreated runs after onCreateView has returned the
        // inflated layout.
        this.view!!.findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        )

        updateView()

        navListeners()
        // Because the ViewModel is scoped to this fragment through ViewModelProviders, it is
        // reused across configuration changes rather than rebuilt.
        hardwareVM = ViewModelProviders.of(this, SettingsVMFactory).get(HardwareVM::class.java)
        // Starts loading the settings list, and the rows arrive through uiFields, which is
        // observed on the next line.
        hardwareVM?.hardwareSettings()
        observe(hardwareVM!!.uiFields, ::update)
        observe(hardwareVM!!.hardwareOps, ::opsHandler)
    }

    private fun updateView() {
        // The label is set before the visibility check, so the button already has its text
        // whenever it is shown.
        view!!.findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.refresh_keys)

        if (isCitiServePOSDevice()) {
            view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.hide()
        } else {
            view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.show()
        }
    }

    private fun navListeners() {
        view!!.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            refreshPOSTerminalKey()
        }

        // Clicks are routed by the string key of a SettingsField. Any other key shows a
        // coming-soon message, and other field types do nothing.
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is SettingsField -> {
                        when (uiField.key) {
                            "NewTerminalKey" -> navigateTo(R.id.action_mainFragment_to_nav_request_terminal)
                            "PrintersKey" -> navigateTo(R.id.nav_printer_settings)
                            "POSTerminalKey" -> navigateTo(R.id.action_mainFragment_to_posTerminalSettings)
                            else -> {
                                context?.let { it.message(getString(R.string.coming_soon)) }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun refreshPOSTerminalKey() {
        // Only the first matching branch runs, so the order decides the path, e.g. an Accelerex
        // device with an mPOS connected still opens the Accelerex settings.
        when {
            isAccelerexPOSDevice() -> {
                val intent = Intent("com.globalaccelerex.settings")
                // The outcome is reported in onActivityResult, not through hardwareOps, so no
                // progress indicator is shown for this path.
                startActivityForResult(intent, ACCELEREX_SETTINGS)
            }
            NetPOSHelper.isNetplusPOSDevice() -> {
                // The progress indicator stays up until hardwareOps emits and opsHandler dismisses
                // it.
                showProgress()
                hardwareVM?.refreshPOSDeviceKeys(NetPosSdk.getDeviceSerial())
            }
            AisinoHelper.isAisinoPOSDevice() -> {
                showProgress()
                hardwareVM?.refreshPOSDeviceKeys(AisinoHelper.getDeviceSerialNo())
            }
            isCitiServePOSDevice() -> {
                context?.let { it.message(getString(R.string.operation_not_supported_by_device)) }
            }
            (Controler.posConnected() && AppPref.getTerminalID().isNotEmpty()) -> {
                showProgress()
                hardwareVM?.configureMPOS(AppPref.getTerminalID(), AppPref.getTerminalSerial())
            }
            else -> {
                requireContext().showErrorAlert("No mpos device is connected! Connect mpos device to continue")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that comes back with null data shows nothing, even when the code is RESULT_OK.
        data?.let {
            if (requestCode == ACCELEREX_SETTINGS && resultCode == Activity.RESULT_OK) {
                context?.let { it1 -> it1.message("Key download successful") }
            }
        }
    }

    /**
     * Dismisses progress on every emission, null included, and then picks an alert by state type.
     * Any other state is read as a DataResponseError and only alerts when its cause has a message.
     */
    fun opsHandler(dataStates: DataStates?) {
        dismissProgress()
        dataStates?.let {
            if (dataStates is FailedOperation) {
                context?.let { it.showErrorAlert(dataStates.message) }
            } else if (dataStates is KeyExchanged) {
                context?.let { it.showSuccessAlert(getString(R.string.key_exchange_successful)) }
            } else if (dataStates is MPOSConfigFailed) {
                context?.let { it.showErrorAlert(dataStates.message) }
            } else {
                (dataStates as DataResponseError).cause?.message?.also { context?.let { it1 -> it1.showErrorAlert(it) } }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the uiFields observers tied to this fragment once its view is gone.
        hardwareVM?.uiFields?.removeObservers(this)
    }
}
