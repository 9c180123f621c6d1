/*
 * Turns payment, payout and filter data into ordered lists of UIField rows for list screens to
 * render. Each public builder starts a fresh mutable list, appends fields in display order and
 * returns it. The two detail builders wrap three private section builders in RecyclerCardField, so
 * each section becomes one card. All labels come from string resources through getAppString, and
 * lowercased status strings choose between green and gold styling. The object keeps no state apart
 * from the constant keys in Keys, so its builders can be called in any order.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.data.room.objects.TractionPaymentCharges
import co.renmeto.data.room.objects.TractionPayout
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toHTMLString
import co.renmeto.traction.exts.toPaymentMethodName
import co.renmeto.traction.exts.toStringOrNA
import co.renmeto.traction.exts.to12HRTimeString
import co.renmeto.traction.exts.toDate
import co.renmeto.traction.exts.toDayMonthShort
import co.renmeto.traction.exts.toFullMonthDateNoMilli
import co.renmeto.traction.exts.toMonthDayYearInFull
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AmountRefundStatusField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.factory.models.uiFields.DualLabelRightDateField
import co.renmeto.traction.factory.models.uiFields.DualSolidButtonField
import co.renmeto.traction.factory.models.uiFields.LabelTextField
import co.renmeto.traction.factory.models.uiFields.LabelWithArrowField
import co.renmeto.traction.factory.models.uiFields.LabelWithLinkField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.models.uiFields.TwoColumnLabelTextField
import co.renmeto.traction.factory.models.uiFields.TwoLabelTextClickableField
import co.renmeto.traction.main.pages.payments.enums.PaymentStatusEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import java.util.Calendar

object PaymentFactory {

    /**
     * Resolves a string resource through the application instance, so every builder needs
     * RenmeTo.tApp to be available when it runs.
     */
    private fun getAppString(resId: Int) = RenmeTo.tApp.getString(resId) ?: ""

    /**
     * Produces one row per payment, in input order; an empty list gives an empty result. Each row
     * is keyed by the payment id.
     */
    fun buildPayments(payments: List<TractionPayment>): List<UIField>{
        val uiFields = mutableListOf<UIField>()

        for(payment in payments) {
            // The status is lowercased before comparing, so "Paid Out" and "PAID OUT" both match.
            // Any other status, including plain "paid", shows as received in gold.
            val isPaidOut = payment.paymentStatus.lowercase() == "paid out"
            uiFields.add(
                DualColumnTitleSubtitleField(
                    leftTitle = payment.paymentMethod.toPaymentMethodName().capitalize(),
                    leftSubtitleOne = payment.createdAt.to12HRTimeString(),
                    leftSubtitleTwo = payment.storeName.capitalize(),
                    rightTitle = payment.amountPaid.toCurrencyAmount(),
                    rightSubtitle = getAppString(if (isPaidOut) R.string.paid_out else R.string.received),
                    rightSubtitleColor = if (isPaidOut) R.color.paid_green else R.color.pending_gold,
                    true
                ).withKey(payment.id)
            )
        }

        return uiFields
    }

    /**
     * Produces one row per payout, in input order, keyed by the payout id.
     */
    fun buildPayouts(tractionPayouts: List<TractionPayout>): List<UIField>{
        val uiFields = mutableListOf<UIField>()

        for (payout in tractionPayouts){
            // Only an exact "paid" (any case) counts as paid here; "paid out" would fall into the
            // pending branch.
            val isPaid = payout.paymentStatus.lowercase() == "paid"
            // Only the paid branch reads payoutBankDetails. For example, an accountName of "Main
            // Account" gives "Paid to Main Account"; otherwise the pending string is shown.
            val payoutName = if (isPaid)"Paid to ${payout.payoutBankDetails.accountName}" else getAppString(R.string.pending)
            val dateOfPayout = if (isPaid) payout.dateOfPayment.toDayMonthShort()
            else getAppString(R.string.to_be_paid)
            // leftTitle is the count followed by a fixed suffix, so a noOfPayment of 3 gives "3
            // Payments".
            uiFields.add(
                DualColumnTitleSubtitleField(
                    leftTitle = "${payout.noOfPayment} Payments",
                    leftSubtitleOne = dateOfPayout,
                    leftSubtitleTwo = payoutName,
                    rightTitle = payout.totalValueOfPayment.toCurrencyAmount(),
                    rightSubtitle = getAppString(if (isPaid) R.string.paid else R.string.pending_payout),
                    rightSubtitleColor = if (isPaid) R.color.paid_green else R.color.pending_gold
                ).withKey(payout.id)
            )
        }

        return uiFields
    }

    //Details
    fun buildPayoutDetails(tractionPayout: TractionPayout): List<UIField>{
        val uiFields = mutableListOf<UIField>()

        // Cards come in a fixed order: summary, then the transactions inside the payout, then the
        // fee breakdown.
        uiFields.add(RecyclerCardField(buildPayoutDetailInfo(tractionPayout)))
        uiFields.add(RecyclerCardField(buildPayoutTransactions(tractionPayout.listOfPayment)))
        uiFields.add(RecyclerCardField(buildPayoutFees(tractionPayout.paymentCharges)))

        return uiFields
    }
    /**
     * The run block returns the list it builds, so the result is a MutableList<UIField> that the
     * caller wraps in a card.
     */
    private fun buildPayoutDetailInfo(tractionPayout: TractionPayout) = run {

        val uiFields = mutableListOf<UIField>()
        uiFields.add(TitleField(getAppString(R.string.payout_details), textColor = R.color.black_333))
        uiFields.add(SpaceItemField(25))
        uiFields.add(LabelTextField(
            label = getAppString(R.string.net_payout),
            text = tractionPayout.netPayout.toCurrencyAmount()
        ))
        uiFields.add(SpaceItemField(25))
        // Total fees are read from paymentCharges.totalFee, not summed from the individual fees
        // shown in the fees card.
        uiFields.add(TwoColumnLabelTextField(
            leftLabel = getAppString(R.string.transaction_amount),
            leftText = tractionPayout.transactionAmount.toCurrencyAmount(),
            rightLabel = getAppString(R.string.total_fees),
            rightText = tractionPayout.paymentCharges.totalFee.toCurrencyAmount()
        ))
        uiFields.add(SpaceItemField(26))
        uiFields.add(LineDividerField())
        uiFields.add(SpaceItemField(26))

        // The same case-insensitive "paid" check as buildPayouts decides both the settlement date
        // text and the pill colors below.
        val isPaid = tractionPayout.paymentStatus.lowercase() == "paid"
        val color = if(isPaid) R.color.paid_green else R.color.pending_gold
        val background = if(isPaid) R.drawable.pill_shape_background_light_green
        else R.drawable.pill_shape_background_light_yellow
        // The status is shown through the colored pill fields, which is why the plain rightText is
        // left empty.
        uiFields.add(TwoColumnLabelTextField(
            leftLabel = getAppString(R.string.settlement_date),
            leftText = if (isPaid) tractionPayout.dateOfPayment.toMonthDayYearInFull() else getAppString(R.string.to_be_paid),
            rightLabel = getAppString(R.string.status),
            rightText = "",
            isColoredRightSubtitle = true,
            coloredRightText = tractionPayout.paymentStatus.capitalize(),
            coloredTextBackground = background,
            coloredTextColor = color
        ))
        uiFields.add(SpaceItemField(25))

        // The receiver row joins the account number and bank name with " - ". For example,
        // "0123456789 - First Bank".
        uiFields.add(LabelTextField(
            label = getAppString(R.string.receiver),
            text = "${tractionPayout.payoutBankDetails.accountNumber} - ${tractionPayout.payoutBankDetails.bankName}"
        ))
        uiFields.add(SpaceItemField(25))

        uiFields
    }

    /**
     * The layout is a title and divider, then each transaction followed by its own divider, then a
     * spacer and the total. An empty list still yields the title, divider, spacer and a total of
     * 0.0.
     */
    private fun buildPayoutTransactions(transactions: List<TractionPayment>) = run {
        val uiFields = mutableListOf<UIField>()

        uiFields.add(TitleField(getAppString(R.string.transaction), textColor = R.color.black_333))
        uiFields.add(SpaceItemField(25))
        uiFields.add(LineDividerField())

        // Rows here pass no right subtitle or color, unlike buildPayments, and storeName goes
        // through toStringOrNA first.
        for (transaction in transactions){
            uiFields.add(
                DualColumnTitleSubtitleField(
                    leftTitle = transaction.paymentMethod.toPaymentMethodName().capitalize(),
                    leftSubtitleOne = transaction.createdAt.to12HRTimeString(),
                    leftSubtitleTwo = transaction.storeName.toStringOrNA().capitalize(),
                    rightTitle = transaction.amountPaid.toCurrencyAmount(),
                ).withKey(transaction.id)
            )

            uiFields.add(LineDividerField())
        }

        uiFields.add(SpaceItemField(45))

        // The total is summed from the same list that was rendered, so it always matches the rows
        // shown. It is independent of tractionPayout.transactionAmount.
        uiFields.add(
            LabelTextField(
                label = getAppString(R.string.transaction_total),
                text = totalTractionPayment(transactions).toCurrencyAmount()
            )
        )

        uiFields
    }

    /**
     * Adds amountPaid across the list, starting from 0.0. For example, 1500.0 and 250.5 give
     * 1750.5, and an empty list gives 0.0.
     */
    private fun totalTractionPayment(tractionPayment: List<TractionPayment>): Double{
        var total = 0.0

        for (payment in tractionPayment)
            total += payment.amountPaid

        return total
    }

    /**
     * Lays out two label pairs separated by a divider. The terminal lease column is filled from
     * loanFee.
     */
    private fun buildPayoutFees(transactionFees : TractionPaymentCharges) = run{
        val uiFields = mutableListOf<UIField>()

        uiFields.add(TitleField(getAppString(R.string.fees), textColor = R.color.black_333))
        uiFields.add(SpaceItemField(25))
        uiFields.add(TwoColumnLabelTextField(
            leftLabel = getAppString(R.string.transaction_fee),
            leftText = transactionFees.transactionFee.toCurrencyAmount(),
            rightLabel = getAppString(R.string.vat),
            rightText = transactionFees.vatFee.toCurrencyAmount()
        ))
        uiFields.add(SpaceItemField(25))
        uiFields.add(LineDividerField())
        uiFields.add(SpaceItemField(25))
        uiFields.add(TwoColumnLabelTextField(
            leftLabel = getAppString(R.string.stamp_duty),
            leftText = transactionFees.stampDuty.toCurrencyAmount(),
            rightLabel = getAppString(R.string.terminal_lease),
            rightText = transactionFees.loanFee.toCurrencyAmount()
        ))

        uiFields
    }

    /**
     * Cards come in a fixed order: amount and status summary, payment-method details, then sales
     * details.
     */
    fun buildPaymentDetails(tractionPayment: TractionPayment): List<UIField>{
        val uiFields = mutableListOf<UIField>()

        uiFields.add(RecyclerCardField(buildTransactionDetailInfo(tractionPayment)))
        uiFields.add(RecyclerCardField(buildTransactionPaymentDetails(tractionPayment)))
        uiFields.add(RecyclerCardField(buildTransactionSalesDetails(tractionPayment)))

        return uiFields
    }

    private fun buildTransactionDetailInfo(tractionPayment: TractionPayment) = run {
        val uiFields = mutableListOf<UIField>()

        // This checks for "paid", whereas buildPayments checks for "paid out". A payment whose
        // status is "paid out" therefore gets the gold pill here while appearing green in the
        // list.
        val isPaid = tractionPayment.paymentStatus.lowercase() == "paid"
        val color = if(isPaid) R.color.paid_green else R.color.pending_gold
        val background = if(isPaid) R.drawable.pill_shape_background_light_green
        else R.drawable.pill_shape_background_light_yellow
        uiFields.add(
            AmountRefundStatusField(
                leftTitle = getAppString(R.string.amount),
                leftSubtitleOne = tractionPayment.amountPaid.toCurrencyAmount(),
                leftSubtitleTwo = tractionPayment.paymentStatus.capitalize(),
                leftSubTwoBackground = background,
                leftSubTwoTextColor = color
            )
        )

        // A divider separates the amount block from the customer and date rows; there are no
        // spacers in this card.
        uiFields.add(LineDividerField())
        uiFields.add(
            LabelWithLinkField(
                label = getAppString(R.string.customer),
                link = tractionPayment.customerName.toStringOrNA().capitalize()
            )
        )
        // The date comes from offlineDate, while the list rows use createdAt.
        uiFields.add(
            TwoColumnLabelTextField(
                leftLabel = getAppString(R.string.date),
                leftText = tractionPayment.offlineDate.toFullMonthDateNoMilli(),
                rightLabel = getAppString(R.string.reference),
                rightText = tractionPayment.paymentReference.toStringOrNA()
            )
        )

        uiFields
    }

    private fun buildTransactionPaymentDetails(tractionPayment: TractionPayment) = run{
        val uiFields = mutableListOf<UIField>()

        uiFields.add(TitleField(getAppString(R.string.payment_details), textColor = R.color.black_333))
        uiFields.add(SpaceItemField(25))

        // The receipt link is built once, before the branch. Only the USSD and card layouts show
        // it; the bank-transfer layout shows a print-receipt row instead.
        val receiptURL = tractionPayment.paymentLogDetails.paymentDetails.receiptUrl.toHTMLString("View receipt")

        // The branch matches on the raw paymentMethod key. BANK_TRANSFER and FIXED_ACCOUNT share
        // one layout, and every other key, including unrecognised ones, gets the card layout.
        when(tractionPayment.paymentMethod){
            PaymentOptionEnums.USSD.key ->{
                uiFields.add(
                    TwoColumnLabelTextField(
                        leftLabel = getAppString(R.string.payment_method),
                        leftText = tractionPayment.paymentMethod.toPaymentMethodName().capitalize(),
                        rightLabel = getAppString(R.string.source_bank),
                        rightText = tractionPayment.paymentLogDetails.bankDetails.bankName.toStringOrNA().capitalize()
                    )
                )
                uiFields.add(SpaceItemField(25))
                // The USSD layout shows the payer's account number next to the receipt link and
                // has no account name row.
                uiFields.add(TwoColumnLabelTextField(
                    leftLabel = getAppString(R.string.account_number),
                    leftText = tractionPayment.paymentLogDetails.bankDetails.accountNumber.toStringOrNA().capitalize(),
                    rightLabel = getAppString(R.string.payment_receipt),
                    rightText = receiptURL
                ))
            }

            PaymentOptionEnums.BANK_TRANSFER.key, PaymentOptionEnums.FIXED_ACCOUNT.key -> {
                uiFields.add(TwoColumnLabelTextField(
                    leftLabel = getAppString(R.string.payment_method),
                    leftText = tractionPayment.paymentMethod.toPaymentMethodName().capitalize(),
                    rightLabel = getAppString(R.string.source_bank),
                    rightText = tractionPayment.paymentLogDetails.bankDetails.bankName.toStringOrNA().capitalize()
                ))
                uiFields.add(SpaceItemField(25))
                uiFields.add(TwoColumnLabelTextField(
                    leftLabel = getAppString(R.string.account_name_no_colon),
                    leftText = tractionPayment.paymentLogDetails.bankDetails.accountName.toStringOrNA().capitalize(),
                    rightLabel = getAppString(R.string.account_number),
                    rightText = tractionPayment.paymentLogDetails.bankDetails.accountNumber.toStringOrNA()
                ))
                // Only this layout uses a clickable field, whose left text is the print-receipt
                // string rather than a link, paired with the transaction remark.
                uiFields.add(TwoLabelTextClickableField(
                    leftLabel = getAppString(R.string.payment_receipt),
                    leftText = getAppString(R.string.print_receipt),
                    rightLabel = getAppString(R.string.remark),
                    rightText = tractionPayment.paymentLogDetails.transactionRemark.toStringOrNA(),
                    leftTextColor = R.color.textcolorPrimary
                ))
            }

            else ->{
                uiFields.add(TwoColumnLabelTextField(
                    leftLabel = getAppString(R.string.payment_method),
                    leftText = tractionPayment.paymentMethod.toPaymentMethodName().capitalize(),
                    rightLabel = getAppString(R.string.card_type),
                    rightText = tractionPayment.paymentLogDetails.paymentDetails.cardType.toStringOrNA().capitalize()
                ))
                uiFields.add(SpaceItemField(25))
                uiFields.add(TwoColumnLabelTextField(
                    leftLabel = getAppString(R.string.card_number),
                    leftText = tractionPayment.paymentLogDetails.paymentDetails.cardNumber.toStringOrNA().capitalize(),
                    rightLabel = getAppString(R.string.payment_receipt),
                    rightText = receiptURL
                ))
                // The terminal row fills the right column with empty strings so it still renders
                // as a two-column field.
                uiFields.add(
                    TwoColumnLabelTextField(
                        leftLabel = getAppString(R.string.terminal_id),
                        leftText = tractionPayment.paymentLogDetails.terminalDetails.terminalId.toStringOrNA(),
                        rightLabel = "",
                        rightText = ""
                    )
                )
            }
        }


        uiFields
    }

    /**
     * Unlike the other sales fields, the sales id and store name are not passed through
     * toStringOrNA, so their raw values are shown.
     */
    private fun buildTransactionSalesDetails(tractionPayment: TractionPayment) = run{
        val uiFields = mutableListOf<UIField>()

        uiFields.add(TitleField(getAppString(R.string.sales_details), textColor = R.color.black_333))
        uiFields.add(SpaceItemField(25))
        uiFields.add(
            TwoColumnLabelTextField(
                leftLabel = getAppString(R.string.sales_id),
                leftText = tractionPayment.paymentLogDetails.paymentDetails.paymentReceipt,
                rightLabel = getAppString(R.string.sold_by),
                rightText = tractionPayment.paymentLogDetails.salesDetails.soldBy.toStringOrNA().capitalize()
            )
        )
        uiFields.add(SpaceItemField(25))
        uiFields.add(TwoColumnLabelTextField(
            leftLabel = getAppString(R.string.store_name),
            leftText = tractionPayment.paymentLogDetails.salesDetails.storeName.capitalize(),
            rightLabel = getAppString(R.string.customer_name),
            rightText = tractionPayment.paymentLogDetails.customerDetails.customerName.toStringOrNA().capitalize()
        ))

        uiFields
    }


    //Filter
    fun buildPaymentPayoutFilterDialog(
        startDate: String,
        endDate: String,
        checkedStatus: List<String>,
        checkedStoresIds : List<String>,
        stores: List<TractionBusinessStore>,
        hasStore: Boolean,
        hasPayments: Boolean
    ): List<UIField>{
        // The period section is always present; the status section appears only when hasPayments
        // is true and the store section only when hasStore is true. The reset/apply buttons always
        // come last. Each section is keyed with a Keys constant so callers can find it by key.
        val uiFields = mutableListOf<UIField>()

        val periodTitle = getAppString(R.string.period)
        val periodFields = buildPaymentPeriod(startDate, endDate)
        uiFields.add(
            LabelWithArrowField(
                id = 1,
                label = periodTitle,
                textColor = R.color.black_333,
                items = periodFields,
            ).withKey(Keys.FilterPeriodKey)
        )

        if (hasPayments){
            val statusTitle = getAppString(R.string.status)
            // hasStore is passed as isPaymentFilter, so it decides which pair of statuses the
            // checkboxes offer.
            val statusFields = buildPaymentStatus(checkedStatus, hasStore)
            uiFields.add(
                LabelWithArrowField(
                    id = 2,
                    label = statusTitle,
                    textColor = R.color.black_333,
                    items = statusFields,
                ).withKey(Keys.FilterStatusKey)
            )
        }

        if (hasStore){
            val storeTitle = getAppString(R.string.store)
            // The store checkboxes are built by SalesFactory from the stores and the ids already
            // checked.
            val storeFields = SalesFactory.buildStoreTypes(stores, checkedStoresIds)
            uiFields.add(
                LabelWithArrowField(
                    id = 2,
                    label = storeTitle,
                    textColor = R.color.black_333,
                    items = storeFields,
                ).withKey(Keys.FilterStoreKey)
            )
        }

        uiFields.add(
            DualSolidButtonField(
                leftButtonLabel = getAppString(R.string.reset),
                rightButtonLabel = getAppString(R.string.label_apply))
        )

        return uiFields
    }

    /**
     * Returns the first two PaymentStatusEnum entries when the flag is true and the last two
     * otherwise. Each checkbox is keyed by the status key and starts checked when that key is in
     * checkedStatuses.
     */
    private fun buildPaymentStatus(checkedStatuses: List<String>, isPaymentFilter : Boolean): List<UIField>{
        val uiFields = mutableListOf<UIField>()

        if (isPaymentFilter){
            // take(2) follows the enum's declaration order, so reordering PaymentStatusEnum
            // changes which statuses appear here.
            for (status in PaymentStatusEnum.values().take(2)){
                uiFields.add(
                    CheckBoxField(
                        text = status.statusText.capitalize(),
                        isChecked = checkedStatuses.contains(status.key)
                    ).withKey(status.key)
                )
            }
        }else{

            for (status in PaymentStatusEnum.values().takeLast(2)){
                uiFields.add(
                    CheckBoxField(
                    text = status.statusText.capitalize(),
                    isChecked = checkedStatuses.contains(status.key)
                        ).withKey(status.key)
                )
            }

        }

        return uiFields
    }


    /**
     * Returns a single date-range field. An empty fromDateText leaves the start at the current
     * time, and an empty toDateText leaves the end equal to the start.
     */
    private fun buildPaymentPeriod(fromDateText: String, toDateText: String): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        // Calendar.getInstance() starts at the current time, which becomes the default start date.
        val fromDate = Calendar.getInstance()

        if (fromDateText.isNotEmpty()) {
            fromDate.timeInMillis = fromDateText.toDate().time
        }

        // Cloning lets the end date start from the resolved start date without sharing the same
        // Calendar, so setting toDate below leaves fromDate unchanged. For example, with
        // "2024-01-05"-style from text and empty to text, both fields show the same day.
        val toDate = fromDate.clone() as Calendar

        if (toDateText.isNotEmpty()) {
            toDate.timeInMillis = toDateText.toDate().time
        }

        uiFields.add(
            DualLabelRightDateField(
                getAppString(R.string.from),
                getAppString(R.string.to),
                fromDate,
                toDate
            )
        )
        return uiFields
    }

    /**
     * String keys attached through withKey to the filter sections, so callers can look up the
     * period, status and store entries by key rather than by position.
     */
    object Keys {
        const val FilterPeriodKey = "FilterPeriodKey"
        const val FilterStatusKey = "FilterStatusKey"
        const val FilterStoreKey = "FilterStoreKey"
    }
}
