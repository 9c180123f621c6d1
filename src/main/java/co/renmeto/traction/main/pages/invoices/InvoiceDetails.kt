/*
 * Shows one invoice's details and runs the actions a user can take on it, such as editing,
 * duplicating, deleting, sharing, downloading, requesting payment, changing order status and
 * marking milestones. In onViewCreated the fragment reads the invoice id, asks InvoiceVM to load
 * that invoice, and observes three LiveData streams: rendered fields, the invoice with its
 * customer, and operation results. updateDetails caches the invoice and customer, and the click
 * handlers and menu results read that cache. Most actions show a progress indicator and call
 * InvoiceVM; the outcome comes back as a DataStates value on invoiceOp, which invoiceOpResponse
 * turns into a message, a navigation or an adapter update.
 */
package co.renmeto.traction.main.pages.invoices

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionInvoiceMilestone
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedInvoiceOperation
import co.renmeto.domain.states.FulfilmentUpdated
import co.renmeto.domain.states.InvoiceDeleted
import co.renmeto.domain.states.InvoiceLink
import co.renmeto.domain.states.PaymentFailed
import co.renmeto.domain.states.PaymentLogged
import co.renmeto.domain.states.PaymentRequestCompleted
import co.renmeto.traction.R
import co.renmeto.traction.exts.downloadAndOpenPDF
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showInfoAlertNoTitle
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDate
import co.renmeto.traction.exts.toSimpleString
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.PreviewFieldData
import co.renmeto.traction.factory.models.uiFields.InvoiceDetailsNameField
import co.renmeto.traction.factory.models.uiFields.InvoiceMilestoneItemField
import co.renmeto.traction.factory.models.uiFields.InvoiceOutstandingDueDateField
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentTermsItemField
import co.renmeto.traction.factory.models.uiFields.MoreItemsField
import co.renmeto.traction.factory.models.uiFields.TwoColumnLabelTextField
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.invoices.enums.InvoiceDetailsOptionMenu
import co.renmeto.traction.main.pages.invoices.enums.InvoiceRecordType
import co.renmeto.traction.main.pages.invoices.enums.MilestoneStatusEnum
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import pub.devrel.easypermissions.EasyPermissions

/**
 * Also acts as the EasyPermissions callback target, so the download runs only after the permission
 * request is answered.
 */
class InvoiceDetails : PagesFragment(), EasyPermissions.PermissionCallbacks {

    lateinit var invoiceVM: InvoiceVM

    /**
     * Throws NullPointerException if no id was found in onViewCreated, so it must not be read
     * before that runs.
     */
    private val invoiceId get() = _invoiceId!!

    private var _invoiceId: String? = null

    private var mReceiver:  BroadcastReceiver? = null

    /**
     * Request codes passed to the option sheets; onActivityResult compares resultCode against them
     * to tell which sheet returned a choice.
     */
    private val CONTACT_OPTIONS_MENU: Int = 300

    private val PAYMENT_METHOD_OPTIONS_MENU: Int = 106

    private val INVOICE_DETAILS_OPTION_MENU: Int = 114

    lateinit var menuHelper: MenuPopupHelper

    /**
     * Cached by updateDetails; stays null until the invoiceAndCustomer stream first emits, so
     * actions that read it do nothing before then.
     */
    private var tractionCustomer: TractionCustomer? = null

    private var tractionInvoice: TractionInvoice? = null

    /**
     * Set when a milestone status is chosen and read again when PaymentLogged arrives, so the
     * adapter row can show the new status.
     */
    var milestonestatus: MilestoneStatusEnum = MilestoneStatusEnum.unfulfilled

    /**
     * Key of the milestone row being changed, kept for the same PaymentLogged update.
     */
    private var milestoneId: String = ""

    private var invPaymentOption: String = ""

    /**
     * Request code for the storage permission request started from the download option.
     */
    private val RC_STORAGE: Int = 1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_invoice_details, container, false)
    }

    /**
     * The outcome returns as InvoiceDeleted or an error on invoiceOp.
     */
    private fun deleteInvoice(invoiceId: String) {
        showProgress()
        invoiceVM.deleteInvoice(invoiceId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity's intent extra is tried first, then the fragment argument "data", so
        // the screen can be opened either way.
        _invoiceId = activity?.intent?.getStringExtra(Constants.CONSTANT_ID) ?: arguments?.getString(
            "data"
        )
        invoiceVM = ViewModelProviders.of(this, InvoiceVMFactory).get(InvoiceVM::class.java).apply {
            invoiceDetails(invoiceId)
            // LiveData replays its last value to a new observer, so clearing it first stops a
            // leftover result, such as InvoiceDeleted, from running again when the view is
            // recreated.
            invoiceOp.value = null
            observe(this@InvoiceDetails, invoiceFields, ::update)
            observe(this@InvoiceDetails, invoiceAndCustomer, ::updateDetails)
            observe(this@InvoiceDetails, invoiceOp, ::invoiceOpResponse)
        }
        setFragmentToolbarTitle(R.string.invoice_details)
        clickListeners()
    }

    private fun clickListeners() {
        requireView().findViewById<ImageView>(R.id.action_menu_option).setOnClickListener {
            showInvoiceOptionMenuDialog(INVOICE_DETAILS_OPTION_MENU, InvoiceDetailsOptionMenu.values())
        }

        requireView().findViewById<TextView>(R.id.tvSend).setOnClickListener {
            val arguments = Bundle()
            // Takes the id from the cached invoice, so it passes null if the invoice has not
            // loaded yet.
            arguments.putString("data", tractionInvoice?.id)
            arguments.putString("payment_option", invPaymentOption)
            navigateWithArgsTo(R.id.action_invoiceDetails_to_invoiceSend22,arguments)
        }

        requireView().findViewById<TextView>(R.id.tvRecordPayment).setOnClickListener {
            val arguments = Bundle()
            arguments.putString("invoice_id", tractionInvoice?.id)
            navigateWithArgsTo(R.id.action_invoiceDetails_to_invoiceRecordPayment2, arguments)
        }

        requireView().findViewById<TextView>(R.id.tvShare).setOnClickListener {
            // The link arrives later as InvoiceLink on invoiceOp and is shared from
            // invoiceOpResponse.
            val id = invoiceId
            showProgress()
            invoiceVM.shareableLink(id)
        }

        setAdapterEvent(object : FactoryEventsAdapter() {

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when {
                    uiField is InvoiceOutstandingDueDateField -> {
                        editInvoice(false)
                    }
                    uiField is TwoColumnLabelTextField -> {
                        // For this field the params value is the id of the clicked view; only a
                        // tap on the right-hand text opens the status picker.
                        when (params as Int) {
                            R.id.tvRightText -> {
                                tractionInvoice?.let { invoice ->
                                    showSelectInvoiceStatus( invoice.order_status) { status ->
                                        if (status.isNotEmpty()) {
                                            // An unchanged status, or an empty one from Cancel,
                                            // sends no update.
                                            if (invoice.order_status != status) {
                                                showProgress()
                                                invoiceVM.updateOrderStatus(invoice.id, status)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    uiField is InvoiceDetailsNameField -> {
                        Bundle().putString("data", uiField.dataSource.toString())
                    }
                    uiField is MoreItemsField -> {
                        // Hands the adapter to the ViewModel so it can add the extra rows in
                        // place.
                        invoiceVM.loadMoreItem(factoryItemsAdapter, uiField, params)
                    }
                    uiField is InvoiceMilestoneItemField -> {
                        val milestone = uiField.dataSource as TractionInvoiceMilestone
                        // Stored before the dialog opens, because PaymentLogged later uses it to
                        // find the row.
                        milestoneId = uiField.key
                        tractionInvoice?.id?.let { id ->
                            showMilestoneDialog { status ->
                                showProgress()
                                // For example, choosing fulfilled stores
                                // MilestoneStatusEnum.fulfilled, and its name is later written
                                // into the row.
                                milestonestatus = if (status) MilestoneStatusEnum.fulfilled else MilestoneStatusEnum.unfulfilled
                                invoiceVM.logMilestoneStatus( id , milestonestatus, milestone)
                            }
                        }
                    }
                    uiField is InvoicePaymentTermsItemField -> {
                        // Here params carries the milestone itself, so its id names the row.
                        milestoneId = (params as TractionInvoiceMilestone).id
                        tractionInvoice?.id?.let { id ->
                            showMilestoneDialog { status ->
                                showProgress()
                                milestonestatus  = if (status) MilestoneStatusEnum.fulfilled else MilestoneStatusEnum.unfulfilled
                                invoiceVM.logMilestoneStatus( id , milestonestatus, params)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun showSelectInvoiceStatus(currentStatus : String?, status: (String) -> Unit) {
        // Only the first three record types are offered.
        val optionsArray = InvoiceRecordType.values().take(3).map { it.text }.toTypedArray()
        var invoiceStatus = ""
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx, R.style.TractionAlertDialogThemeOverlay).apply {
                setTitle("Update Invoice Status")
                // Gives -1 when the current status matches no type, so the dialog starts with
                // nothing checked.
                val index =InvoiceRecordType.values().indexOfFirst{it.key == currentStatus}
                // The list shows labels, but the type's key is stored as the selected value.
                setSingleChoiceItems(optionsArray, index ) { _, which ->
                    invoiceStatus = InvoiceRecordType.values()[which].key
                }
                // Cancel reports an empty string, which the caller treats as no change.
                setNegativeButton("Cancel") { dialogInterface, _ ->
                    status("")
                    dialogInterface.dismiss()
                }
                // If Save is pressed without picking an entry, invoiceStatus is still empty and
                // the caller makes no update.
                setPositiveButton("Save") { dialogInterface, _ ->
                    status(invoiceStatus)
                    dialogInterface.dismiss()
                }
                // The dialog can only be closed with its buttons, so the callback runs once per
                // choice.
                setCancelable(false)
            }.create().show()
        }
    }

    /**
     * A null emission leaves the cached invoice and customer as they were.
     */
    internal fun updateDetails(invoice: PreviewFieldData?) {
        if (invoice != null) {
            this.tractionInvoice = invoice.invoice
            this.tractionCustomer = invoice.customer
            if (invoice.invoice.sent){
                // The label changes only to the resend text; nothing here changes it back.
                requireView().findViewById<TextView>(R.id.tvSend).text = getString(R.string.resend_invoice)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each option sheet returns its selection as the string extra "data".
        if (requestCode == CONTACT_OPTIONS_MENU) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("data")?.let { contactMethod ->
                    contactBuyer(contactMethod)
                }
            }
        }

        if (requestCode == INVOICE_DETAILS_OPTION_MENU) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The choice is matched against string resources, so the labels in the options
                // menu must equal these strings.
                data.getStringExtra("data")?.let { option ->
                    if (option == getString(R.string.delete)) {
                        // Deletion waits for the user to confirm with "Yes".
                        context?.showInfoAlertNoTitle(
                            "This action can not be reversed. Should this invoice be deleted ?",
                            { deleteInvoice(invoiceId) }, "Yes", null, "No"
                        )
                    } else if (option == getString(R.string.edit_invoice)) {
                        editInvoice(false)
                    } else if (option == getString(R.string.duplicate_invoice)) {
                        editInvoice(true)
                    } else if (option == getString(R.string.contact_customer)) {
                        // The chosen contact method comes back with CONTACT_OPTIONS_MENU and goes
                        // to contactBuyer.
                        showSingleOptionsBottomSheet(Utils.tractionContactOptions(), CONTACT_OPTIONS_MENU)
                    } else if (option == getString(R.string.download)) {
                        //Download Needs Storage Permissions
                        EasyPermissions.requestPermissions(
                            this,
                            getString(R.string.rationale_storage),
                            RC_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    } else if (option == getString(R.string.preview_invoice)) {
                        // Reuses this fragment's own arguments bundle; when the screen was opened
                        // through the activity intent with no arguments, nothing happens.
                        arguments?.let {
                            it.putString(Constants.CONSTANT_ID, invoiceId)
                            navigateWithArgsTo(R.id.action_invoiceDetails_to_invoiceDetailsCustomize, it)
                        }
                    } else {}
                }
            }
        }


        if (requestCode == PAYMENT_METHOD_OPTIONS_MENU) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // requestPayment is passed as the callback that runs after the account check.
                data.getStringExtra("data")?.let { selectedOption ->
                    checkAccountAndRequestPayment(selectedOption, ::requestPayment)
                }
            }
        }
    }

    private fun contactBuyer(contactMethod: String) {
        // Does nothing until the customer has been loaded through updateDetails.
        tractionCustomer?.let { customer ->
            makeContactAction(contactMethod, customer.phone, customer.email, true)
        }
    }

    private fun editInvoice(isDuplicate: Boolean) {
        val data = Bundle()
        // The edit and duplicate actions go to the same create screen; the is_duplicate flag tells
        // them apart.
        data.putBoolean("is_duplicate", isDuplicate)
        data.putString(Constants.CONSTANT_ID, invoiceId)
        navigateWithArgsTo(R.id.action_invoiceDetails_to_invoiceCreateFragment, data)
    }

    /**
     * Maps the chosen title to its PaymentOptionEnums key. For example, a title matching no entry
     * makes no request and shows no progress.
     */
    internal fun requestPayment(paymentMethod: String) {
        tractionInvoice?.let { invoice ->
            PaymentOptionEnums.values().firstOrNull { it.title == paymentMethod }?.let { paymentOption ->
                showProgress()
                invoiceVM.requestPayment(invoice.id, paymentOption.key)
            }
        }
    }

    internal fun invoiceOpResponse(dataState: DataStates?) {
        // Every operation that reaches this point started a progress indicator, so it is closed
        // before the state is handled.
        dismissProgress()
        dataState?.let { state ->
            when (state) {
                is DataResponseError -> {
                    // Falls back to a generic server error text when the cause has no message.
                    context?.message(state.cause?.message ?: getString(R.string.internal_server_error))
                }
                is InvoiceDeleted -> {
                    // The invoice no longer exists, so the screen is closed.
                    activity?.onBackPressed()
                }
                is FailedInvoiceOperation -> {
                    context?.message(state.message)
                }
                is PaymentRequestCompleted -> {
                    context?.message("Payment request was successful")
                }
                is PaymentLogged -> {
                    // Uses the milestoneId and milestonestatus stored when the dialog was
                    // answered.
                    invoiceVM.updateMilestoneStatusInAdapter(factoryItemsAdapter, milestoneId, milestonestatus.name)
                }
                is InvoiceLink -> {
                    state.pdfLink?.let {
                        val due = state.invoice.due_date.toDate()
                        // The share text is filled in with the business name, the balance total as
                        // currency, the due date and the PDF link, in that order.
                        val composedString = getString(R.string.invoice_payment_text).format(state.business.name, state.invoice.balance?.total_amount?.toCurrencyAmount(), due?.toSimpleString(), it)
                        shareTextIntent(composedString)
                    } ?: requireContext().message(getString(R.string.invoice_not_available))
                }
                is FulfilmentUpdated -> {
                    context?.message(getString(R.string.order_fulfillment_recorded))
                }
                is PaymentFailed -> {
                    context?.message(getString(R.string.log_milestone_failed))
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers this fragment registered as owner, so a later onViewCreated does
        // not add a second set.
        invoiceVM.invoiceOp.removeObservers(this)
        invoiceVM.invoiceDetails.removeObservers(this)
        invoiceVM.invoiceFields.removeObservers(this)
        invoiceVM.invoiceAndCustomer.removeObservers(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Any denial, even of a single permission, only shows a message and starts no download.
        context?.message(getString(R.string.could_not_download_due_to_permission))
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Before Q the PDF is written to shared storage, so the download waits for both storage
        // permissions; from Q on it goes to the app's own folder and needs neither.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !perms.containsAll(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) return
        // Without a PDF link the user is told the invoice is not available.
        tractionInvoice?.pdfLink?.let { downloadUrl ->
            requireContext().downloadAndOpenPDF(
                downloadUrl,
                getString(R.string.traction_invoice),
                getString(R.string.invoice_download_started).format()
            )
        } ?: requireContext().message(getString(R.string.invoice_not_available))
    }

}
