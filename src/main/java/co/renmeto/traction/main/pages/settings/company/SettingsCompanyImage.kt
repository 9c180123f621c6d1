/*
 * Shows the business's current logo and lets the user replace it with a captured or picked image,
 * which is compressed and uploaded through SettingsVM. Control starts with a permission request in
 * onViewCreated; a grant runs pageUI, which binds the view model and wires the buttons, while a
 * denial leaves the page. onActivityResult previews the chosen image and stores its URI in
 * companyImageUri, which the save button later reads to build a multipart upload.
 * settingsOpsHandler then reacts to the operation result and pops back on success.
 */
package co.renmeto.traction.main.pages.settings.company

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
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.CompanyInfoUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils

import com.bumptech.glide.Glide

import id.zelory.compressor.Compressor

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pub.devrel.easypermissions.EasyPermissions

class SettingsCompanyImage : PagesFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the permission prompt; both callbacks ignore requestCode, so every result
     * is handled the same way.
     */
    val RC_STORAGE: Int = 1
    /**
     * Assigned at the end of pageUI, so it stays null until the grant callback has run.
     */
    var settingsVM: SettingsVM? = null

    /**
     * Written by onActivityResult and read by the save handler; while null, save shows the
     * invalid-image message instead of uploading.
     */
    private var companyImageUri: Uri? = null

    /**
     * A denial of any of the three requested permissions leaves the page.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        activity?.onBackPressed()
    }

    /**
     * pageUI runs only from this callback, so none of the page's views are bound or wired until
     * permissions are granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        pageUI()
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.page_invoice_company_logo_upload, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EasyPermissions.requestPermissions(this,
                getString(R.string.rationale_storage), RC_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
    }


    /**
     * Forwarding to EasyPermissions is what triggers onPermissionsGranted or onPermissionsDenied;
     * without it, pageUI would never run.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Created only in the camera branch of onActivityResult and kept so the delayed preview can be
     * cancelled.
     */
    private var handler: Handler? = null

    override fun onDestroyView() {
        // Passing null removes every pending post, so the delayed preview cannot call requireView
        // after the view is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For a capture, the preview and the assignment to companyImageUri wait 1000 ms; pressing
        // save within that second still sees the previous value.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            handler = Handler(Looper.getMainLooper())

            hide(requireView().findViewById(R.id.llEmptyState))

            handler?.postDelayed(Runnable {
                Glide.with(requireView().findViewById<ImageView>(R.id.company_img).context)
                        .load(photoPathUri)
                        .into(requireView().findViewById(R.id.company_img))

                companyImageUri = photoPathUri

                hide(requireView().findViewById(R.id.llEmptyState))
            }, 1000)

        } else if (data != null) {
            // Any other result that carries an Intent is treated as a pick, whatever its request
            // or result code; a missing data URI leaves everything unchanged.
            val uri = data.data ?: return

            // Keep read access to the picked image across restarts
            activity?.grantUriPermission(requireContext().packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Keeps only the read bit from the returned intent's flags, so the persisted grant is
            // read-only at most.
            val takeFlags: Int = data.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
            context?.contentResolver?.takePersistableUriPermission(uri, takeFlags)

            Glide.with(requireView().findViewById<ImageView>(R.id.company_img).context)
                    .load(uri)
                    .into(requireView().findViewById(R.id.company_img))

            hide(requireView().findViewById(R.id.llEmptyState))

            companyImageUri = data.data

        }
    }

    /**
     * Sets the toolbar title, binds the view model and wires the upload, save and back buttons.
     */
    private fun pageUI() {

        setFragmentToolbarTitle(R.string.company_logo)
        show(requireView().findViewById(R.id.action_save))
        updateEmptyState()


        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)
        // Loading and observing happen only when the hosting activity has an intent; settingsVM is
        // assigned either way.
        if (activity != null && activity?.intent != null) {
            vm.loadBusiness()
            observe(this, vm.settingOps, ::settingsOpsHandler)
            observe(this, vm.tractionBusiness, ::businessObs)
        }
        settingsVM = vm


        requireView().findViewById<AppCompatButton>(R.id.upload_image).setOnClickListener {
            showCameraSelectDialog()
        }

        // Runs after save was shown above, so users without this permission never see the button,
        // although its listener is still attached.
        if (!EmployeePermissions().canManageBusinessInfo()) {
            hide(requireView().findViewById(R.id.action_save))
        }

        requireView().findViewById<TextView>(R.id.action_save).setOnClickListener {
            (context)?.let { ctx ->


                var job: Job? = null
                // An upload needs a URI, a MIME type from the content resolver and a file path
                // from Utils.getPath; if any of these is missing, job stays null.
                if (companyImageUri != null && ctx.contentResolver.getType(companyImageUri!!) != null) {
                    Utils.getPath(ctx, companyImageUri!!)?.let { path ->


                        showProgress()

                        // Compression suspends inside the coroutine; the resolved MIME type
                        // becomes the part's media type, and the part is sent under the form field
                        // "file".
                        job = lifecycleScope.launch {
                            val file = Compressor.compress(ctx, File(path))
                            val requestFile: RequestBody = RequestBody.create(ctx.contentResolver.getType(companyImageUri!!)?.toMediaTypeOrNull(), file)
                            val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
                            settingsVM?.updateCompanyImage(body)
                        }
                    }
                }
                // A non-null job means the upload was launched and the progress indicator is
                // showing until settingsOpsHandler dismisses it.
                if (job == null) {
                    message(ctx, "Invalid Image, Select an image to upload")
                }

            }
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }
    }


    /**
     * Only fills in the placeholder icon and text; visibility is switched by businessObs and
     * onActivityResult.
     */
    private fun updateEmptyState() {
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_product_empty)
        requireView().findViewById<AppCompatImageView>(R.id.ivEmptyState).setImageDrawable(drawable)
        requireView().findViewById<TextView>(R.id.tvEmptyState).text = getString(R.string.select_an_image_to_upload)
    }

    /**
     * A null business is ignored; an empty image string shows the placeholder, and any other value
     * is loaded into company_img.
     */
    fun businessObs(tractionBusiness: TractionBusiness?) {
        tractionBusiness?.let { businss ->
            if (businss.image.isNotEmpty()) {
                Glide.with(requireView().findViewById<ImageView>(R.id.company_img).context)
                        .load(businss.image)
                        .into(requireView().findViewById(R.id.company_img))

                hide(requireView().findViewById(R.id.llEmptyState))
            } else {
                show(requireView().findViewById(R.id.llEmptyState))
            }
        }
    }

    /**
     * Progress is dismissed on every emission, null included, before the state is inspected.
     */
    fun settingsOpsHandler(dataStates: DataStates?) {
        dismissProgress()
        when (dataStates) {
            null -> {}
            is CompanyInfoUpdated -> {
                context?.let { message(it, "Business image updated successfully") }
                // Leaves the page once the server confirms the update.
                findNavController().popBackStack()
            }
            is FailedOperation -> {
                context?.let { message(it, dataStates.message) }
            }
            else -> {
                (dataStates as DataResponseError).cause?.message?.let { message ->
                    context?.let { ctx -> message(ctx, message) }
                }
            }
        }
    }

}
