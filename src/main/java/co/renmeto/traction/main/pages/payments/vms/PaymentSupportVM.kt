/*
 * A view model behind a payment support form. It posts the base field list, swaps type-specific
 * fields into a UIFactoryAdapter below its first two items, gathers field values into a
 * label-to-text map, and submits that map as a support ticket. Ticket submission fetches the
 * business, stores its name in the map, formats the map into a description and calls
 * createSupportTicket. Each resulting DataStates is posted through paymentSupportOps.
 * Subscriptions are held in compositeDisposable until onCleared. userInputData expects
 * displayInputField to have already shown the fields for the selected type.
 */
package co.renmeto.traction.main.pages.payments.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.exts.upperCase
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.DateField
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.pageFactory.PaymentSupportFactory
import co.renmeto.traction.main.pages.settings.enums.TransactionTypeEnum
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class PaymentSupportVM(private val posUseCase: POSUsecase, private val paymentUseCase: PaymentUseCase) : ViewModel() {

    /**
     * Index where type-specific fields begin. Every swap keeps the first two adapter items and
     * replaces everything after them.
     */
    private val beginningPosition = 2

    val uiFields = MediatorLiveData<List<UIField>>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Receives each DataStates value emitted by the ticket stream after standard() is applied.
     */
    val paymentSupportOps = SingleLiveDataEvent<DataStates?>()

    fun paymentSupportUi() {
        uiFields.postValue(PaymentSupportFactory.buildSupportFields())
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * The caller's map is mutated: its "Merchant Name" entry is overwritten before formatting.
     * mappedUserInputFormatter is applied once per entry, with the key as its first argument and
     * the value as its second.
     */
    fun createPaymentSupportTicket(
        mappedUserInput: MutableMap<String, String>,
        subject: String,
        mappedUserInputFormatter: String,
        mappedUserInputHeader: String
    ) {
        compositeDisposable.add(
            posUseCase.myBusiness().flatMapSingle {
                // Replaces the empty placeholder that userInputData puts in the map, so the
                // business name appears in the description.
                mappedUserInput["Merchant Name"] = it.name

                val descriptions = generateDescription(
                    descriptionMap = mappedUserInput,
                    descriptionFormatter = mappedUserInputFormatter,
                    descriptionHeader = mappedUserInputHeader
                )

                paymentUseCase.createSupportTicket(
                    lastName = it.name.upperCase(),
                    email = it.email,
                    subject = subject,
                    channel = "android_app",
                    description = descriptions,
                    priority = "High",
                    status = "Open"
                )
            }.standard().subscribe { op ->
                paymentSupportOps.postValue(op)
            }
        )
    }

    /**
     * The header comes first, then one formatted piece per entry, in the map's iteration order.
     * For example, header "Details\n", formatter "%s: %s\n" and entries A=1, B=2 give "Details\nA:
     * 1\nB: 2\n". A null or empty map returns only the header.
     */
    private fun generateDescription(
        descriptionMap: Map<String, String>?,
        descriptionFormatter: String,
        descriptionHeader: String
    ): String {
        val descriptionBuilder = StringBuilder(descriptionHeader)

        descriptionMap?.entries?.forEach { (key, value) ->
            val formattedDescription = String.format(
                descriptionFormatter, key, value
            )
            descriptionBuilder.append(formattedDescription)
        }

        return descriptionBuilder.toString()
    }

    fun obtainTransactionType(factoryAdapter: UIFactoryAdapter): TransactionTypeEnum? {
        val field = factoryAdapter.fieldWithKey("Transaction Type")
        val spinnerData = (field as? SpinnerField)

        // Returns null when the key has no field, when the field is not a SpinnerField, or when
        // the selected data is not a TransactionTypeEnum.
        if (spinnerData != null && (spinnerData.value as SpinnerFieldData).data is TransactionTypeEnum) {
            return (spinnerData.value as SpinnerFieldData).data as TransactionTypeEnum
        }

        return null
    }

    fun displayInputField(transactionTypeEnum: TransactionTypeEnum?, factoryAdapter: UIFactoryAdapter) {
        // Both bank transfer types share one field set. A null type or any unlisted type removes
        // the dynamic fields and adds nothing.
        when (transactionTypeEnum) {
            TransactionTypeEnum.BANK_TRANSFER_FIXED, TransactionTypeEnum.BANK_TRANSFER_DYNAMIC -> displayBankTransferFields(factoryAdapter)
            TransactionTypeEnum.POS -> displayPosFields(factoryAdapter)
            TransactionTypeEnum.ONLINE_PAYMENT -> displayOnlinePaymentField(factoryAdapter)
            else -> clearAllFields(factoryAdapter)
        }
    }

    private fun displayOnlinePaymentField(factoryAdapter: UIFactoryAdapter) {
        updateUIFields(factoryAdapter) {
            PaymentSupportFactory.buildOnlinePaymentView()
        }
    }

    private fun displayBankTransferFields(factoryAdapter: UIFactoryAdapter) {
        updateUIFields(factoryAdapter) {
            PaymentSupportFactory.buildBankViews()
        }
    }

    private fun displayPosFields(factoryAdapter: UIFactoryAdapter) {
        updateUIFields(factoryAdapter) {
            PaymentSupportFactory.buildPosFieldsViews()
        }
    }

    private fun clearAllFields(factoryAdapter: UIFactoryAdapter) {
        updateUIFields(factoryAdapter, null)
    }

    /**
     * Removal happens and is reported before insertion, so each adapter notification matches the
     * list's state at that moment. For example, with 7 items, 5 are removed (sizeBefore 7,
     * sizeAfter 2). Adding 3 fields then leaves 5 items, with the new fields at indices 2 to 4.
     * Passing null only removes.
     */
    private fun updateUIFields(factoryAdapter: UIFactoryAdapter, fieldsToAdd: (() -> List<UIField>)?) {
        val items = factoryAdapter.items()
        val sizeBefore = items.size

        // Clearing the subList view removes those items from the adapter's own list. The list must
        // hold at least beginningPosition items for the subList call to be valid.
        items.subList(beginningPosition, items.size).clear()
        val sizeAfter = items.size

        factoryAdapter.notifyItemRangeRemoved(
            beginningPosition,
            sizeBefore - sizeAfter
        )

        fieldsToAdd?.let {
            val additionalFields = it()
            items.addAll(
                beginningPosition,
                additionalFields
            )
            factoryAdapter.notifyItemRangeInserted(beginningPosition, additionalFields.size)
        }
    }


    fun userInputData(factoryAdapter: UIFactoryAdapter): Map<String, String> {

        val transactionTypeField: SpinnerField =
            factoryAdapter.fieldWithKey("Transaction Type") as SpinnerField

        val amountField: InputField = factoryAdapter.fieldWithKey("Amount") as InputField
        val amount = amountField.value

        val customerNameField: InputField =
            factoryAdapter.fieldWithKey("Customer Name") as InputField
        val customerName = customerNameField.value

        val transactionDate: DateField =
            factoryAdapter.fieldWithKey("Transaction Date") as DateField
        val transactionDateValue = transactionDate.value

        // The selected spinner item supplies two things: its name becomes the "Transaction Type"
        // text, and its id selects the extra entries added below.
        val fields = transactionTypeField.items[transactionTypeField.selectedPosition]

        // Values are stringified directly, so a null field value becomes the text "null".
        // Insertion order here is the order of the lines in the ticket description.
        val map = mutableMapOf(
            "Merchant Name" to "", /* Filled in with the business name when the ticket is created */
            "Transaction Type" to fields.name,
            "Amount" to amount.toString(),
            "Customer Name" to customerName.toString(),
            "Transaction Date" to transactionDateValue.toString()
        )

        // Ids matching neither branch, such as online payment, add no entries beyond the five
        // common ones.
        when (fields.id) {
            TransactionTypeEnum.BANK_TRANSFER_FIXED.transactionType, TransactionTypeEnum.BANK_TRANSFER_DYNAMIC.transactionType -> {
                val sessionIDField: InputField =
                    factoryAdapter.fieldWithKey("Session ID") as InputField
                val sessionIDValue = sessionIDField.value
                map["Session ID"] = sessionIDValue.toString()
            }
            TransactionTypeEnum.POS.transactionType -> {
                val terminalIdField: InputField =
                    factoryAdapter.fieldWithKey("Terminal ID") as InputField
                val terminalIDValue = terminalIdField.value
                map["Terminal ID"] = terminalIDValue.toString()

                // The RRN field's value is stored under "RRN" even though the local variable is
                // named terminalID.
                val rrnField: InputField = factoryAdapter.fieldWithKey("RRN") as InputField
                val terminalID = rrnField.value
                map["RRN"] = terminalID.toString()
            }
        }

        return map
    }
}
