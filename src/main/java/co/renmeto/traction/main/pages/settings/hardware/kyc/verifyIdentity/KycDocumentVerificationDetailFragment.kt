/*
 * Asks for storage and camera permissions, then builds a KYC document verification form from KycVM
 * once they are granted. It shows a sample image for the chosen document type and handles camera,
 * picker and date-picker results. On submit it compresses the chosen image into a multipart part
 * and sends it with the selfie argument through KycVM. The outcome then arrives through kycOps as
 * a success dialog or an error alert.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.verifyIdentity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycVerified
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showImageInfoAlertForKycDoc
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.factory.models.uiFields.KycUploadDocumentFIeld
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.main.pages.settings.enums.KycDocumentTypeEnum
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils

import java.io.File

import id.zelory.compressor.Compressor

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pub.devrel.easypermissions.EasyPermissions

class KycDocumentVerificationDetailFragment : PagesFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Set only in ui(), after permissions are granted; until then every kycVM?. call does nothing.
     */
    private var kycVM: KycVM? = null
    /**
     * Request code given to EasyPermissions; the callbacks below receive it but do not check it.
     */
    val RC_STORAGE = 1
    /**
     * Taken from the "selfieImage" argument in ui() and passed along with every submission.
     */
    var selfieImage = ""
    /**
     * Holds the delayed camera-image update so that onDestroyView can cancel it.
     */
    private var handler: Handler? = null

    /**
     * The form is built only here, so the screen stays empty until all requested permissions are
     * granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        ui()
    }

    /**
     * Any denied permission closes the screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests all three permissions in one call; the system result comes back through
        // onRequestPermissionsResult, which forwards it to EasyPermissions.
        EasyPermissions.requestPermissions(this,
            getString(R.string.rationale_storage), RC_STORAGE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
    }

    private fun ui() {
        setFragmentToolbarTitle(R.string.verify_document)
        // The cast to a non-null String throws if the "selfieImage" argument is missing.
        selfieImage = arguments?.getString("selfieImage") as String
        // documentType may be null; then no sample alert is shown, and null is still passed to
        // documentVerificationDetails.
        val documentType = arguments?.getSerializable("documentType") as KycDocumentTypeEnum?

        when (documentType?.key) {

            "nin" -> {
                context?.showImageInfoAlertForKycDoc(
                    R.drawable.ic_nin_hint,
                    R.drawable.ic_nin_hint_2,false,
                    getString(R.string.str_here_is_a_sample_of_document_to_upload))
            }

            "vin" -> {
                context?.showImageInfoAlertForKycDoc(
                    R.drawable.ic_voters_card,
                    R.drawable.ic_voters_card,false,
                    getString(R.string.str_here_is_a_sample_of_document_to_upload))
            }

            "frsc" -> {
                context?.showImageInfoAlertForKycDoc(
                    R.drawable.ic_frsc,
                    R.drawable.ic_frsc,false,
                    getString(R.string.str_here_is_a_sample_of_document_to_upload))
            }
        }

        // uiFields feeds the list through update, and kycOps feeds submission results to
        // kycStatesResponse.
        val vm = ViewModelProviders.of(this, SettingsVMFactory)[KycVM::class.java]
        vm.documentVerificationDetails(documentType)
        observe(this, vm.uiFields, ::update)
        observe(this, vm.kycOps, ::kycStatesResponse)

        kycVM = vm
        navListeners()
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {

            // Clicks are routed by field type: the input keyed "DobKey" opens a date picker, the
            // upload field opens the image source dialog, and the contained button starts
            // submission; other input keys do nothing.
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is OutlineInputField) {
                    when (uiField.key) {

                        "DobKey" -> showSingleDatePicker()
                    }
                } else
                    if (uiField is KycUploadDocumentFIeld) {
                        showCameraSelectDialog()
                    } else
                        if (uiField is ContainedOutlineButtonField) {
                            buildVerifyDocument(factoryItemsAdapter)
                        }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A camera capture is read from photoPathUri rather than from data, and the field is
        // updated one second later on the main looper.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {

            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                kycVM?.updateDocumentImage(factoryItemsAdapter, photoPathUri.toString())
            }, 1000)

        } else if (data != null) {
            val uri: Uri? = data.data
            if (uri != null) {
                activity?.grantUriPermission(requireContext().packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Keeps only the read grant from the returned flags, so the persisted permission
                // lets the URI be read again at submit time.
                val takeFlags = data.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
                context?.contentResolver?.takePersistableUriPermission(uri, takeFlags)
                kycVM?.updateDocumentImage(factoryItemsAdapter, uri.toString())
            }
        }

        // Checked separately from the branches above; the cast throws if the date picker returns
        // without a String "data" extra.
        if (resultCode == RESULT_OK)
            if (requestCode == DATEPICKER) {
                val date = data?.getSerializableExtra("data") as String
                passDateToView(date)
            }
    }

    /**
     * A null imageBody submits the form without an image part.
     */
    internal fun submitVerifyDoc(itemFactoryAdapter: UIFactoryAdapter, imageBody: MultipartBody.Part? = null) {
        kycVM?.submitVerifyDocument(itemFactoryAdapter, imageBody, selfieImage)
    }

    /**
     * Three outcomes. A blank image URI only hides the progress indicator. A URI with no MIME type
     * from the resolver shows the "add an image" message. If Utils.getPath returns null, the form
     * is submitted without an image.
     */
    private fun buildVerifyDocument(itemFactoryAdapter: UIFactoryAdapter) {
        showProgress()
        context?.let { ctx ->

            val imageField = itemFactoryAdapter.fieldWithKey("DocumentKycImageKey") as KycUploadDocumentFIeld
            val imgUri = imageField.imageUrl.toUri()

            if (imgUri.toString().isBlank()) dismissProgress()
            else
                if (ctx.contentResolver.getType(imgUri) != null) {
                    val finalPath = Utils.getPath(ctx, imgUri)
                    finalPath?.let {
                        val file = File(it)
                        lifecycleScope.launch {

                            // Compressor.compress runs inside lifecycleScope. The compressed file
                            // is sent as form field "file" under its own name, with the resolver's
                            // MIME type for the original URI.
                            val compressedFile = Compressor.compress(ctx, file)
                            val requestFile: RequestBody =
                                RequestBody.create(ctx.contentResolver.getType(imgUri)?.toMediaTypeOrNull(), compressedFile)
                            val body =
                                MultipartBody.Part.createFormData("file", compressedFile.name, requestFile)

                            submitVerifyDoc(itemFactoryAdapter, body)
                        }
                    } ?: submitVerifyDoc(itemFactoryAdapter)
                } else {
                    ctx.message("Please add an image for document.")
                    dismissProgress()
                }
        }
    }


    private fun passDateToView(date: String) {
        kycVM?.updateDateViews(factoryItemsAdapter, date)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Progress is dismissed for every state. KycVerified shows the success dialog, and
     * FailedOperation shows its message. Any other state is cast to DataResponseError, and the
     * cast throws for a different type. An alert appears only if its cause has a message.
     */
    internal fun kycStatesResponse(dataStates: DataStates) {
        dismissProgress()

        if (dataStates is KycVerified) {

            val s = getString(R.string.str_document_verification_successful)
            // The !! throws if the fragment has no context when the state arrives.
            showBackSuccessDialog(s, null, context?.getString(R.string.done)!!, R.drawable.ic_baseline_check_circle_outline_24)
        } else {

            if (dataStates is FailedOperation)
                context?.showErrorAlert(dataStates.message)
            else {
                dismissProgress()
                (dataStates as DataResponseError).cause
                    ?.message?.let {
                        context?.showErrorAlert(it)
                    }
            }
        }
    }

    /**
     * Removes both observers and drops the pending delayed update, so nothing touches the adapter
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
