/*
 * Runs the create, edit and duplicate invoice form. The id and is_duplicate arguments set the
 * title and decide whether saving updates an existing invoice or makes a new one. When the view is
 * created, it has InvoiceVM build the form and then observes three streams: the field list, the
 * loaded invoice and the save result. Clicks from the form's factory adapter and results from
 * picker or dialog screens become InvoiceVM calls that edit the adapter's fields. Saving checks
 * the adapter first and shows progress; the save result then closes the screen or opens the send
 * screen, depending on which button started it.
 */
package co.renmeto.traction.main.pages.invoices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionInvoiceItems
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedInvoiceOperation
import co.renmeto.domain.states.FailedNoBusiness
import co.renmeto.domain.states.InvoiceCreated
import co.renmeto.domain.states.InvoiceUpdated
import co.renmeto.traction.R
import co.renmeto.traction.customviews.CardedTwoIconTextButton
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showNotificationAlert
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.MultiSelectSpinnerFieldData
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.ContactSelectField
import co.renmeto.traction.factory.models.uiFields.InvoiceAddItemField
import co.renmeto.traction.factory.models.uiFields.InvoiceMilestoneEntryField
import co.renmeto.traction.factory.models.uiFields.InvoiceProductField
import co.renmeto.traction.factory.models.uiFields.MultiSelectSpinnerField
import co.renmeto.traction.factory.models.uiFields.PaymentSpinnerField
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.main.sharedScreens.SharedNavigation

class InvoiceCreateFragment : PagesFragment() {


    /**
     * Holds the last non-null invoice from invoiceDetails and is passed to the payment-method
     * update and to saving. It stays null until that stream delivers one.
     */
    private var tractionInvoice: TractionInvoice? = null
    private var isDuplicate: Boolean = false

    /**
     * Set in onViewCreated. Every use is a safe call, so anything that runs before that does
     * nothing.
     */
    private var invoiceVM: InvoiceVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_invoice_create, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A missing flag or missing arguments both give false, so only an explicit true marks this
        // as a duplicate.
        isDuplicate = arguments?.getBoolean("is_duplicate") ?: false



        // The title has three cases: no id gives "new invoice", an id with the duplicate flag
        // gives "duplicate invoice", and an id alone gives "edit invoice".
        requireView().findViewById<TextView>(R.id.toolbar_create_title).text =
            arguments?.getString(Constants.CONSTANT_ID)
                ?.run { if (isDuplicate) getString(R.string.duplicate_invoice) else getString(R.string.edit_invoice) }
                ?: getString(R.string.new_invoice)

        // The ViewModel is scoped to this fragment, so it and its LiveData values can outlive a
        // recreated view.
        invoiceVM = ViewModelProviders.of(this, InvoiceVMFactory)[InvoiceVM::class.java].apply {

            // Clears any earlier save result before observing, so a result the ViewModel already
            // holds is not replayed as a fresh create or update. That replay would close the
            // screen or navigate again.
            invoiceOp.value = null

            // A null id asks for a blank form; otherwise the form is built for the given invoice.
            createInvoice(arguments?.getString(Constants.CONSTANT_ID))

            observe(invoiceFields, ::update)
            observe(invoiceDetails, ::invoiceObs)
            observe(invoiceOp, ::createInvoiceResponse)

        }


        // Routes form clicks by field type; params carries a different type for each field kind,
        // and each branch casts it accordingly.
        getFactoryItemsAdapter().setEventAdapter(object : FactoryEventsAdapter(), FactoryEventListener {

            override fun onItemClicked(uiField: UIField, params: Any) {

                when (uiField) {

                    is PaymentSpinnerField -> {
                        invoiceVM?.run {
                            updateInvoiceType(getFactoryItemsAdapter(), params as SpinnerFieldData)
                        }
                    }

                    is MultiSelectSpinnerField -> {
                        val model = params as MultiSelectSpinnerFieldData

                        // With a bank account set, only the online payment option triggers the fee
                        // notice. Without one, a warning offers a way to the bank account
                        // settings. Either way, the payment method update below still runs.
                        if (AppPref.isAccountSet()) {
                            if (model.name == PaymentOptionEnums.ONLINE_PAYMENT.name)
                                context?.showNotificationAlert("Please note that you will be charged 1.5% of your payment by our service provider if you proceed with this option")

                        } else {
                            context?.showWarningAlert(
                                getString(R.string.business_account_not_set),
                                getString(R.string.no_bank_account_detected_prompt),
                                positiveClick = { bankAccountSettings() },
                                positiveLabel = "add Account",
                                negativeLabel = "Cancel"
                            )
                        }

                        invoiceVM?.run {
                            updateInvoicePaymentMethod(getFactoryItemsAdapter(), tractionInvoice)
                        }
                    }
                    is AdditemField -> {
                        invoiceVM?.run {
                            addMilestoneItem(getFactoryItemsAdapter())
                        }
                    }

                    is InvoiceMilestoneEntryField -> {
                        invoiceVM?.run {
                            removeMilestone(getFactoryItemsAdapter(), uiField)
                        }
                    }

                    is ContactSelectField -> {
                        this@InvoiceCreateFragment.selectCustomer()
                    }

                    is InvoiceAddItemField -> {
                        showAddItemBottomSheet(ACTION_ADD_PRODUCT_DIALOG)
                    }

                    is InvoiceProductField -> {
                        // For product rows, params is the id of the view that was clicked. The
                        // remove button deletes the row; any other id reopens the item dialog with
                        // that row's item.
                        if (params as Int == R.id.remove_invoice) {

                            invoiceVM?.run {
                                removeInvoiceProductItem(getFactoryItemsAdapter(), uiField)
                            }

                        } else {

                            showInvoiceProductDialog(ACTION_ONE_OFF_INVOICE_ITEM, uiField.dataSource as TractionInvoiceItems)
                        }
                    }

                }


            }
        })


        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }

        // Matches the clicked view against the two buttons in this fragment's layout. btnOne saves
        // and then goes to the send screen; btnTwo saves and goes back (see
        // createInvoiceResponse).
        requireView().findViewById<CardedTwoIconTextButton>(R.id.cdTwoIconText).setOnIconTextClick { view ->

            when {

                view == this@InvoiceCreateFragment.view?.findViewById<View>(R.id.btnOne) -> {
                    saveInvoice(false)
                }

                view == this@InvoiceCreateFragment.view?.findViewById<View>(R.id.btnTwo) -> {
                    saveInvoice(true)
                }

            }

        }

    }


    /**
     * Request codes for the two dialogs, checked again in onActivityResult.
     */
    private val ACTION_ONE_OFF_INVOICE_ITEM = 114
    private val ACTION_ADD_PRODUCT_DIALOG = 115

    /**
     * Null values are ignored, so a null emission never clears an invoice that was already loaded.
     */
    internal fun invoiceObs(it: TractionInvoice?) {
        it?.run { tractionInvoice = this }
    }


    /**
     * justSave is passed through to the ViewModel and comes back on InvoiceCreated or
     * InvoiceUpdated, where it picks between going back and opening the send screen.
     */
    private fun saveInvoice(justSave: Boolean) {

        // Progress is shown only once the form passes validation; an invalid form shows the
        // adapter's warning message instead.
        if (getFactoryItemsAdapter().isFormValid()) {
            showProgress()

            val passedInvoiceId = arguments?.getString(Constants.CONSTANT_ID)


            // Only a plain edit keeps the id. A duplicate or a new form sends null, so a new
            // invoice is made. For example, is_duplicate true with an id still sends null.
            val invoiceId =
                if (!isDuplicate && passedInvoiceId != null) passedInvoiceId else null

            invoiceVM?.run {
                validateAndCreateInvoice(getFactoryItemsAdapter(), tractionInvoice, invoiceId, justSave)
            }

        } else {
            context?.run { message(this, getFactoryItemsAdapter().formWarning()) }
        }

    }


    /**
     * Its quantity is overwritten by the EDIT_PRODUCT result. It must be assigned before that
     * result arrives, because reading a lateinit property early throws.
     */
    private lateinit var productInEdit: InvoiceProductField

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A cancelled result or a missing intent is dropped for every request code.
        if (data == null || resultCode != Activity.RESULT_OK) return

        when {

            requestCode == ACTION_ADD_PRODUCT_DIALOG -> {
                // If the chosen option's label equals the add-product string, the product picker
                // opens. Any other label opens an empty one-off item dialog. A missing label does
                // nothing.
                data.getStringExtra("data")?.run {
                    if (this == getString(R.string.add_product)) {
                        this@InvoiceCreateFragment.selectProduct()
                    } else {
                        showInvoiceProductDialog(ACTION_ONE_OFF_INVOICE_ITEM)
                    }
                }
            }

            requestCode == PICK_CUSTOMER -> {

                // This cast throws if the extra is missing or is not a TractionCustomer; the same
                // holds for the other casts below.
                val customer = (data.getSerializableExtra("data") as TractionCustomer)


                invoiceVM?.run {
                    updateCustomerField(
                        getFactoryItemsAdapter(),
                        customer
                    )
                }


            }

            requestCode == EDIT_PRODUCT -> {

                // Keeps the current quantity if the result carries none.
                productInEdit.quantity =
                    data.getIntExtra("quantity", productInEdit.quantity)

                invoiceVM?.run { editProductItem(getFactoryItemsAdapter(), productInEdit) }

            }

            requestCode == PICK_PRODUCT -> {
                val product = (data.getSerializableExtra("data") as TractionProducts)

                // stock is only passed on for products whose stock is managed
                val quantity = if (product.manage_stock) product.stock else null

                // A picked product starts as a quantity-1 item at its list price. It goes through
                // the item dialog, and only the result from that dialog is added to the form.
                val invoiceItems = TractionInvoiceItems(
                    product.id,
                    product.name,
                    product.image,
                    1,
                    product.price,
                    quantity
                )

                showInvoiceProductDialog(ACTION_ONE_OFF_INVOICE_ITEM, invoiceItems)
            }

            requestCode == ACTION_ONE_OFF_INVOICE_ITEM -> {
                val productItem = (data.getSerializableExtra("data") as TractionInvoiceItems)

                invoiceVM?.run { addInvoiceProductItem(getFactoryItemsAdapter(), productItem) }

            }


        }


    }

    internal fun createInvoiceResponse(dataState: DataStates?) {

        // Runs for every value, including the null set in onViewCreated, so progress is dismissed
        // on each emission whatever its kind.
        dismissProgress()

        when (dataState) {

            is FailedInvoiceOperation -> {
                context?.run {
                    message(this, dataState.message)
                }

            }

            is DataResponseError -> {
                context?.run {
                    // Falls back to a fixed text when the error has no cause or its cause has no
                    // message.
                    showErrorAlert(dataState.cause?.message ?: "internal server error")
                }
            }

            FailedNoBusiness -> {
                context?.run { message(this, "you do not have an active registered business") }
            }

            is InvoiceCreated -> {

                // justSave true shows a message and leaves the screen. Otherwise the new id and
                // payment option are bundled for the send screen.
                if (dataState.justSave) {
                    context?.run { message(this, "invoice created") }
                    activity?.onBackPressed()
                } else {
                    val dataBundle = Bundle().apply {
                        putString("data", dataState.invoiceId)
                        putString("payment_option", dataState.payOpt)
                    }

                    // A duplicate navigates with the edit-to-send action; a new invoice uses the
                    // create-to-send action.
                    if (isDuplicate) {
                        navigateWithArgsTo(
                            actionId = R.id.action_invoiceEdit_to_invoiceSend,
                            args = dataBundle
                        )
                    } else {
                        navigateWithArgsTo(
                            actionId = R.id.action_invoiceCreate_to_invoiceSend,
                            args = dataBundle
                        )
                    }

                }

            }

            is InvoiceUpdated -> {

                // An update always navigates with the edit-to-send action, because only an edit
                // (not a duplicate) keeps the id that leads to an update.
                if (dataState.justSave) {
                    context?.run { message(this, "invoice updated") }
                    activity?.onBackPressed()
                } else {
                    val dataBundle = Bundle().apply {
                        putString("data", dataState.invoiceId)
                        putString("payment_option", dataState.payOpt)
                    }

                    navigateWithArgsTo(
                        actionId = R.id.action_invoiceEdit_to_invoiceSend,
                        args = dataBundle
                    )
                }

            }

            else -> {}
        }

    }


    /**
     * onViewCreated observes these again each time the view is created. Removing the observers
     * that have this fragment as owner keeps a recreated view from stacking a second set on top of
     * the first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        invoiceVM?.invoiceOp?.removeObservers(this)
        invoiceVM?.invoiceFields?.removeObservers(this)
    }

}
