/*
 * Screen for buying airtime or data from the telecom provider passed in the fragment arguments.
 * onViewCreated only requests READ_CONTACTS. Reading arguments, creating WalletVM, building the
 * form and wiring listeners all happen in onPermissionsGranted, and a denial leaves the screen.
 * The form is rebuilt by buildAirtime from the fragment's own state fields whenever the
 * airtime/data toggle changes, or when a data plan list arrives while data mode is active.
 * onActivityResult receives both the contact picker result, which fills the phone field, and the
 * PIN validation result.
 */
package co.renmeto.traction.main.pages.wallets.airtime

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.GetDataPlanSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.phoneFromCursorData
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton

import pub.devrel.easypermissions.EasyPermissions

open class BuyAirTimeFragment : PagesFragment(), EasyPermissions.PermissionCallbacks {
    /**
     * Stays null until getBundleData runs; while it is null, no data plans are requested.
     */
    private var serviceProvider: ResponseData.Wallet.Telecoms? = null
    private var walletVm: WalletVM? = null
    private lateinit var amount: String
    private lateinit var phoneNumber: String
    /**
     * True means airtime and false means data; it follows the checked state of the AirDataRadioKey
     * field.
     */
    private var isBuyAir: Boolean = true
    /**
     * Index into mDataPlanList. Index 0 is the placeholder row that walletStates inserts.
     */
    private var selectedDataPlanPos: Int = 0
    /**
     * Null until the first GetDataPlanSuccess arrives.
     */
    private var mDataPlanList: MutableList<ResponseData.Wallet.DataPlan.Plans>? = null

    val RC_CONTACT = 1

    /**
     * Gives both lateinit fields a value at construction, so the first buildAirtime call receives
     * empty strings instead of throwing.
     */
    init {
        phoneNumber = ""
        amount = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_beneficiary_make_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.buy_airtime_and_data)

        // EasyPermissions reports the outcome through onPermissionsGranted or onPermissionsDenied.
        // If the permission is already held, it goes straight to onPermissionsGranted.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.rationale_contact),
            RC_CONTACT,
            Manifest.permission.READ_CONTACTS)
    }

    private fun getBundleData() {
        arguments?.apply {
            serviceProvider =
                getSerializable("service_provider_data") as ResponseData.Wallet.Telecoms
        }
    }

    private fun initialization() {
        val vm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)

        // The plan list comes back through walletDataState and is stored in walletStates.
        serviceProvider?.telcosName?.let { vm.getDataPlanList(it) }
        // The first build uses the initial state: empty amount and phone, position 0, airtime
        // mode, and a plan list that is usually still null.
        vm.buildAirtime(
            serviceProvider, amount, phoneNumber,
            selectedDataPlanPos, isBuyAir, mDataPlanList
        )

        observe(vm.uiFields, ::update)

        observe(vm.walletDataState, ::walletStates)

        // Assigned last. Listeners that read walletVm are attached only after initialization has
        // returned.
        walletVm = vm
    }

    private fun setListener() {
        setAdapterEvent(object : FactoryEventsAdapter() {

            override fun onItemClicked(uiField: UIField, params: Any) {
                when (uiField.key) {
                    "SelectContactKey" -> launchContactIntent()

                    "DataPlanKey" -> {
                        selectedDataPlanPos = 0
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                when (uiFieldKey) {
                    "AirDataRadioKey" -> {
                        // Requests the plans again if none are stored yet, for example when the
                        // first request has not yet produced a GetDataPlanSuccess.
                        if (mDataPlanList.isNullOrEmpty()) {
                            serviceProvider?.telcosName?.let { walletVm?.getDataPlanList(it) }
                        }
                        isBuyAir = checked
                        // The amount and plan choice are reset when the mode changes, but
                        // phoneNumber is kept, so a picked contact survives the rebuild.
                        amount = ""
                        selectedDataPlanPos = 0

                        walletVm?.buildAirtime(
                            serviceProvider, amount, phoneNumber,
                            selectedDataPlanPos, isBuyAir, mDataPlanList
                        )
                    }
                }
            }
        })

        view!!.findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.proceed_to_payment)

        view!!.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener { v ->
            if (!factoryItemsAdapter.isFormValid()) {
                val warning = factoryItemsAdapter.formWarning()
                context?.message(warning)
                return@setOnClickListener
            }

            val paymentBundle = walletVm?.buildPaymentBundle(
                factoryItemsAdapter, isBuyAir,
                serviceProvider
            )

            // The bundle is null when walletVm is unset or buildPaymentBundle returns null; in
            // that case the tap does nothing.
            if (paymentBundle != null) {
                navigateWithArgsTo(actionId = R.id.action_buyAirtime_to_confirmAirtime, args = paymentBundle)
            }
        }
    }

    /**
     * The request code is not checked, so any grant runs the full setup. Setup happens only here,
     * never in onViewCreated.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        getBundleData()
        initialization()
        setListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding is what lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The progress shown here stays until walletStates dismisses it when the next state
        // arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == ACTION_VALIDATE_PIN) {
            showProgress()

            val extra = data?.getBundleExtra("data")?.getString("data")

            walletVm?.validatePin(extra.toString())
            // Returning here keeps a PIN result from being read as a contact pick.
            return
        }
        // Got contact
        if (data?.data != null) {
            val uri = data.data
            val contact = uri?.let {
                context?.contentResolver?.query(it, null, null, null, null)
            }

            if (contact != null) {
                if (contact.moveToFirst()) {
                    val contactId = contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    // The contacts provider stores HAS_PHONE_NUMBER as 1 when the contact has at
                    // least one number.
                    val hasPhoneNoString = contact.getString(contact.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                    if (hasPhoneNoString.equals("1", ignoreCase = true)) {
                        // Looks up the phone data rows whose CONTACT_ID matches the picked contact
                        // and reads the DATA1 column, which holds the number.
                        val phone = context?.phoneFromCursorData(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            contactId,
                            ContactsContract.CommonDataKinds.Phone.DATA1)
                        // Stored so that later buildAirtime rebuilds keep the picked number;
                        // updateMobileNoField changes only the field that is currently shown.
                        phone?.let { phoneNumber = it.toString() }

                        if (phone != null)
                            walletVm?.updateMobileNoField(factoryItemsAdapter, phone)
                    }
                }

                // Closed whether or not the cursor had a row.
                contact.close()
            }
        }
    }

    fun walletStates(dataStates: DataStates?) {
        // Progress is dismissed for every state, not only for failures.
        dismissProgress()
        when(dataStates) {
            is FailedOperation -> dismissProgress()

            is GetDataPlanSuccess -> {
                // Stays null if any level of the response is null, and then no placeholder is
                // added.
                mDataPlanList = dataStates.data.data?.content?.planList?.toMutableList()

                // The placeholder takes index 0, so three real plans become a four-item list with
                // the real plans at positions 1 to 3.
                mDataPlanList?.add(0, ResponseData.Wallet.DataPlan.Plans().apply {
                    name = "Select data plan"
                    variationCode = "Select data plan"
                })

                // In airtime mode the list is only stored; it appears once the user switches to
                // data, which rebuilds the form with it.
                if (!isBuyAir) {
                    walletVm?.buildAirtime(
                        serviceProvider, amount, phoneNumber,
                        selectedDataPlanPos, isBuyAir, mDataPlanList
                    )
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the uiFields and walletDataState observers registered with the fragment itself as owner.
        walletVm?.uiFields?.removeObservers(this)
        walletVm?.walletDataState?.removeObservers(this)
    }
}
