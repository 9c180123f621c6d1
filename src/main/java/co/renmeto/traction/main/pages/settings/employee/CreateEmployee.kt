/*
 * Adds a new employee or edits an existing one through a form built from view-model fields. The
 * form is built only after the contacts permission is granted; a denial leaves the screen. The
 * view model's uiFields feed the inherited factory adapter, which renders the form. Taps on fields
 * open contact, image or store-and-role pickers, and their results come back through
 * onActivityResult, which writes them into the adapter through view-model update calls. Submitting
 * validates the adapter and asks the view model to save. The outcome arrives on settingsOps and
 * either navigates to the success screen or shows a message.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.EmployeeCreated
import co.renmeto.domain.states.EmployeeUpdated
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.factory.models.uiFields.SettingsBusinessLogoField
import co.renmeto.traction.factory.models.uiFields.TextActionField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import pub.devrel.easypermissions.EasyPermissions

class CreateEmployee : PagesFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Passed to EasyPermissions to tag the contacts request; the grant and deny callbacks below do
     * not check it.
     */
    val RC_CONTACT = 1

    /**
     * Filled from the role picker's "stores_extra" result.
     */
    private var userStores: List<SharedResponse.NameAndId>? = null

    /**
     * Set only from the "data" argument; when it is null, the form is for a new employee and null
     * is passed on to createEmployeeUI and createEmployeeOp.
     */
    private var employee: TractionEmployee? = null
    private var isEditEmployee: Boolean = false

    /**
     * Stays null until the permission is granted and ui() runs, so any picker result that arrives
     * earlier is dropped by the safe calls in onActivityResult.
     */
    private var settingsVM: SettingsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_create_employee, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is built here: ui() runs only from onPermissionsGranted, and a denial pops the
        // screen, so the form never appears without contacts access.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.rationale_contact),
            RC_CONTACT,
            Manifest.permission.READ_CONTACTS
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions is what fires onPermissionsGranted or
        // onPermissionsDenied; without it the form would never be built after the system dialog.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun ui() {
        // The title defaults to the new-user text and is replaced below when an employee is passed
        // in; the !! throws if the fragment has no view at this point.
        view?.findViewById<TextView>(R.id.toolbar_create_title)!!.text = getString(R.string.new_users)

        arguments?.let {
            val empl = it.getSerializable("data")
            if (empl != null) {
                view?.findViewById<TextView>(
                    R.id.toolbar_create_title
                )!!.text = getString(R.string.edit_users)
                // A serialized value under "data" turns the screen into edit mode; the cast throws
                // if it is not a TractionEmployee.
                employee = empl as TractionEmployee?
                isEditEmployee = true
            }
        }

        // This local hides the field until it is copied at the end of setup; the observers are
        // tied to viewLifecycleOwner, so they stop when the view is destroyed.
        val settingsVM = ViewModelProviders.of(this,
            SettingsVMFactory
        )[SettingsVM::class.java]

        settingsVM.createEmployeeUI(employee)
        observe(viewLifecycleOwner, settingsVM.uiFields, this::update)
        observe(viewLifecycleOwner, settingsVM.settingOps, this::settingsOpsHandler)

        this.settingsVM = settingsVM

        // Each field type maps to one action; field types not listed get only the base adapter
        // handling.
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when (uiField) {
                    is TextActionField -> {
                        launchContactIntent()
                    }
                    is SettingsBusinessLogoField -> {
                        showCameraSelectDialog()

                    }
                    is CategoryField -> {
                        // Passes the current employee's role, which is null when creating.
                        selectStoreAndRole(employee?.role)
                    }
                    is ContainedOutlineButtonField -> {
                        if (validateEmployeeData()) {
                            // The progress indicator stays up until settingsOpsHandler dismisses
                            // it, which happens on every state it receives.
                            showProgress()
                            this@CreateEmployee.settingsVM
                                ?.createEmployeeOp(factoryItemsAdapter, employee)
                        } else {
                            context?.let { _context ->
                                message(_context, factoryItemsAdapter.formWarning())
                            }
                        }
                    }
                }
            }
        })

        view?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun validateEmployeeData(): Boolean {
        return factoryItemsAdapter.isFormValid()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not OK is ignored, including a cancelled picker, so the form keeps
        // its previous values.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when {
            requestCode == PICK_USER_ROLE -> {
                val role = data?.getStringExtra("data")
                // The !! throws if the role picker returns OK without a "data" extra; likewise,
                // the cast below throws if "stores_extra" is missing.
                settingsVM?.updateUserRole(factoryItemsAdapter, role!!)

                userStores =
                    (data?.getSerializableExtra("stores_extra")) as MutableList<SharedResponse.NameAndId>
            }
            requestCode == PICK_CONTACT -> {
                val contactUri: Uri? = data?.data

                var cursor: Cursor? = null

                contactUri?.let { _contactUri ->
                    cursor = context?.contentResolver?.query(
                        _contactUri,
                        null,
                        null,
                        null,
                        null
                    )

                    cursor?.let { _cursor ->
                        if (_cursor.moveToFirst()) {
                            val id: String = _cursor.getString(_cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            // Contacts without a phone number are skipped entirely, so picking one
                            // changes neither the name nor the number in the form.
                            if ("1".equals(_cursor.getString(_cursor.getColumnIndex(
                                    ContactsContract.Contacts.HAS_PHONE_NUMBER)), true)) {
                                // The number is kept in a separate data table keyed by CONTACT_ID,
                                // so it needs a second query through cursorData with the contact's
                                // _ID.
                                val number: String? =
                                    cursorData(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                        id,
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                val name: String? =
                                    _cursor.getString(_cursor.getColumnIndex(
                                        ContactsContract.Contacts.DISPLAY_NAME))

                                settingsVM?.updateContactDetails(factoryItemsAdapter, number, name)
                            }
                        }
                    }

                    if (cursor != null) {
                        cursor?.close()
                    }
                }
            }
            requestCode == REQUEST_CAPTURE_IMAGE -> {
                if (context != null) {
                    // The camera writes to the inherited photoPathUri, and that URI's string form
                    // is sent as the employee image; the intent's data is not read.
                    photoPathUri.toString().let {
                        settingsVM?.updateEmployeeImage(factoryItemsAdapter,
                            it
                        )
                    }
                }
            }
            requestCode == PICK_IMAGE_REQUEST && data != null -> {
                val selectedImage = data.data
                if (selectedImage != null) {
                    // Read access is granted and then persisted so the picked image URI stays
                    // readable later. The mask keeps only the read flag that the picker actually
                    // granted, and is 0 if data.flags lacks it.
                    activity?.grantUriPermission(
                        requireContext().packageName,
                        selectedImage,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val flagMask = Intent.FLAG_GRANT_READ_URI_PERMISSION and data.flags
                    context?.contentResolver
                        ?.takePersistableUriPermission(selectedImage, flagMask)
                    selectedImage.toString().let {
                        settingsVM?.updateEmployeeImage(factoryItemsAdapter,
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the datacolumn value from the first row where columnId equals id, or null if there
     * is no context, no cursor or no matching row. For example, Phone.CONTENT_URI with
     * Phone.CONTACT_ID and a contact id gives that contact's first stored number. The use block
     * closes the cursor.
     */
    fun cursorData(
        uri: Uri,
        columnId: String,
        id: String,
        datacolumn: String
    ): String? {
        val cursor: Cursor? =
            context?.contentResolver?.query(uri, null, "$columnId = ?", arrayOf(id), null)
        var data: String? = null
        cursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                data = it.getString(it.getColumnIndex(datacolumn))
            }
        }
        return data
    }

    internal fun settingsOpsHandler(dataStates: DataStates?) {
        // Progress is dismissed before the state is checked, so a null or unhandled state still
        // clears the spinner started on submit.
        dismissProgress()
        dataStates?.let {
            when (it) {
                is EmployeeCreated -> {
                    val employee = it.employee
                    // A created state with a null employee leads to no navigation and no message.
                    employee?.let { _employee ->
                        navigateWithArgsTo(
                            actionId = R.id.action_createEmployee_to_createEmployeeSuccess,
                            bundle = Bundle().also { bundle ->
                                bundle.putString("FirstName", _employee.f_name)
                                bundle.putString("LastName", _employee.l_name)
                                // With isEdit false, the success screen shows the "added" text and
                                // keeps the add-another button.
                                bundle.putBoolean("isEdit", false)
                            }
                        )
                    }
                }

                is EmployeeUpdated -> {
                    val employee = it.employee

                    navigateWithArgsTo(
                        actionId = R.id.action_createEmployee_to_createEmployeeSuccess,
                        bundle = Bundle().also { bundle ->
                            bundle.putString("FirstName", employee.f_name)
                            bundle.putString("LastName", employee.l_name)
                            bundle.putBoolean("isEdit", true)
                        }
                    )
                }

                is FailedOperation -> {
                    val msg = it.message
                    context?.let { _context ->
                        message(_context, msg)
                    }
                }

                is DataResponseError -> {
                    // An error whose cause has no message is dropped silently.
                    it.cause?.message?.let { errorMessage ->
                        context?.let { _context ->
                            message(_context, errorMessage)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        ui()
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: MutableList<String?>
    ) {
        // Leaving the screen on denial keeps the form from ever being shown without the
        // permission.
        activity?.onBackPressed()
    }
}
