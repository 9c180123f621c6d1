/*
 * Shows a form for adding a new POS terminal or editing an existing one, but builds it only after
 * the camera permission is granted; if the permission is denied, the screen closes. Once
 * permission is granted, ui reads the terminal type and any existing terminal from the arguments.
 * It asks POSTerminalVM to build the form fields and observes both the fields and the operation
 * results. Field clicks can show a serial info alert, start a barcode scan, start a printer
 * connection or submit the form. Scan and printer results come back through onActivityResult and
 * are written into the form by the view model.
 */
package co.renmeto.traction.main.pages.settings.hardware.terminal

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.POSTerminalAdded
import co.renmeto.domain.states.POSTerminalUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showImageInfoAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.main.pages.settings.enums.TerminalTypeEnum
import co.renmeto.traction.main.pages.settings.vm.POSTerminalVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import pub.devrel.easypermissions.EasyPermissions

class TerminalCreateFragment : PagesFragment(), EasyPermissions.PermissionCallbacks {

    private var tractionPOSTerminal: TractionPOSTerminal? = null
    private var terminalType: TerminalTypeEnum? = null
    /**
     * Request code handed to EasyPermissions; the grant and deny callbacks below ignore the code
     * they receive.
     */
    val RC_CAMERA = 3
    private var posTerminalVM: POSTerminalVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form is built only from onPermissionsGranted, so the list stays empty until the
        // permission result arrives through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
            RC_CAMERA, Manifest.permission.CAMERA)
    }

    private fun ui() {
        navListeners()
        terminalType = arguments?.getSerializable("terminal_type") as? TerminalTypeEnum
        tractionPOSTerminal = arguments?.getSerializable("data") as? TractionPOSTerminal
        setToolbarTitle()
        // If the terminal_type argument is missing or not a TerminalTypeEnum, no view model is
        // created and no fields are produced, so the form stays empty.
        terminalType?.let { terminal ->
            val vm = ViewModelProviders.of(this, SettingsVMFactory).get(POSTerminalVM::class.java)
            // A null tractionPOSTerminal means a new device, and a non-null one means an edit;
            // setToolbarTitle picks the title by the same rule.
            vm.createNewPOSTerminal(tractionPOSTerminal, terminal)
            observe(vm.uiFields) { update(it) }
            observe(vm.hardwareOps) { outcome -> opsHandler(outcome) }
            // Kept so that clicks, activity results and onDestroyView can reach the view model; it
            // stays null until permission is granted and a terminal type is present.
            posTerminalVM = vm
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        ui()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Leaves the screen, because the form is never built without the camera permission.
        activity?.onBackPressed()
    }

    private fun setToolbarTitle() {
        when {
            tractionPOSTerminal == null -> setFragmentToolbarTitle(R.string.new_device)
            else -> setFragmentToolbarTitle(R.string.edit_device)
        }
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // For these fields, params is the id of the clicked child view. The info icon
                // shows the serial-location alert, and the scan icon starts the barcode scanner,
                // whose result returns under SCAN_BARCODE.
                if (uiField is RoundedCornerInputField) {
                    // params carries the id of the clicked view inside the field
                    (params as? Int)?.let { i ->
                        if (i == R.id.tvFormInfo) context?.let { c ->
                            showImageInfoAlert(
                                c, R.drawable.ic_pos_serial,
                                getString(R.string.you_will_find_the_serial_on_the_back)
                            )
                        }
                    }

                    when (params) {
                        R.id.ivScanSerial -> scanBarcode()
                    }
                } else if (uiField is OutlineInputField) {
                    // Any outline field click starts the printer connection, whose chosen device
                    // returns under CONNECT_PRINTER.
                    connectPrinter(true)
                } else if (uiField is MediumButtonField) {
                    // An invalid form shows the adapter's warning and skips the view model. A
                    // valid one shows progress, which every branch of opsHandler dismisses.
                    if (factoryItemsAdapter.isFormValid()) {
                        showProgress()
                        posTerminalVM?.createTerminalDevice(
                            tractionPOSTerminal, terminalType,
                            factoryItemsAdapter
                        )
                    } else context?.let { c ->
                        message(c, factoryItemsAdapter.formWarning())
                    }
                }
            }
        })
    }

    private fun opsHandler(dataStates: DataStates?) {
        dataStates?.let { states ->
            when {
                states is FailedOperation -> {
                    dismissProgress()
                    context?.let { c -> showErrorAlert(c, states.message) }
                }
                // Both a successful add and a successful update return to the previous screen.
                states is POSTerminalAdded -> {
                    dismissProgress()
                    activity?.onBackPressed()
                }
                states is POSTerminalUpdated -> {
                    dismissProgress()
                    activity?.onBackPressed()
                }
                else -> {
                    // Any other state is read as a DataResponseError, and if its cause has no
                    // message, progress closes without an alert.
                    dismissProgress()
                    (states as DataResponseError).cause?.message?.let { eMsg ->
                        context?.let { c -> showErrorAlert(c, eMsg) }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CONNECT_PRINTER) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked BluetoothDevice arrives in the "data" extra; a cancelled result or a
                // missing device leaves the form unchanged.
                val device = data?.getParcelableExtra<BluetoothDevice>("data")
                device?.let { d ->
                    posTerminalVM?.updateSelectedMPOSName(factoryItemsAdapter, d)
                }
            }
        }

        if (requestCode == SCAN_BARCODE) {
            // The scanned code arrives as the "data" string extra and is written into the serial
            // number field.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val scanResult = data.getStringExtra("data")
                scanResult?.let { code ->
                    posTerminalVM?.updateSerialNoField(factoryItemsAdapter, code)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied; without this call, ui would never run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers that were registered with this fragment as owner, so a recreated
        // view does not receive duplicate updates.
        posTerminalVM?.uiFields?.removeObservers(this)
        posTerminalVM?.hardwareOps?.removeObservers(this)
    }

}
