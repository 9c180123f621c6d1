/*
 * Shows an invoice preview as two tabs, Mobile and Desktop, after asking for storage and camera
 * permissions. EasyPermissions gets the request from onViewCreated and the system result from
 * onRequestPermissionsResult. It then calls back onPermissionsGranted, which builds the tabs, or
 * onPermissionsDenied, which leaves the screen. The tabs need a CONSTANT_ID string in the fragment
 * arguments.
 */
package co.renmeto.traction.main.pages.invoices

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.sharedScreens.PagesFragment
import pub.devrel.easypermissions.EasyPermissions

class InvoicePreviewMain : PagesFragment(), EasyPermissions.PermissionCallbacks {
    /**
     * Leaves the screen when a requested permission is denied, even if some of the others were
     * granted.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        activity?.onBackPressed()
    }

    /**
     * The only path to ui(), so no tabs or back button exist until this callback runs.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        ui()
    }

    /**
     * Request code 1, passed to the callbacks, which do not check it.
     */
    val RC_STORAGE = 0b1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_invoice_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.preview_invoice)

        view.findViewById<View>(R.id.ivTransaction_calender).hide()

        //check the storage permission here
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.rationale_storage),
            RC_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

    }

    /**
     * Forwarding to EasyPermissions is what triggers the granted and denied callbacks above.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun ui() {
        // With no arguments or no id, nothing happens: no tabs are added and the back button stays
        // unwired. Each preview gets its tab index, 0 or 1, and the same id.
        arguments?.let { d ->
            d.getString(Constants.CONSTANT_ID)?.let { id ->
                val list = arrayListOf(
                    TabNameFragment("Mobile", MobileInvoicePreview.newInstance(0, id)),
                    TabNameFragment("Desktop", DesktopInvoicePreview.newInstance(1, id))
                )

                addTabToView(list)

                view!!.findViewById<ImageView>(R.id.action_back).setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
    }
}
