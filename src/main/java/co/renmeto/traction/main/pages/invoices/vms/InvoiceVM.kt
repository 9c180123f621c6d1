/*
 * Drives the invoice screens. It loads invoices, customers, businesses and stores through the use
 * cases, passes them to InvoiceFactory, and posts the resulting field lists to invoiceFields or
 * desktopInvoiceFields for the view to render. Edits on an open form flow the other way: methods
 * take the UIFactoryAdapter that holds those fields, find nested fields by string keys such as
 * "InvoiceBasic", "InvoiceItem" and "InvoicePayment", change the adapter's item list in place and
 * notify the matching positions. buildTractionInvoice reads and validates the form into a
 * TractionInvoice, and validateAndCreateInvoice then sends it through saveInvoice. Each Rx
 * subscription is added to one CompositeDisposable that onCleared disposes.
 */
package co.renmeto.traction.main.pages.invoices.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionInvoiceBalance
import co.renmeto.data.room.objects.TractionInvoiceItems
import co.renmeto.data.room.objects.TractionInvoiceMilestone
import co.renmeto.data.room.objects.TractionInvoiceNote
import co.renmeto.data.room.objects.TractionInvoicePayment
import co.renmeto.data.room.objects.TractionInvoiceType
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedInvoiceOperation
import co.renmeto.domain.states.InvalidPaymentAmount
import co.renmeto.domain.states.InvoiceLink
import co.renmeto.domain.useCases.InvoiceUsecase
import co.renmeto.domain.useCases.SettingUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.sameDay
import co.renmeto.traction.exts.toDate
import co.renmeto.traction.exts.toInvoiceCreateDate
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.PreviewFieldData
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.ContactSelectField
import co.renmeto.traction.factory.models.uiFields.InputNoteField
import co.renmeto.traction.factory.models.uiFields.InvoiceAddItemField
import co.renmeto.traction.factory.models.uiFields.InvoiceDetailForm
import co.renmeto.traction.factory.models.uiFields.InvoiceItemForm
import co.renmeto.traction.factory.models.uiFields.InvoiceMilestoneEntryField
import co.renmeto.traction.factory.models.uiFields.InvoiceMilestoneItemField
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentForm
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentPercentageField
import co.renmeto.traction.factory.models.uiFields.InvoiceProductField
import co.renmeto.traction.factory.models.uiFields.InvoiceReceiptField
import co.renmeto.traction.factory.models.uiFields.InvoiceSelectDateField
import co.renmeto.traction.factory.models.uiFields.LabelInputRightField
import co.renmeto.traction.factory.models.uiFields.MoreItemsField
import co.renmeto.traction.factory.models.uiFields.OrderDetailRowField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SwitchField
import co.renmeto.traction.factory.pageFactory.InvoiceFactory
import co.renmeto.traction.main.pages.invoices.enums.InvoicePaymentType
import co.renmeto.traction.main.pages.invoices.enums.MilestoneStatusEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The three use cases are the only collaborators. The ViewModel keeps no invoice of its own
 * between calls, so form state lives in the adapters the view passes in and, for edits, in the
 * TractionInvoice the caller holds.
 */
class InvoiceVM(val invoiceUsecase: InvoiceUsecase, val settingsUseCase: SettingUseCase, val storeUseCase: StoreUseCase) : ViewModel() {
    /**
     * Collects every subscription so that onCleared can dispose them together.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Field list for the phone layout. Every builder here posts to it except the filter builder
     * and the desktop branch of previewUI.
     */
    val invoiceFields = MutableLiveData<List<UIField>>()
    /**
     * Filled only by previewUI, when previewType is anything other than 0.
     */
    val desktopInvoiceFields = MutableLiveData<List<UIField>>()
    /**
     * Receives the DataStates from the create, payment, status, milestone, delete, share, send and
     * payment-request calls. It also receives the FailedInvoiceOperation and InvalidPaymentAmount
     * values produced by the local checks.
     */
    val invoiceOp = MutableLiveData<DataStates>()
    /**
     * Posted by createInvoice with the loaded invoice before the customer and stores are fetched,
     * so the view gets it even if a later lookup yields nothing.
     */
    val invoiceDetails = SingleLiveDataEvent<TractionInvoice>()
    /**
     * Posted by invoiceDetails just before the detail field list, carrying the invoice and its
     * customer together.
     */
    val invoiceAndCustomer = SingleLiveDataEvent<PreviewFieldData>()
    /**
     * Holds the filter screen fields built by buildInvoiceFilter.
     */
    val uiFields = MutableLiveData<List<UIField>>()


    /**
     * Hands the form values to createOrUpdateInvoice. A null tractionInvoice is passed through as
     * null, while null strings and lists become empty. invoiceType, balance and note must be
     * non-null, because the !! is evaluated before any request is built. Every state the call
     * emits is posted to invoiceOp, and justSave is passed through unchanged.
     */
    private fun saveInvoice(
        tractionInvoice: TractionInvoice?,
        businessId: String?,
        justSave: Boolean,
        client: String?,
        invoiceDate: String?,
        dueDate: String?,
        invoiceType: SharedResponse.Type?,
        balance: SharedResponse.Balance?,
        note: SharedResponse.Notes?,
        milestone: List<SharedResponse.MileStones>?,
        items: List<SharedResponse.Items>?,
        storeId: String?,
        storeName: String?, invoiceTitle: String?, paymentMethods: List<String>?
    ) {
        compositeDisposable.addAll(invoiceUsecase.createOrUpdateInvoice(tractionInvoice, businessId.orEmpty(), justSave, client.orEmpty(), invoiceDate.orEmpty(), dueDate.orEmpty(), invoiceType!!, balance!!, note!!, milestone.orEmpty(), items.orEmpty(), storeId.orEmpty(),
            storeName.orEmpty(), invoiceTitle.orEmpty(), paymentMethods.orEmpty()).standard(invoiceOp).subscribe { invoiceOp.postValue(it) })
    }


    /**
     * Builds the filter UI from the given map synchronously and posts it to uiFields.
     */
    fun buildInvoiceFilter(filter: Map<String, InvoiceFilter>) {
        uiFields.postValue(InvoiceFactory.buildInvoiceFilter(filter))
    }

    /**
     * Chains the business, then the invoice, then that invoice's customer looked up by client_id.
     * If any step yields nothing, no UI is posted. The send form receives the business name, the
     * invoice sn and outstanding amount as strings, the sent flag, and the invoice's payment
     * methods.
     */
    fun sendInvoiceUI(invoiceId: String) {
        compositeDisposable.add(invoiceUsecase.myBusiness().flatMap { business ->
            invoiceUsecase.justInvoiceById(invoiceId).flatMap { invoice ->
                invoiceUsecase.customerByInvoiceId(invoice.client_id).map { customer ->
                    PreviewFieldData(
                        invoice, customer, business
                    )
                }
            }
        }.standard().subscribe { data ->
            invoiceFields.postValue(InvoiceFactory.buildSendInvoiceUI(data.customer, data.business.name, data.invoice.sn.toString(), data.invoice.balance?.outstanding_amount.toString(), data.invoice.sent, data.invoice.paymentMethods))
        })
    }

    /**
     * Synchronous. Builds the payment view straight from the given invoice, which may be null.
     */
    fun invoicePaymentView(tractionInvoice: TractionInvoice?) {
        invoiceFields.postValue(InvoiceFactory.createInvoicePayment(tractionInvoice))
    }

    //new invoice
    fun newInvoiceDetail(tractionInvoice: TractionInvoice?) {
        // Waits for the full store list before posting, so the new-invoice form is built with the
        // stores alongside the optional invoice.
        compositeDisposable.add(storeUseCase.allStores().standard().subscribe { stores ->
            invoiceFields.postValue(InvoiceFactory.newInvoiceDetails(tractionInvoice, stores))
        })
    }

    /**
     * fieldKey must name a SettingsPermissionField, as the cast requires. Only that row is redrawn
     * after its check is cleared.
     */
    fun uncheckPaymentOption(factorAdapter: UIFactoryAdapter, fieldKey: String) {
        var uicheck = factorAdapter.fieldWithKey(fieldKey) as SettingsPermissionField
        uicheck.checked = false
        factorAdapter.notifyItemChanged(factorAdapter.fieldIndex(uicheck))
    }

    /**
     * Gathers the invoice, business, local business accounts, customer and current user, in that
     * nesting order. A previewType of 0 builds the phone preview into invoiceFields; any other
     * value builds the desktop preview into desktopInvoiceFields.
     */
    fun previewUI(previewType: Int, invoiceId: String) {
        // Only the first local business account is used; a business without one previews without it.
        compositeDisposable.add(invoiceUsecase.justInvoiceById(invoiceId).flatMap { invoice ->
            invoiceUsecase.myBusiness().flatMap { business ->
                settingsUseCase.localBusinessAccounts().flatMap { bizAcct ->
                    invoiceUsecase.customerByInvoiceId(invoice.client_id).flatMap { customer ->
                        invoiceUsecase.me().map { user ->
                            PreviewFieldData(invoice, customer, business, user, businessAccount = bizAcct.firstOrNull())
                        }
                    }
                }
            }
        }.standard().subscribe { data ->
            if (previewType == 0) invoiceFields.postValue(InvoiceFactory.buildPreviewUI(data.invoice, data.customer, data.business, data.user, data.businessAccount))
            else desktopInvoiceFields.postValue(InvoiceFactory.buildDesktopPreviewUI(data.invoice, data.customer, data.business, data.user, data.businessAccount))
        })
    }

    /**
     * With an invoiceId, loads the invoice, its customer and the user's stores and builds a
     * prefilled form. With null, run is skipped, mayBe stays null, and an empty form is built from
     * the stores alone. Both paths post to invoiceFields, and exactly one subscription is added.
     */
    fun createInvoice(invoiceId: String?) {
        var mayBe = invoiceId?.run {
            invoiceUsecase.justInvoiceById(this).flatMap { invoice ->
                invoiceDetails.postValue(invoice)
                invoiceUsecase.customerByInvoiceId(invoice.client_id).flatMap { customer ->
                    storeUseCase.myStores().map { stores ->
                        PreviewFieldData(invoice, customer, stores = stores.toMutableList())
                    }
                }
            }.standard().subscribe { data ->
                invoiceFields.postValue(InvoiceFactory.createInvoice(data.invoice, data.customer, data.stores))
            }
        }
        // mayBe is null only when invoiceId was null, and that case selects the blank-form branch
        // on the next line.
        mayBe?.let { compositeDisposable.add(it) }
        if (mayBe == null) compositeDisposable.add(storeUseCase.myStores().standard().subscribe { stores ->
            invoiceFields.postValue(InvoiceFactory.createInvoice(null, null, stores))
        })
    }

    /**
     * Uses invoiceById rather than justInvoiceById and builds the record-payment form from the
     * invoice it emits.
     */
    fun recordPaymentForm(invoiceId: String) {
        compositeDisposable.add(invoiceUsecase.invoiceById(invoiceId).standard().subscribe { tractionInvoice ->
            invoiceFields.postValue(InvoiceFactory.recordInvoicePayment(tractionInvoice))
        })
    }

    /**
     * Same lookup as recordPaymentForm, but builds the fulfilment form instead.
     */
    fun recordInvoiceFulfilment(invoiceId: String) {
        compositeDisposable.add(invoiceUsecase.invoiceById(invoiceId).standard().subscribe { tractionInvoice ->
            invoiceFields.postValue(InvoiceFactory.recordInvoiceFulfilment(tractionInvoice))
        })
    }

    /**
     * Inserts or removes the percentage row keyed "RecordFulfillPercent" directly under uiField. A
     * row is added only when none exists (index -1), so repeated add calls do not duplicate it.
     * Removal takes the row out at its current index and notifies that same position.
     */
    fun updatePartialPaymentField(factorAdapter: UIFactoryAdapter, uiField: UIField, addField: Boolean) {
        val percentField = factorAdapter.fieldIndexWithKey("RecordFulfillPercent")
        if (addField && percentField < 0) {
            val index = factorAdapter.fieldIndexWithKey(uiField.key)
            var uicard = factorAdapter.items()
            // dataSource must print as a whole number. For example, a dataSource of 40 builds the
            // percentage field with 40.
            uicard.add(index + 1, InvoicePaymentPercentageField(uiField.dataSource.toString().toInt()).withKey("RecordFulfillPercent"))
            factorAdapter.notifyItemInserted(index + 1)

        } else if (!addField && percentField > 0) {
            factorAdapter.items().removeAt(percentField)
            factorAdapter.notifyItemRemoved(percentField)
        }
    }

    /**
     * For the invoice that invoiceById emits, looks up the customer and posts the pair to
     * invoiceAndCustomer before posting the detail fields. Nothing is posted if the customer
     * lookup yields nothing.
     */
    fun invoiceDetails(invoiceId: String) {
        compositeDisposable.add(invoiceUsecase.invoiceById(invoiceId).flatMapMaybe { invoice ->
            invoiceUsecase.customerByInvoiceId(invoice.client_id).map { customer ->
                PreviewFieldData(invoice, customer)
            }
        }.standard().subscribe { data ->
            invoiceAndCustomer.postValue(data)
            invoiceFields.postValue(InvoiceFactory.invoiceDetails(data.invoice, data.customer))
        })
    }

    /**
     * Finds the InvoiceDetailForm keyed "InvoiceBasic" and sets its nested "CustomerField" contact
     * to the given customer. The shown name is simpleName() when first_name is non-empty;
     * otherwise it is company_name, so a customer with no first name shows the company.
     */
    fun updateCustomerField(factorAdapter: UIFactoryAdapter, customer: TractionCustomer) {
        factorAdapter.items().forEach {
            if (it.key == "InvoiceBasic" && it is InvoiceDetailForm) {
                it.items.forEach {
                    if (it.key == "CustomerField" && it is ContactSelectField) {
                        it.apply {
                            contactName = if (customer.first_name.isNotEmpty()) customer.simpleName() else customer.company_name
                            dataSource = customer

                        }
                    }
                }
                // The nested row is changed through the form's own items, so notifying the outer
                // adapter for the form row is what redraws it.
                factorAdapter.notifyItemChanged(factorAdapter.fieldIndexWithKey(it.key))
            }

        }
    }

    /**
     * Spinner id 2 switches the payment form to milestones by inserting milestone entry rows and
     * an "Add Installment" item at the "SpaceKey" spacer. Any other id removes the entry rows and
     * the "AddMilestone" item. Both branches redraw the outer "InvoicePayment" row, and each does
     * nothing when its anchor field is missing.
     */
    fun updateInvoiceType(factorAdapter: UIFactoryAdapter, type: SpinnerFieldData) {
        var invoicePayment = factorAdapter.fieldWithKey("InvoicePayment") as InvoicePaymentForm
        val adapter = invoicePayment.adapter
        when (type.id) {
            2 -> {
                adapter?.fieldWithKey("SpaceKey")?.run { this as? SpaceItemField }?.let {
                    var index = adapter.fieldIndex(it)
                    var milestones = mutableListOf<InvoiceMilestoneEntryField>()
                    val entries = adapter.items().filterIsInstance<InvoiceMilestoneEntryField>().toMutableList()
                    // Each entry is rebuilt from its sn, title, amount and date and keyed by its
                    // position; for example, the first becomes "0". removeMilestone and the else
                    // branch below read these keys back as list indexes.
                    entries.mapIndexed { i, milestone ->
                        InvoiceMilestoneEntryField(milestone.sn, milestone.title, milestone.amount, null, null, null, milestone.milestoneDate).withKey(i.toString()).also {
                            adapter.items().add(i + index, it)
                            milestones.add(it as InvoiceMilestoneEntryField)
                        }
                    }
                    entries.clear()
                    entries.addAll(milestones)
                    // The add item is placed right after the entries, at index plus the entry
                    // count.
                    adapter.items().add(entries.size + index, AdditemField("Add Installment").withKey("AddMilestone").withDataSource("MileStone"))
                    // With no entries, only the add item is new. Otherwise the notified range
                    // covers the entries plus the add item; for example, 3 entries notify 4 rows.
                    if (entries.size == 0) {
                        adapter.notifyItemInserted(index + 1)
                    } else {
                        adapter.notifyItemRangeInserted(index + 1, entries.size + 1)
                    }
                    factorAdapter.notifyItemChanged(factorAdapter.fieldIndexWithKey("InvoicePayment"))
                }
            }
            else -> {
                adapter?.fieldWithKey("AddMilestone")?.run { this as? AdditemField }?.let {
                    var addMileStone = adapter.items().filterIsInstance<InvoiceMilestoneEntryField>().toMutableList()
                    var index = adapter.fieldIndex(it)
                    addMileStone.forEach {
                        val idx = adapter.fieldIndexWithKey(it.key)
                        val uifield = adapter.items()[idx]
                        (uifield as InvoiceMilestoneEntryField).also { uifield ->
                            addMileStone[uifield.key.toInt()] = uifield
                            adapter.items().removeAt(idx)
                        }
                    }
                    // The add item sits below the entries, so each removal above it shifts it up
                    // by one. For example, if it was found at 7 and 3 entries were removed, it is
                    // now removed at 4.
                    adapter.items().removeAt(index - addMileStone.size)
                    // With no entries, one row is removed. Otherwise the entries plus the add item
                    // are notified as one range, starting where the first entry was.
                    if (addMileStone.size == 0) {
                        adapter.notifyItemRemoved(index)
                    } else {
                        adapter.notifyItemRangeRemoved(index - addMileStone.size, addMileStone.size + 1)
                    }
                    factorAdapter.notifyItemChanged(factorAdapter.fieldIndexWithKey("InvoicePayment"))
                }
            }
        }
    }


    /**
     * If a product row is already keyed by the item's id, its quantity is updated. Otherwise a new
     * product row is inserted above the "AddProduct" field, with the item as its data source.
     * Either way, everything is redrawn and the total is recomputed. buildTractionInvoice later
     * reads each product row's value as a TractionInvoiceItems.
     */
    fun addInvoiceProductItem(factorAdapter: UIFactoryAdapter, products: TractionInvoiceItems) {
        val moreItems = factorAdapter.fieldWithKey("InvoiceItem") as InvoiceItemForm
        var productIndex = moreItems.adapter?.fieldIndexWithKey(products.id)


        if (productIndex == null || productIndex != -1) {
            (moreItems.adapter?.items()?.get(productIndex!!) as InvoiceProductField).apply {
                quantity = products.quantity
            }
            productIndex?.let {
                moreItems.adapter?.notifyItemChanged(it)
            }
        } else {
            // Inserting at the add field's own index pushes that field down, so products stay
            // listed above it in the order they were added.
            val addProduct = moreItems.adapter?.fieldWithKey("AddProduct") as InvoiceAddItemField
            var addProductIndex = moreItems.adapter!!.fieldIndex(addProduct)
            if (addProductIndex != -1) {
                moreItems.adapter?.items()?.add(
                    addProductIndex,
                    InvoiceProductField(products.name, products.quantity, products.unit_price).withKey(products.id).withDataSource(products)
                )
                moreItems.adapter?.notifyItemInserted(addProductIndex)

            }
        }

        // The whole outer list is redrawn before updateTotal runs, so the form row reflects the
        // nested change.
        factorAdapter.notifyDataSetChanged()
        updateTotal(factorAdapter)
    }

    /**
     * Redraws the given field by its key in the outer adapter, then recomputes the totals from the
     * current product quantities and amounts.
     */
    fun editProductItem(factorAdapter: UIFactoryAdapter, field: UIField) {
        factorAdapter.notifyItemChanged(factorAdapter.fieldIndexWithKey(field.key))
        updateTotal(factorAdapter)

    }


    /**
     * Inserts a blank entry just above the "AddMilestone" item and numbers it after the existing
     * entries. For example, with 2 entries the new one gets sn "3" and key "2", matching the
     * 0-based keys removeMilestone expects. Nothing happens when the add item is absent.
     */
    fun addMilestoneItem(factorAdapter: UIFactoryAdapter) {
        val invoicePayment = factorAdapter.fieldWithKey("InvoicePayment") as InvoicePaymentForm
        val adapter = invoicePayment.adapter
        adapter?.fieldWithKey("AddMilestone")?.run { this as? AdditemField }?.let { addItem ->
            var addMileStone = adapter.items().filterIsInstance<InvoiceMilestoneEntryField>()
            var index = adapter.fieldIndex(addItem)
            if (index != -1) {
                InvoiceMilestoneEntryField("${addMileStone.size + 1}").withKey("${addMileStone.size}").withDataSource("")
                    .also { adapter.items().add(index, it) }
                adapter.notifyItemInserted(index)
            }
        }
    }


    /**
     * field.value must be a TractionInvoiceItems. Its id locates the product row, which is removed
     * before both adapters are redrawn and the totals recomputed.
     */
    fun removeInvoiceProductItem(factorAdapter: UIFactoryAdapter, field: UIField) {
        val uiProduct: TractionInvoiceItems = field.value as TractionInvoiceItems
        val moreItems = factorAdapter.fieldWithKey("InvoiceItem") as InvoiceItemForm
        val prodIndex = moreItems.adapter?.fieldIndexWithKey(uiProduct.id)
        prodIndex?.let {
            moreItems.adapter?.items()?.removeAt(it)
            moreItems.adapter?.notifyDataSetChanged()
            factorAdapter.notifyDataSetChanged()
        }
        updateTotal(factorAdapter)
    }


    /**
     * Acts only on an InvoiceMilestoneEntryField. The entry is dropped from a local entry list by
     * its key and from the adapter by its position. The remaining entries are then renumbered so
     * sn starts at "1" and keys at "0"; for example, deleting the second of three leaves sn
     * "1","2" and keys "0","1". The local list holds the same field objects, so renumbering
     * changes the displayed rows.
     */
    fun removeMilestone(factorAdapter: UIFactoryAdapter, field: UIField) {
        var invoicePayment = factorAdapter.fieldWithKey("InvoicePayment") as InvoicePaymentForm
        val adapter = invoicePayment.adapter
        adapter?.let { uifactoryAdapter ->
            var index = uifactoryAdapter.fieldIndex(field)
            var milestones = uifactoryAdapter.items().filterIsInstance<InvoiceMilestoneEntryField>().toMutableList()
            when (field) {
                is InvoiceMilestoneEntryField -> {
                    // The key must equal the entry's position among the entries, which
                    // addMilestoneItem and updateInvoiceType maintain.
                    milestones.removeAt(field.key.toInt())
                    uifactoryAdapter.items().removeAt(index)
                    milestones.forEachIndexed { index, it ->
                        it.sn = (index + 1).toString()
                        it.key = index.toString()
                    }
                    uifactoryAdapter.notifyItemRemoved(index)
                    factorAdapter.notifyItemChanged(factorAdapter.fieldIndexWithKey("InvoicePayment"))
                    // Each remaining entry is redrawn at an offset from the first one's position,
                    // which treats the entries as consecutive rows.
                    if (milestones.isNotEmpty()) {
                        var topIndex = uifactoryAdapter.fieldIndex(milestones[0])
                        milestones.forEachIndexed { index, milestone ->
                            uifactoryAdapter.notifyItemChanged(index + topIndex)
                            factorAdapter.notifyItemChanged(factorAdapter.fieldIndexWithKey("InvoicePayment"))
                        }
                    }
                }
            }

        }
    }

    /**
     * Sums quantity times amount over the product rows in each InvoiceItemForm; for example, 2 ×
     * 1500.0 plus 1 × 300.0 gives 3300.0. That sum is written as the subtotal, total due and data
     * source of the "Total" receipt field. No other charge enters the sum, so subtotal and total
     * due come out equal here.
     */
    private fun updateTotal(factorAdapter: UIFactoryAdapter) {
        var total = 0.0
        factorAdapter.items().forEach { uiField ->
            if (uiField is InvoiceItemForm) {
                uiField.items.forEach { itemProduct ->
                    if (itemProduct is InvoiceProductField) {
                        total += (itemProduct.quantity * itemProduct.amount)
                    }
                }
            }
        }
        // An InvoiceItemForm must exist under "InvoiceItem", as the cast requires. A missing
        // "Total" receipt field only skips the write.
        val moreItems = factorAdapter.fieldWithKey("InvoiceItem") as InvoiceItemForm
        (moreItems.adapter?.fieldWithKey("Total") as? InvoiceReceiptField)?.let {
            it.subTotal = total
            it.totalDue = total
            it.dataSource = total
            moreItems.adapter?.let { adapter -> adapter.notifyItemChanged(adapter.fieldIndex(it)) }
        }
    }

    /**
     * Validates the form in a fixed order: title, invoice date, due date, customer, at least one
     * item, then the milestone terms. The first failure is posted to invoiceOp and the method
     * returns null. On success it fills either the given invoice in place or a new one with the
     * title, store, items, type, milestones, client, dates, receipt balance, note and checked
     * payment methods.
     */
    fun buildTractionInvoice(factorAdapter: UIFactoryAdapter, tractionInvoice: TractionInvoice?): TractionInvoice? {
        val invoiceBasic = factorAdapter.fieldWithKey("InvoiceBasic") as InvoiceDetailForm
        var invoiceItem = factorAdapter.fieldWithKey("InvoiceItem") as InvoiceItemForm
        val invoiceNote = factorAdapter.fieldWithKey("InvoiceNote") as InvoicePaymentForm
        val invoiceTitleField = invoiceBasic.adapter?.fieldWithKey("InvoiceTitleKey") as OutlineInputField
        if (!invoiceTitleField.hasValidData()) {
            invoiceOp.postValue(FailedInvoiceOperation(invoiceTitleField.errorMessage))
            return null
        }

        //stores
        val storeKey = invoiceBasic.adapter?.fieldWithKey("StoresKey") as SpinnerField

        //dates
        val invoiceCreateDate = invoiceBasic.adapter?.fieldWithKey("InvoiceCreateDatesKey") as InvoiceSelectDateField

        // An empty value means no date was picked. Once a value is present, the dataSource is read
        // as a Calendar.
        if (invoiceCreateDate.value.toString().isEmpty()) {
            invoiceOp.postValue(FailedInvoiceOperation(invoiceCreateDate.errorMessage))
            return null
        }
        val createDate = invoiceCreateDate.dataSource as Calendar
        val invoiceDueDate = invoiceBasic.adapter?.fieldWithKey("InvoiceDueDatesKey") as InvoiceSelectDateField
        if (invoiceDueDate.value.toString().isEmpty()) {
            invoiceOp.postValue(FailedInvoiceOperation(invoiceDueDate.errorMessage))
            return null
        }
        val dueDate = invoiceDueDate.dataSource as Calendar
        // Only a due date on an earlier calendar day fails. For example, created at 15:00 and due
        // at 09:00 on the same day passes.
        if (createDate.timeInMillis > dueDate.timeInMillis && !sameDay(createDate, dueDate)) {
            invoiceOp.postValue(FailedInvoiceOperation("Due date should be after Invoice date"))
            return null
        }
        val customerSelect = invoiceBasic.adapter?.fieldWithKey("CustomerField") as ContactSelectField
        if (!customerSelect.hasValidData()) {
            invoiceOp.postValue(FailedInvoiceOperation(customerSelect.errorMessage))
            return null
        }

        /**
         *InvoiceItems
         */
        var customer = customerSelect.dataSource as TractionCustomer
        // Each product row's value is read as a TractionInvoiceItems, kept in row order.
        var invoiceItems = mutableListOf<TractionInvoiceItems>()
        invoiceItem.adapter?.items()?.filterIsInstance<InvoiceProductField>()?.forEach { uiField ->
            invoiceItems.add(uiField.value as TractionInvoiceItems)
        }
        if (invoiceItems.isEmpty()) {
            invoiceOp.postValue(FailedInvoiceOperation("Add at least one item to proceed"))
            return null
        }
        /**
         * payment field
         */
        var invoicePayment = factorAdapter.fieldWithKey("InvoicePayment") as InvoicePaymentForm
        // Stays empty unless the payment type is milestone based, so other types save no
        // milestones.
        var miletoneList = mutableListOf<TractionInvoiceMilestone>()
        val preferredPaymentMethods = preferredPaymentOptions(factorAdapter)
        // type is null when the payment form has no adapter; otherwise it comes from the chosen
        // spinner entry's name and desc. Because let is inline, the return null calls inside exit
        // buildTractionInvoice itself.
        val type = invoicePayment.adapter?.let { adapter ->
            val typeKey = (adapter.fieldWithKey("InvoiceType")?.value as SpinnerFieldData)
            // Id 2 is the milestone option, the same id updateInvoiceType checks.
            if (typeKey.id == 2) {
                var milestones = adapter.items().filterIsInstance<InvoiceMilestoneEntryField>()
                if (milestones.isEmpty()) {
                    invoiceOp.postValue(FailedInvoiceOperation("add a milestone for milestone base payment"))
                    return null
                }
                var mileSum = 0.0
                // Blank amounts count as 0.0, so an entry whose amount was never filled adds
                // nothing to the sum.
                milestones.forEach { mile ->
                    mileSum += if (mile.amount.isBlank()) 0.0 else mile.amount.toDouble()
                }
                // Neighbouring dates must not go backwards unless they fall on the same day.
                // Messages number entries from 1, so a failure between the first two reports #1
                // and #2.
                for (index in milestones.indices) {
                    if (index > 0) {
                        if (milestones[index - 1].milestoneDate.timeInMillis > milestones[index].milestoneDate.timeInMillis && !sameDay(
                                milestones[index - 1].milestoneDate,
                                milestones[index].milestoneDate
                            )
                        ) {
                            invoiceOp.postValue(FailedInvoiceOperation("milestone date at #${index} is after milestone date at #${index + 1}"))
                            return null
                        }
                    }
                }
                val moreItems = factorAdapter.fieldWithKey("InvoiceItem") as InvoiceItemForm
                // An existing invoice's stored total_amount takes precedence over the receipt's
                // total due. For example, editing a 30000.0 invoice checks against 30000.0 even if
                // the items now sum to 25000.0.
                var total = (moreItems.adapter?.fieldWithKey("Total") as? InvoiceReceiptField)?.totalDue ?: 0.0
                tractionInvoice?.balance?.let{
                    total = it.total_amount
                }
                // Compared in kobo, since a Double sum such as 10000.1 + 10000.2 + 9999.7 misses
                // 30000.0 by a hair; the milestone amounts must sum to the total to the kobo.
                if (Math.round(mileSum * 100) != Math.round(total * 100)) {
                    invoiceOp.postValue(FailedInvoiceOperation("total milestone amount does not add up to $total"))
                    return null
                }
                // Each milestone row's value is read as a TractionInvoiceMilestone, kept in row
                // order.
                milestones.forEach { milestone ->
                    miletoneList.add(milestone.value as TractionInvoiceMilestone)
                }
            }
            typeKey.let { TractionInvoiceType(it.name, it.desc) }
        }
        /**
         * Receipt field
         */
        val invorceReceipt =
            invoiceItem.adapter?.fieldWithKey("Total") as InvoiceReceiptField
        // The receipt field's value is read as the balance saved with the invoice.
        var receiptValue = invorceReceipt.value as TractionInvoiceBalance


        /**
         * Notes
         */
        val getNote = invoiceNote.adapter?.fieldWithKey("Note")

        //storeName storeId
        if (tractionInvoice != null) {
            // An existing invoice is changed in place and returned, so the caller's object carries
            // the form values even if saving later fails.
            return tractionInvoice.apply {
                title = invoiceTitleField.value as String
                storeId = ((storeKey.value as SpinnerFieldData).data as TractionBusinessStore)._id
                storeName = (storeKey.value as SpinnerFieldData).name

                items = invoiceItems
                this.type = type
                milestone = miletoneList
                client_id = customer.id
                createdAt = createDate.timeInMillis.toInvoiceCreateDate()
                due_date = dueDate.timeInMillis.toInvoiceCreateDate()
                balance = receiptValue
                note = TractionInvoiceNote(getNote?.value.toString())
                paymentMethods = preferredPaymentMethods
            }
        } else {
            return TractionInvoice().apply {
                title = invoiceTitleField.text
                storeId = ((storeKey.value as SpinnerFieldData).data as TractionBusinessStore)._id
                storeName = (storeKey.value as SpinnerFieldData).name
                items = invoiceItems
                this.type = type
                milestone = miletoneList
                client_id = customer.id
                createdAt = createDate.timeInMillis.toInvoiceCreateDate()
                due_date = dueDate.timeInMillis.toInvoiceCreateDate()
                balance = receiptValue
                note = TractionInvoiceNote(getNote?.value.toString())
                paymentMethods = preferredPaymentMethods
            }
        }
    }

    /**
     * Builds the invoice from the form, runs one more total check for the MBF type, then loads the
     * business and, for an edit, the stored invoice before saving. invoiceId decides create versus
     * update: with null, saveInvoice receives no invoice; otherwise it receives the one loaded by
     * id.
     */
    fun validateAndCreateInvoice(factorAdapter: UIFactoryAdapter, tractionInvoice: TractionInvoice?, invoiceId: String?, justSave: Boolean) {
        var invoice = buildTractionInvoice(factorAdapter, tractionInvoice) ?: return
        // For MBF, the sum of the built milestone amounts must match balance total_amount. For
        // example, 10000.0 + 20000.0 against a 30000.0 balance passes.
        if (invoice.type?.name == InvoicePaymentType.MBF.key) {
            var totalMilestone = 0.0
            invoice.milestone.forEach {
                totalMilestone += it.amount
            }
            // Compared in kobo. A missing balance never equals the sum, so an MBF invoice without
            // a balance is rejected here as well.
            if (invoice.balance?.let { Math.round(it.total_amount * 100) } != Math.round(totalMilestone * 100)) {
                invoiceOp.postValue(FailedInvoiceOperation("Milestone total does not equal total due, update milestone Payment terms"))
                return
            }
        }

        // With an invoiceId, the chain yields nothing if that invoice is not found, so nothing is
        // saved. Without one, Maybe.just wraps the business alone.
        compositeDisposable.add(invoiceUsecase.myBusiness().flatMap { business ->
            invoiceId?.run {
                invoiceUsecase.justInvoiceById(this).map { invoice -> PreviewFieldData(invoice, business = business) }
            } ?: Maybe.just(PreviewFieldData(business = business))
        }.standard().subscribe { data ->
            saveInvoice(
                if (invoiceId == null) null else data.invoice,
                data.business.id,
                justSave,
                invoice.client_id,
                invoice.createdAt,
                invoice.due_date,
                invoice.type!!.toSharedResponseType(),
                invoice.balance!!.toSharedResponseBalance(),
                invoice.note.toSharedResponseNote(),
                invoice.milestone.map { it.toSharedResponseMilestone() }.toMutableList(),
                invoice.items.map { it.toSharedResponseItem() }.toMutableList(),
                invoice.storeId,
                invoice.storeName, invoice.title, invoice.paymentMethods
            )
        })
    }

    /**
     * Reads the title and the selected store from the outer adapter and writes them into the given
     * invoice, or into a new one when it is null, so an invoice is always returned. The selected
     * spinner entry's data must be a TractionBusinessStore.
     */
    fun updateInvoiceTitleStoreDetails(factorAdapter: UIFactoryAdapter, tractionInvoice: TractionInvoice?): TractionInvoice? {
        val selectedStoreField = factorAdapter.fieldWithKey("StoresKey")
        val titleField = factorAdapter.fieldWithKey("InvoiceTitleKey")
        val title = titleField?.value.toString()
        val selectedStore = (selectedStoreField?.value as SpinnerFieldData).data as TractionBusinessStore
        val storeName = selectedStore.name
        val storeId = selectedStore._id

        var applyInvoiceDetails = tractionInvoice?.apply {
            this.storeId = storeId
            this.storeName = storeName
            this.title = title
        }
        return applyInvoiceDetails ?: TractionInvoice().apply {
            this.storeId = storeId
            this.storeName = storeName
            this.title = title
        }
    }

    /**
     * Applies the same milestone checks as buildTractionInvoice, but reads the type and entries
     * from the outer adapter and compares the sum only with the invoice's stored total_amount.
     * Failures are posted to invoiceOp and return null. On success it sets type, checked payment
     * methods and milestones on the invoice, and a null invoice yields null.
     */
    fun updateInvoicePaymentTerms(factorAdapter: UIFactoryAdapter, tractionInvoice: TractionInvoice?): TractionInvoice? {
        val preferredPaymentMethods = preferredPaymentOptions(factorAdapter)
        val invoicePaymentField = factorAdapter.fieldWithKey("InvoiceType")
        val invoicePaymentObj = invoicePaymentField?.value as SpinnerFieldData

        // Left empty for any type other than id 2, so switching away from milestones sets an empty
        // milestone list.
        var miletoneList = mutableListOf<TractionInvoiceMilestone>()
        if (invoicePaymentObj.id == 2) {
            var milestones = factorAdapter.items().filterIsInstance<InvoiceMilestoneEntryField>()
            if (milestones.isEmpty()) {
                invoiceOp.postValue(FailedInvoiceOperation("add a milestone for milestone base payment"))
                return null
            }
            var mileSum = 0.0
            milestones.forEach { mile ->
                mileSum += if (mile.amount.isBlank()) 0.0 else mile.amount.toDouble()
            }
            // Same neighbour-date rule and 1-based message numbering as in buildTractionInvoice.
            for (index in milestones.indices) {
                if (index > 0) {
                    if (milestones[index - 1].milestoneDate.timeInMillis > milestones[index].milestoneDate.timeInMillis && !sameDay(
                            milestones[index - 1].milestoneDate,
                            milestones[index].milestoneDate
                        )
                    ) {
                        invoiceOp.postValue(FailedInvoiceOperation("milestone date at #${index} is after milestone date at #${index + 1}"))
                        return null
                    }
                }
            }

            // Compared in kobo, with total_amount, or with 0.0 when there is no invoice or balance.
            if (Math.round(mileSum * 100) != Math.round((tractionInvoice?.balance?.total_amount ?: 0.0) * 100)) {
                invoiceOp.postValue(FailedInvoiceOperation("total milestone amount does not add up to ${tractionInvoice?.balance?.total_amount ?: 0.0}"))
                return null
            }
            milestones.forEach { milestone ->
                miletoneList.add(milestone.value as TractionInvoiceMilestone)
            }
        }
        // The type keeps only the spinner entry's name and desc.
        val type = invoicePaymentObj.let {
            TractionInvoiceType(it.name, it.desc)
        }
        return tractionInvoice?.apply {
            this.type = type
            paymentMethods = preferredPaymentMethods
            milestone = miletoneList
        }

    }

    /**
     * Refreshes only the payment methods, taken from the checked options. A null invoice gives
     * null and nothing else changes.
     */
    fun updateInvoicePaymentMethod(factorAdapter: UIFactoryAdapter, tractionInvoice: TractionInvoice?): TractionInvoice? {
        val preferredPaymentMethods = preferredPaymentOptions(factorAdapter)
        return tractionInvoice?.apply{
            paymentMethods = preferredPaymentMethods
        }
    }

    /**
     * Collects the PaymentOptionEnums key of each checked option row inside the "InvoicePayment"
     * form, in row order. With no adapter, no such form, or nothing checked, the list is empty.
     * Each row's dataSource must be a PaymentOptionEnums.
     */
    private fun preferredPaymentOptions(factorAdapter: UIFactoryAdapter?): MutableList<String> {
        val field = factorAdapter?.fieldWithKey("InvoicePayment") as? InvoicePaymentForm
        val adapter = field?.adapter

        var paymentMethods = mutableListOf<String>()

        adapter?.let { uiadapter ->
            uiadapter.items().filterIsInstance<SettingsPermissionField>().filter { it.checked }.forEach { field ->
                paymentMethods.add((field.dataSource as PaymentOptionEnums).key)
            }
        }
        return paymentMethods
    }


    /**
     * Toggles a card between its first items and the full list. When show_more is set, rows for
     * the params beyond the first three are inserted into the milestone or product card at the
     * position of uiField's key, and show_more is cleared. Otherwise, rows from position 4 up to
     * that key's position are cut and show_more is set again. A uiField keyed "InvoicePayment"
     * only flips the flag.
     */
    fun loadMoreItem(factorAdapter: UIFactoryAdapter, uiField: UIField, params: Any) {
        var mileStoneKey = factorAdapter.fieldWithKey("card_milestone_key")
        val mileStone = if (mileStoneKey is RecyclerCardField) {
            mileStoneKey
        } else null
        val mileStoneAdapter = mileStone?.adapter
        val mileStonePosition = factorAdapter.fieldIndexWithKey("card_milestone_key")

        var productKey = factorAdapter.fieldWithKey("card_product_key")
        val product = if (productKey is RecyclerCardField) {
            productKey
        } else null
        val productAdapter = product?.adapter
        val productPosition = factorAdapter.fieldIndexWithKey("card_product_key")

        val moreItems = (uiField as MoreItemsField)
        // params must be the full item list. items.size - 3 is the number of rows inserted; for
        // example, 8 milestones add 5 rows.
        var items = params as MutableList<Any>
        if (moreItems.show_more) {
            if (uiField.key != "InvoicePayment") {
                if (uiField.key == "InvoiceMilestones") {
                    val milestonePos = mileStoneAdapter?.fieldIndexWithKey(uiField.key)
                    var uiitems = items.drop(3).map { _item ->
                        val item = _item as TractionInvoiceMilestone
                        // A status of exactly "fulfilled" marks the row fulfilled, and the row is
                        // keyed by the milestone id that updateMilestoneStatusInAdapter looks up.
                        InvoiceMilestoneItemField(item.title, item.due_date.toDate(), item.amount, item.status == "fulfilled").withKey(item.id).withDataSource(item)
                    }
                    milestonePos?.let {
                        mileStoneAdapter!!.items().addAll(it, uiitems)
                        mileStoneAdapter.notifyItemRangeInserted(it, items.size - 3)
                        factorAdapter.notifyItemChanged(mileStonePosition)
                    }
                } else {
                    val productPos = productAdapter?.fieldIndexWithKey(uiField.key)
                    var uiitems = items.drop(3).map { _item ->
                        val item = _item as TractionInvoiceItems
                        OrderDetailRowField(item.name, item.unit_price.toCurrencyAmount(), item.quantity.toString(), item.productImage).withKey(item.id).withDataSource(item)
                    }
                    productPos?.let {
                        productAdapter!!.items().addAll(it, uiitems)
                        productAdapter.notifyItemRangeInserted(it, items.size - 3)
                        factorAdapter.notifyItemChanged(productPosition)
                    }
                }
            }
            moreItems.show_more = false
        } else {
            if (uiField.key != "InvoicePayment") {
                if (uiField.key == "InvoiceMilestones") {
                    val milestonePos = mileStoneAdapter?.fieldIndexWithKey(uiField.key)
                    milestonePos?.let {
                        // The removal count is the card's item count minus 4; for example, 9 rows
                        // notify 5 removals starting at position 4.
                        val pos = mileStoneAdapter!!.itemCount - 4
                        mileStoneAdapter.items().subList(4, it).clear()
                        mileStoneAdapter.notifyItemRangeRemoved(4, pos)
                    }
                    factorAdapter.notifyItemChanged(mileStonePosition)

                } else {
                    val productPos = productAdapter?.fieldIndexWithKey(uiField.key)
                    productPos?.let {
                        val pos = productAdapter!!.itemCount - 4
                        productAdapter.items().subList(4, it).clear()
                        productAdapter.notifyItemRangeRemoved(4, pos)
                    }
                    factorAdapter.notifyItemChanged(productPosition)
                }
            }
            moreItems.show_more = true

        }
    }

    /**
     * Reads the payment type, date and amount from the form, and the amount field's dataSource
     * must be the invoice. When paymentId matches an existing payment, its amount is added to the
     * allowance. For example, 2000.0 outstanding plus an old payment of 500.0 allows up to 2500.0.
     */
    fun logPayment(factorAdapter: UIFactoryAdapter, invoiceId: String, paymentId: String?) {
        val paymentTypeField = factorAdapter.fieldWithKey("PaymentType")
        val paymentDateField = factorAdapter.fieldWithKey("PaymentDate")
        val paymentAmountField = factorAdapter.fieldWithKey("PaymentAmount")
        val invoice = paymentAmountField?.dataSource as TractionInvoice

        var payment: TractionInvoicePayment? = null
        paymentId?.let {
            payment = invoice.payment.firstOrNull { payment -> payment.id == it }
        }

        val mPayment = (paymentTypeField?.value as SpinnerFieldData).data as PaymentOptionEnums
        val paidAmt = paymentAmountField?.value.toString().toDouble()
        // A missing balance counts as 0.0 outstanding, and a paymentId that matches no payment
        // adds nothing.
        if (paidAmt > (invoice.balance?.outstanding_amount ?: 0.0) + (payment?.amount ?: 0.0)) {
            invoiceOp.postValue(InvalidPaymentAmount("${paymentAmountField?.value.toString().toDouble().toCurrencyAmount()} can not be greater than outstanding amount ${((invoice.balance?.outstanding_amount ?: 0.0) + (payment?.amount ?: 0.0)).toCurrencyAmount()}"))
            return

        }

        // The amount is parsed again from the field's text, and the date is passed as that field's
        // text. A null paymentId is passed through as null.
        compositeDisposable.add(invoiceUsecase.logInvoicePayment(
            invoiceId, mPayment.key,
            paymentAmountField?.value.toString().toDouble(), paymentDateField?.value.toString(), paymentId
        ).standard(invoiceOp).subscribe {
            invoiceOp.postValue(it)
        })
    }


    /**
     * Sends the fulfilment key with the fixed extra arguments "" and 0, and every resulting state
     * goes to invoiceOp.
     */
    fun updateOrderStatus(invoiceId: String, fulfillmentKey: String) {
        compositeDisposable.add(invoiceUsecase.updateStatus(
            invoiceId, fulfillmentKey, "", 0
        ).standard(invoiceOp).subscribe {
            invoiceOp.postValue(it)
        })
    }

    /**
     * Sends the enum constant's name as the status string, together with the milestone's id.
     */
    fun logMilestoneStatus(invoiceId: String, status: MilestoneStatusEnum, milestone: TractionInvoiceMilestone) {
        compositeDisposable.add(invoiceUsecase.updateMilestone(invoiceId, milestone.id, status.name).standard(invoiceOp).subscribe {
            invoiceOp.postValue(it)
        })
    }


    /**
     * The coroutine only wraps the Rx call, which is added to the shared disposable like the
     * others.
     */
    fun deleteInvoice(invoiceId: String) {
        viewModelScope.launch {
            compositeDisposable.add(invoiceUsecase.deleteInvoice(invoiceId).standard(invoiceOp).subscribe {
                invoiceOp.postValue(it)
            })
        }
    }

    /**
     * Fetches the link, then the invoice and business, and attaches both to the result when it is
     * an InvoiceLink; any other DataStates passes through unchanged. map emits the link result,
     * not the business. If the invoice or business is missing, nothing is emitted.
     */
    fun shareableLink(invoiceId: String) {
        compositeDisposable.add(
            invoiceUsecase.shareableLink(invoiceId).flatMapMaybe { data ->
                invoiceUsecase.justInvoiceById(invoiceId).flatMap { invoice ->
                    invoiceUsecase.myBusiness().doOnSuccess { business ->
                        (data as? InvoiceLink)?.invoice = invoice
                        (data as? InvoiceLink)?.business = business
                    }
                }.map { data }
            }
                .standard(invoiceOp).subscribe {
                    invoiceOp.postValue(it)
                })
    }

    /**
     * Reads the recipient email, subject, message and send-to-self switch by key from the
     * "send_invoice_card" adapter, then sends them with the given payment option and methods.
     * Nothing is sent if the card has no adapter.
     */
    fun sendInvoice(factorAdapter: UIFactoryAdapter, invoiceId: String, paymentOption: String, paymentMethods: List<String>) {
        val recyclerCard = factorAdapter.fieldWithKey("send_invoice_card") as RecyclerCardField
        val adapter = recyclerCard.adapter
        adapter?.let { uiFactoryAdapter ->
            val uiEmail = uiFactoryAdapter.fieldWithKey("SendInvoiceEmailKey") as LabelInputRightField
            val uiEmailSubject = uiFactoryAdapter.fieldWithKey("SendInvoiceSubjectKey") as LabelInputRightField
            val uiCustomMsg = uiFactoryAdapter.fieldWithKey("Note") as InputNoteField
            val uiSendToSelf = uiFactoryAdapter.fieldWithKey("SendInvoiceSendToSelfKey") as SwitchField
            compositeDisposable.addAll(
                invoiceUsecase.sendInvoice(invoiceId, uiEmail.text, uiEmailSubject.text, uiCustomMsg.text, uiSendToSelf.checked, paymentOption, paymentMethods)
                    .standard(invoiceOp).subscribe {
                        invoiceOp.postValue(it)
                    }
            )
        }
    }

    /**
     * Needs the business id first. Each state the request emits is posted to invoiceOp.
     */
    fun requestPayment(invoiceId: String, paymentMethod: String) {
        compositeDisposable.add(invoiceUsecase.myBusiness().flatMapObservable { business ->
            invoiceUsecase.requestPayment(business.id, invoiceId, paymentMethod)
        }.standard(invoiceOp).subscribe {
            invoiceOp.postValue(it)
        })
    }

    /**
     * Marks the milestone row fulfilled only when the status is exactly "fulfilled"; any other
     * string clears the flag. The row is found by using milestoneId as its key, matching how
     * loadMoreItem keys milestone rows.
     */
    fun updateMilestoneStatusInAdapter(factorAdapter: UIFactoryAdapter, milestoneId: String, milestonestatus: String) {
        factorAdapter.fieldWithKey(milestoneId)?.let { milestone ->
            (milestone as InvoiceMilestoneItemField).fulfilled = (milestonestatus == "fulfilled")
            factorAdapter.notifyItemChanged(factorAdapter.fieldIndexWithKey(milestone.key))
        }
    }

    /**
     * Disposes every subscription still held before the ViewModel goes away, so their callbacks
     * stop posting.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
