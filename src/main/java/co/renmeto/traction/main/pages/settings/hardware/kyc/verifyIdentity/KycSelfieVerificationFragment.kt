/*
 * Runs the selfie step of identity verification. When the view is created it asks for storage and
 * camera permissions, and it builds the screen only once they are granted. The screen is built
 * through KycVM, whose fields, operation states and save-button flag are observed here. Tapping
 * the selfie field opens the camera; a successful capture fills the field after a one-second delay
 * and rechecks the confirm button. Confirm compresses the captured image and submits it as a
 * multipart part, and an ImageSaved state then moves on to document verification with the returned
 * image.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.verifyIdentity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ImageSaved
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SelfieImageField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils
import com.google.android.material.button.MaterialButton
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pub.devrel.easypermissions.EasyPermissions

class KycSelfieVerificationFragment : PagesFragment(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions; the granted and denied callbacks below ignore it.
     */
    private val RC_STORAGE = 1
    private var kycVM: KycVM? = null
    /**
     * Kept in a field so onDestroyView can drop a delayed selfie update that has not run yet.
     */
    private var handler: Handler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_button_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The UI is not set up here: setupUi runs only from onPermissionsGranted, so until then
        // the screen is the bare inflated layout.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.rationale_storage), RC_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /*
    * Setting up ui, viewmodel etc
    * */
    private fun setupUi() {
        setFragmentToolbarTitle(R.string.take_photo)

        val vm: KycVM = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)

        // Asks the ViewModel to prepare the selfie fields before the observers for uiFields,
        // kycOps and enableSaveBtn are attached.
        vm.selfieVerification()
        observe(vm.uiFields, ::update)
        observe(vm.kycOps, ::kycStatesResponse)
        observe(vm.enableSaveBtn, ::saveBtnStateObs)

        // Stored for the click, activity-result and layout callbacks that run later; they use safe
        // calls and do nothing while it is null.
        kycVM = vm

        updateView()
        navListeners()
        recyclerAdapterListener()
    }

    internal fun saveBtnStateObs(shouldEnableSaveBtn: Boolean?) {
        view
            ?.findViewById<MaterialButton>(R.id.btn_action_field)
            ?.also {
                // A null value returns early and leaves the button's enabled state as it was.
                it.isEnabled = shouldEnableSaveBtn ?: return
            }
    }

    /*
     * Update View
     * */
    private fun updateView() {
        val view: MaterialButton? = view?.findViewById(R.id.btn_action_field)

        // Force-unwrapped because it runs only from setupUi, after the view exists.
        view!!.text = getString(R.string.confirm)
    }

    /*
     * Fragment navigations
     * */
    private fun navListeners() {
        view!!.findViewById<MaterialButton>(R.id.btn_action_field)
            .setOnClickListener {
                buildVerifySelfie(factoryItemsAdapter)
            }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when (uiField) {
                    is SelfieImageField -> {
                        openCameraIntent()
                    }
                    else -> {
                        context?.message("soon")
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled capture or any other request code is ignored.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            handler = Handler(Looper.getMainLooper())

            // After a one-second delay, the field takes photoPathUri and then the button is
            // revalidated; validating first would check the old image.
            handler?.postDelayed({
                kycVM?.updateSelfieImage(factoryItemsAdapter, photoPathUri.toString())
                kycVM?.validateEnableSaveBtn(factoryItemsAdapter)
            }, 1000)
        }
    }

    /*
    * Verify selfie
    * */
    internal fun submitVerifySelfie(imageBody: MultipartBody.Part? = null) {
        kycVM?.submitVerifySelfie(imageBody)
    }

    private fun buildVerifySelfie(itemFactoryAdapter: UIFactoryAdapter) {
        showProgress()

        val con = context ?: return
        val key = "SelfieImageKey"

        // The field under SelfieImageKey is cast to SelfieImageField, and its imageUrl is parsed
        // as the file URI.
        val fileUri = Uri.parse((itemFactoryAdapter.fieldWithKey(key) as SelfieImageField).imageUrl)

        // A blank URI means no photo has been taken yet, so nothing is sent.
        if (fileUri.toString().isBlank()) {
            con.message(getString(R.string.error_take_a_photo))
            dismissProgress()
        } else {
            // A null MIME type means the resolver cannot identify the content, and the run block
            // below reports it.
            con.contentResolver.getType(fileUri)?.also {

                // If no file path can be resolved, the selfie is submitted with no image part,
                // since imageBody defaults to null.
                Utils.getPath(con, fileUri)?.also { path ->
                    val file = File(path)

                    // Compression suspends inside lifecycleScope, so it is cancelled with the
                    // fragment's lifecycle.
                    lifecycleScope.launch {
                        //Compress image then submit
                        val compressedImage = Compressor.compress(con, file)
                        // The resolver's MIME type, for example "image/jpeg", becomes the body's
                        // media type, or null if it cannot be parsed.
                        val mediaType = it.toMediaTypeOrNull()

                        val image =
                            RequestBody.create(mediaType, compressedImage)

                        // The form field is named "file" and carries the compressed file's name.
                        val mimgPart =
                            MultipartBody.Part.createFormData(
                                "file",
                                compressedImage.name,
                                image
                            )

                        submitVerifySelfie(mimgPart)
                    }
                } ?: submitVerifySelfie()
            } ?: run {
                con.message("unable to fetch image uri")
                dismissProgress()
            }
        }
    }

    /*
    * States observers API
    * */
    internal fun kycStatesResponse(dataStates: DataStates?) {
        // Every state first clears the progress shown by buildVerifySelfie.
        dismissProgress()

        when (dataStates) {
            is ImageSaved -> {
                // The server's returned image value is passed to the document step as the
                // "selfieImage" argument.
                val selfieImage = dataStates.data.data

                val bundle = Bundle()
                bundle.putString("selfieImage", selfieImage)

                navigateWithArgsTo(
                    actionId = R.id.action_selfie_verification_to_verify_document,
                    bundle = bundle
                )
            }
            is FailedOperation -> {
                context?.message(dataStates.message)
            }
            else -> {
                dismissProgress()
                (dataStates as DataResponseError).cause?.message?.also {
                    context?.showErrorAlert(it)
                }
            }
        }
    }

    private fun recyclerAdapterListener() {
        view!!.findViewById<RecyclerView>(R.id.factory_recycler)
            .viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits through layout passes until the adapter holds the selfie field, a non
                    // -1 index. It then validates the button once and unregisters itself, so the
                    // check does not repeat on every layout.
                    if (factoryItemsAdapter.fieldIndexWithKey("SelfieImageKey") != -1) {
                        kycVM?.validateEnableSaveBtn(factoryItemsAdapter)
                        view!!.findViewById<RecyclerView>(R.id.factory_recycler)
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            })
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The only call to setupUi, so the ViewModel and listeners exist only after permissions
        // are granted.
        setupUi()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Refusing any requested permission leaves the screen.
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
        // Clearing the handler's pending messages stops a delayed selfie update from reaching the
        // adapter after the view is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
