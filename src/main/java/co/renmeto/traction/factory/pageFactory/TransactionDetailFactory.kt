/*
 * Builds the field list for a wallet transaction detail screen. It adds a "transaction" title, the
 * transaction rows, a divider, a "beneficiary details" title, the beneficiary rows and a dashed
 * disclaimer box, in that order. Both row builders pair a localized label with a value from the
 * WalletTransaction. Each pair is handed to buildUiField, together with a lambda that turns the
 * label and value into a LabelInfoField with a light label and a semibold value. Missing values go
 * through toStringOrNA, so every row is built even when a field is null. Strings are read through
 * DataPrefsApplication.renmeTo.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.WalletTransaction
import co.renmeto.traction.R
import co.renmeto.traction.exts.amountInWordsNaira
import co.renmeto.traction.exts.buildUiField
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toSlashedDate
import co.renmeto.traction.exts.toStringOrNA
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DashedBorderedDualTextField
import co.renmeto.traction.factory.models.uiFields.LabelInfoField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.TitleField

object TransactionDetailFactory {
    /**
     * Unlike the other factories' helpers, this one returns getString's result directly with no
     * orEmpty wrapper.
     */
    private fun getStringValue(resources: Int): String = DataPrefsApplication.renmeTo.getString(resources)

    fun buildTransactionDetailsView(walletTransaction: WalletTransaction): List<UIField> {
        val list = mutableListOf<UIField>()

        list.add(
            TitleField(
                text = getStringValue(R.string.transaction),
                textColor = R.color.black_333,
                marginVertical = R.dimen.margin_10,
                scalableTextSize = R.dimen.text_12
            )
        )
        // addAll places the transaction rows between their title and the divider, so this call
        // must stay between those two adds.
        list.addAll(addTransactionDetailsBody(walletTransaction))

        list.add(
            LineDividerField(
                height = R.dimen.margin_8,
            )
        )

        list.add(
            TitleField(
                text = getStringValue(R.string.beneficiary_details),
                textColor = R.color.black_333,
                marginVertical = R.dimen.margin_10,
                scalableTextSize = R.dimen.text_12
            )
        )
        list.addAll(setUpBeneficiaryBody(walletTransaction))

        list.add(
            DashedBorderedDualTextField(
                title = getStringValue(R.string.disclaimer),
                subtitle = getStringValue(R.string.traction_disclaimer)
            )
        )
        return list
    }

    private fun addTransactionDetailsBody(walletTransaction: WalletTransaction): List<UIField> {
        // The label/value pairs are listed in the order they are meant to be shown.
        val pairList = arrayOf(
            Pair(getStringValue(R.string.transaction_date),
                walletTransaction.createdOn?.toSlashedDate().toStringOrNA()),
            Pair(getStringValue(R.string.amount),
                walletTransaction.amount.toCurrencyAmount()),
            Pair(getStringValue(R.string.amount_in_words),
                capitalize(walletTransaction.amount.toString().amountInWordsNaira().toStringOrNA())),
            Pair(getStringValue(R.string.transaction_type),
                walletTransaction.transactionType.toStringOrNA()),
            Pair(getStringValue(R.string.reference),
                walletTransaction.refNo.toStringOrNA()),
            Pair(getStringValue(R.string.transaction_status),
                walletTransaction.status))

        return buildUiField(pairList) { title, description ->
            LabelInfoField(
                label = title,
                text = description,
                labelTypefaceEnum = TractionTypefaceEnum.LIGHT,
                textTypefaceEnum = TractionTypefaceEnum.SEMIBOLD
            )
        }
    }

    /**
     * Builds the three beneficiary rows (account number, account name and bank), each rendered
     * with the same label and value typefaces as the transaction rows.
     */
    private fun setUpBeneficiaryBody(walletTransaction: WalletTransaction): List<UIField> {
        val pairList = arrayOf(
            Pair(getStringValue(R.string.account_number), walletTransaction.accNumber.toStringOrNA()),
            Pair(getStringValue(R.string.account_name), walletTransaction.accountName.toStringOrNA()),
            Pair(getStringValue(R.string.bank), walletTransaction.bank.toStringOrNA()),
        )

        return buildUiField(pairList) { title, description ->
            LabelInfoField(
                label = title,
                text = description,
                labelTypefaceEnum = TractionTypefaceEnum.LIGHT,
                textTypefaceEnum = TractionTypefaceEnum.SEMIBOLD
            )
        }
    }
}
