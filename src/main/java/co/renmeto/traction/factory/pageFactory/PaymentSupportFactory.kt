/*
 * Builds UIField lists for the transaction support screen: a title with a transaction type
 * spinner, then one of three input forms for online, POS or bank transactions. Each form builder
 * first calls generalSupportFields for the amount, customer name and date, then adds its own
 * fields, and last calls submitButton. So every form opens with the same inputs and ends with a
 * submit button. The spinner entries are built once in init, and the same list is handed to every
 * spinner.
 */
package co.renmeto.traction.factory.pageFactory

import android.text.InputType
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.DateField
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.ScalableSpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.settings.enums.TransactionTypeEnum

object PaymentSupportFactory {

    private fun getAppString(stringId: Int): String = DataPrefsApplication.renmeTo.getString(stringId)

    /**
     * These keys double as readable labels and are attached to the built fields through withKey.
     */
    object Keys {
        const val MERCHANT_NAME = "Merchant Name"
        const val TERMINAL_ID = "Terminal ID"
        const val AMOUNT = "Amount"
        const val TRANSACTION_TYPE = "Transaction Type"
        const val TRANSACTION_DATE = "Transaction Date"
        const val CUSTOMER_NAME = "Customer Name"
        const val RRN = "RRN"
        const val SESSION_ID = "Session ID"
    }

    /**
     * Filled once by init when the object is first used, so the string resources are read at that
     * time. buildSupportFields hands this same list instance to every spinner it builds.
     */
    private val setupSpinnerFieldData: MutableList<SpinnerFieldData>

    // The first entry is a hint, followed by one entry per transaction type.
    init {
        setupSpinnerFieldData = mutableListOf()
        val hintTransaction = getAppString(R.string.select_transaction_type)
        // Inserted at index 0 with no data and an id taken from the hint text's hash, so the
        // starting index 0 used in buildSupportFields shows this hint.
        setupSpinnerFieldData.add(
            0, SpinnerFieldData(
            name = hintTransaction, desc = hintTransaction,
            id = hintTransaction.hashCode()
        )
        )
        // Each enum entry uses its string resource id as the spinner id, the capitalized text as
        // its name and the enum value itself as data.
        TransactionTypeEnum.values().forEach { enumValue ->
            setupSpinnerFieldData.add(
                SpinnerFieldData(
                    name = getAppString(enumValue.transactionType).capitalize(),
                    desc = getAppString(enumValue.transactionType),
                    id = enumValue.transactionType, data = enumValue
                )
            )
        }

    }


    fun buildSupportFields(): List<UIField> {
        val uiFields = mutableListOf<UIField>()

        uiFields += TitleField(
            text = getAppString(R.string.transaction_support_title),
            textColor = R.color.black_333, marginHorizontal = R.dimen.margin_10,
            marginVertical = R.dimen.margin_10,
            typeface = TractionTypefaceEnum.SEMIBOLD, scalableTextSize = R.dimen.text_16
        )
        // The second argument, 0, selects the hint entry at the start.
        uiFields += SpinnerField(
            setupSpinnerFieldData, 0, title = getAppString(R.string.transaction_type),
            marginStart = 20, marginEnd = 20,
        ).withKey(Keys.TRANSACTION_TYPE)
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_10)
        return uiFields
    }

    /**
     * Appends required inputs for amount (numeric, inputType 2), customer name and date into the
     * caller's list, each followed by a spacer. Callers invoke it first so these fields lead each
     * form.
     */
    private fun generalSupportFields(uiFields: MutableList<UIField>) {
        uiFields += InputField(
            hint = getAppString(R.string.amount),
            marginStart = 20,
            marginEnd = 20,
            inputType = 2,
            required = true
        ).withKey(Keys.AMOUNT)
            .errorMessage(getAppString(R.string.str_error_invalid_amt))
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_10)
        uiFields += InputField(
            hint = getAppString(R.string.customer_name),
            marginStart = 20,
            marginEnd = 20,
            required = true
        ).withKey(Keys.CUSTOMER_NAME)
            .errorMessage(getAppString(R.string.str_error_invalid_customer_name))
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_10)
        uiFields += DateField(
            hint = getAppString(R.string.transaction_date),
            required = true,
            marginVertical = R.dimen.margin_5
        ).withKey(Keys.TRANSACTION_DATE)
            .errorMessage(getAppString(R.string.str_error_invalid_date))
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_10)
    }

    /**
     * Appends a larger spacer and then the submit button. Callers invoke it last so the button
     * ends the form.
     */
    private fun submitButton(uiFields: MutableList<UIField>) {
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_30)
        uiFields += ContainedButtonField(
            label = getAppString(R.string.submit)
        )
    }

    fun buildOnlinePaymentView(): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        generalSupportFields(uiFields)
        submitButton(uiFields)
        return uiFields
    }

    /**
     * The POS form is the common fields, then terminal ID and RRN inputs. The RRN input asks the
     * keyboard for capital letters.
     */
    fun buildPosFieldsViews(): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        generalSupportFields(uiFields)
        uiFields += InputField(
            hint = getAppString(R.string.terminal_id),
            marginStart = 20,
            marginEnd = 20,
            required = true
        ).withKey(Keys.TERMINAL_ID)
            .errorMessage(getAppString(R.string.str_error_invalid_terminal_id))
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_10)
        uiFields += InputField(
            hint = getAppString(R.string.rrn),
            marginStart = 20,
            marginEnd = 20,
            required = true,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        ).withKey(Keys.RRN)
            .errorMessage(getAppString(R.string.str_error_invalid_rrn))
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_10)
        submitButton(uiFields)
        return uiFields
    }

    /**
     * The bank form is the common fields, then a session ID input that asks for capital letters,
     * then the submit button.
     */
    fun buildBankViews(): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        generalSupportFields(uiFields)
        uiFields += InputField(
            hint = getAppString(R.string.session_id),
            marginStart = 20,
            marginEnd = 20,
            required = true,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        ).withKey(Keys.SESSION_ID)
            .errorMessage(getAppString(R.string.str_error_invalid_session_id))
        uiFields += ScalableSpaceItemField(height = R.dimen.margin_10)
        submitButton(uiFields)
        return uiFields
    }
}
