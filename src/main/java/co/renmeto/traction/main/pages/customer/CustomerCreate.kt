/*
 * Runs the add-or-edit customer form. onViewCreated asks CustomerVM to build the form from the
 * "data" id and the states array, then renders its uiFields and reacts to customerCreateOps. Taps
 * reach the factory adapter's listener: the text action field starts a contact pick, whose result
 * onActivityResult reads back through the contacts provider into the form, and the contained
 * button validates and saves. opsHandler closes the progress shown before saving, then either
 * leaves the screen or shows the error.
 */
package co.renmeto.traction.main.pages.customer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.CustomerCreated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineCustomerSaved
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.TextActionField
import co.renmeto.traction.main.pages.customer.vms.CustomerVM
import co.renmeto.traction.main.pages.customer.vms.CustomerVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

/**
 * Form for adding a customer, or editing the one whose id comes under "data" (from CustomerInfo).
 * Save goes through CustomerVM.createCustomer; a saved customer closes the screen.
 */
class CustomerCreate : PagesFragment() {

    /**
     * Set in onViewCreated; the click listener and onActivityResult both read it, so they rely on
     * onViewCreated having run first.
     */
    private lateinit var customerVM: CustomerVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProviders keeps one CustomerVM for this fragment, and createCustomerForm is
        // called on it again with the same arguments each time the view is created.
        customerVM = ViewModelProviders.of(this, CustomerVMFactory).get(CustomerVM::class.java).apply {
            createCustomerForm(
                arguments?.getString("data"),
                resources.getStringArray(R.array.states).toMutableList()
            )
            observe(uiFields, ::update)
            observe(customerCreateOps, ::opsHandler)
        }
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                when (uiField) {
                    is TextActionField -> launchContactIntent()
                    is ContainedButtonField -> {
                        // isFormValid and formWarning come from the same adapter, so an invalid
                        // form only shows its warning: no progress, no save.
                        if (factoryItemsAdapter.isFormValid()) {
                            showProgress()
                            customerVM.createCustomer(factoryItemsAdapter, customerVM.liveCustomer.value)
                        } else {
                            context?.message(factoryItemsAdapter.formWarning())
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks, other request codes and results without a contact URI are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != PICK_CONTACT || uri == null) return
        // use is inline, so the cursor is closed even when the early return below leaves
        // onActivityResult on an empty result.
        context?.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return
            val id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
            val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
            // Phone numbers sit in a separate table keyed by CONTACT_ID; only the first row's
            // number is taken, and a contact with none yields null, which is still passed on with
            // the name.
            val number = context?.contentResolver?.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?", arrayOf(id), null
            )?.use { phones ->
                if (phones.moveToFirst()) phones.getString(
                    phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                ) else null
            }
            customerVM.updateContactDetails(factoryItemsAdapter, number, name)
        }
    }

    /**
     * dismissProgress runs for every state, pairing with showProgress before createCustomer; both
     * an online creation and an offline save count as success and close the screen.
     */
    private fun opsHandler(dataStates: DataStates?) {
        dismissProgress()
        when (dataStates) {
            is CustomerCreated, is OfflineCustomerSaved -> {
                context?.message("Customer saved successfully")
                activity?.onBackPressed()
            }
            is FailedOperation -> context?.message(dataStates.message)
            is DataResponseError -> dataStates.cause?.message?.let { context?.message(it) }
            else -> {}
        }
    }
}
