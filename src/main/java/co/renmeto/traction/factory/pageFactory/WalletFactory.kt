/*
 * WalletFactory turns wallet data into ordered lists of UIField descriptors for the wallet
 * screens: airtime and data purchase, provider selection, transaction history with All/In/Out
 * tabs, beneficiaries, transfers, confirmations and bank picking. Public create/build methods call
 * private builders and usually wrap their output in a card container tagged with a Keys constant,
 * so a screen can find the field it needs by key. Text comes from string resources through
 * getAppString, and the wallet balance is read from AppPref each time a list is built. The object
 * holds no state of its own, but getAllBeneficiaryList writes a bank name back into the
 * beneficiary objects it is given.
 */
package co.renmeto.traction.factory.pageFactory

import android.text.InputType
import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData.Wallet
import co.renmeto.data.remote.model.retroObj.ResponseData.Wallet.DataPlan
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.data.room.objects.WalletTransaction
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDaysForSpinner
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toCurrentDate
import co.renmeto.traction.exts.toFriendlyDate
import co.renmeto.traction.exts.toFriendlyDateString
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.BeneficiaryField
import co.renmeto.traction.factory.models.uiFields.BeneficiaryNameFieldWithMask
import co.renmeto.traction.factory.models.uiFields.CardField
import co.renmeto.traction.factory.models.uiFields.CardFieldGrid
import co.renmeto.traction.factory.models.uiFields.CardGridWithTitleField
import co.renmeto.traction.factory.models.uiFields.ConfirmRequestField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.DualImageTextWthRadioField
import co.renmeto.traction.factory.models.uiFields.DualImageWithTextField
import co.renmeto.traction.factory.models.uiFields.DualTextWithHeaderAmountField
import co.renmeto.traction.factory.models.uiFields.DualTextWithHeaderField
import co.renmeto.traction.factory.models.uiFields.EmptyStateField
import co.renmeto.traction.factory.models.uiFields.ErrorRetryField
import co.renmeto.traction.factory.models.uiFields.IconTextOnlyHorizontalField
import co.renmeto.traction.factory.models.uiFields.IconTextRowField
import co.renmeto.traction.factory.models.uiFields.LeftImageWithLabelField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.OutlineInputWithCurrencyField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SalesHeaderField
import co.renmeto.traction.factory.models.uiFields.ServiceProviderField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SpinnerLikeTextViewField
import co.renmeto.traction.factory.models.uiFields.TextWithIconSpinnerField
import co.renmeto.traction.factory.models.uiFields.ThreeTabWithListField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.models.uiFields.TransactionMainField
import co.renmeto.traction.factory.models.uiFields.TwoColumnLabelTextField
import co.renmeto.traction.main.pages.wallets.enums.QuickLinksEnum

/**
 * A stateless singleton. Every call allocates new lists, so a caller can rebuild a screen at any
 * time by calling again with fresh arguments.
 */
object WalletFactory {

    /**
     * Returns a one-element list: a RecyclerCardField tagged CardAirtimeKey that wraps the whole
     * airtime/data form. The defaults allow a first render with nothing entered. Later rebuilds
     * can pass back the typed phone number, the amount and the chosen plan position so those
     * values reappear.
     */
    fun createAirtimeCard(
        serviceProvider: Wallet.Telecoms?,
        isAirtime: Boolean,
        mDataPlanList: List<DataPlan.Plans>? = null,
        amount: String = "",
        phoneNumber: String = "",
        selectedPos: Int = 0
    ): List<UIField> {
        val list: MutableList<UIField> = ArrayList()
        list.add(
            RecyclerCardField(
                buildAirTimeField(serviceProvider, isAirtime, mDataPlanList, amount, phoneNumber, selectedPos)
            ).withKey(Keys.CardAirtimeKey)
        )

        return list
    }

    /**
     * Builds the fields in this order: Airtime/Data toggle, chosen provider logo, "select from
     * contact" link, phone input, then either an amount input or a data-plan spinner. isAirtime
     * decides both which radio option starts checked and which of the last two fields is added. So
     * toggling means rebuilding this list with the opposite flag.
     */
    private fun buildAirTimeField(
        serviceProvider: Wallet.Telecoms?,
        isAirtime: Boolean,
        mDataPlanList: List<DataPlan.Plans>? = null,
        amount: String,
        phoneNumber: String,
        selectedPos: Int
    ): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            DualImageTextWthRadioField(
                R.drawable.ic_tablet, getAppString(R.string.str_air_time),
                R.drawable.ic_globe, getAppString(R.string.str_data),
                isFirst = isAirtime
            ).withKey(Keys.AirDataRadioKey)
        )

        // With a null provider, the logo resource is null and the checkmark falls back to false.
        // This field has no key, unlike the provider fields in buildServiceProviderField.
        list.add(
            ServiceProviderField(
                marginTop = 30f, marginBottom = 43.68f,
                imageResource = serviceProvider?.icon, isChecked = serviceProvider?.isSelected ?: false
            )
        )

        list.add(
            TitleField(
                getAppString(R.string.select_from_contact),
                textSize = 12f,
                textColor = R.color.textcolorPrimary,
                gravity = Gravity.END,
                marginVertical = R.dimen.margin_5,
            ).withKey(Keys.SelectContactKey)
        )

        // Phone input, capped at 13 characters. The error text is attached through errorMessage
        // for the screen to show when the field fails validation.
        list.add(
            OutlineInputWithCurrencyField(
                getAppString(R.string.mobile_number), phoneNumber, InputType.TYPE_CLASS_PHONE, true,
                maxlength = 13
            ).withKey(Keys.MobileNumberKey).errorMessage(getAppString(R.string.please_enter_mobile_number))
        )

        if (isAirtime) {

            // Amount input, capped at 5 characters and tagged Keys.Amount. Because
            // isAmountWithCurrency is set, the entered text may carry thousands separators, which
            // buildPayCardField later strips.
            list.add(
                OutlineInputWithCurrencyField(
                    getAppString(R.string.str_enter_amount), amount, InputType.TYPE_CLASS_NUMBER, true,
                    maxlength = 5, marginVertical = R.dimen.margin_25, isAmountWithCurrency = true
                ).withKey(Keys.Amount).errorMessage(getAppString(R.string.please_enter_a_valid_amount))
            )

        } else {

            val planList = ArrayList<SpinnerFieldData>()
            // A null plan list leaves the spinner with no options. Each option carries the plan
            // name, the variation code, and the variation amount as data.
            if (mDataPlanList != null) {
                for (planItem in mDataPlanList)
                    planList.add(
                        SpinnerFieldData(
                            planItem.name, planItem.variationCode,
                            data = planItem.variationAmount
                        )
                    )
            }

            // selectedPos picks the preselected row in planList. When mDataPlanList was null,
            // planList is empty and the spinner has no options to pick from.
            list.add(
                TextWithIconSpinnerField(
                    planList,
                    selectedPos,
                    true,
                    title = getAppString(R.string.data_plan),
                    marginVertical = R.dimen.margin_25
                ).withKey(Keys.DataPlanKey).errorMessage(getAppString(R.string.please_select_data_plan))
            )

        }

        return list
    }

    /**
     * Returns a one-element list: a CardField tagged CardAirTimeAndDataKey that holds the provider
     * grid and the Continue button.
     */
    fun createServiceProviderCard(serviceProviderList: List<Wallet.Telecoms>): List<UIField> {
        val list: MutableList<UIField> = ArrayList()
        list.add(
            CardField(
                buildServiceProviderField(serviceProviderList)
            ).withKey(Keys.CardAirTimeAndDataKey)
        )

        return list
    }

    /**
     * Each provider becomes a ServiceProviderField keyed by its telcosName, so a tap can be mapped
     * back to a provider by name. Two providers with the same name would share a key. Provider
     * order follows the input list.
     */
    private fun buildServiceProviderField(serviceProviderList: List<Wallet.Telecoms>): List<UIField> {
        val list = ArrayList<UIField>()

        val providerFields: MutableList<UIField> = ArrayList()
        for (data in serviceProviderList) {
            providerFields.add(
                ServiceProviderField(
                    imageResource = data.icon,
                    isChecked = data.isSelected
                ).withKey(data.telcosName)
            )
        }

        // The grid receives the provider fields and the provider count, for example 4 for four
        // telecoms. Its title text and button text come from string resources.
        list.add(
            CardGridWithTitleField(
                getAppString(R.string.str_select_service_provider),
                providerFields, serviceProviderList.size,
                buttonText = getAppString(R.string.str_continue)
            ).withKey(Keys.CardServiceProviderKey)
        )

        // A separate full-width Continue button, tagged Keys.Continue, follows the grid inside the
        // same card.
        list.add(
            ContainedButtonField(
                getAppString(R.string.str_continue),
                typefaceEnum = TractionTypefaceEnum.BOLD,
                marginVertical = R.dimen.margin_20
            ).withKey(Keys.Continue)
        )

        return list
    }

    private fun buildConfirmBeneficiary(
        tractionMyBeneficiary: TractionMyBeneficiary, bankName: String,
        amount: String,
    ): List<UIField> {
        val list = ArrayList<UIField>()

        /************************** Beneficiary Details starts here ************************************/
        list.add(
            BeneficiaryNameFieldWithMask(
                tractionMyBeneficiary.accountname,
                isAccountDetailVisible = true,
                accountNumber = tractionMyBeneficiary.accountnumber,
                tractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
                textSize = 12,
                bankName = bankName
            )
        )

        // Same SpaceItemField arguments as the divider in buildBeneficiaryDetails, so both screens
        // space the name block alike.
        list.add(SpaceItemField(3, R.color.devider_color, 0, 30, 0, 30))

        list.add(
            DualTextWithHeaderField(
                toCurrencyAmount(toDouble(amount)), getAppString(R.string.transfer_amount),
                toCurrentDate(""), getAppString(R.string.transfer_date),
                R.color.textTitleColor, R.color.textTitleColor
            )
        )
        /************************** Beneficiary Details ends here ************************************/

        return list
    }

    /**
     * Amount entry for a transfer, prefilled from the given amount or empty when it is null. It
     * reuses Keys.Amount, the same key as the airtime amount, because the two forms appear on
     * different screens.
     */
    private fun buildTransferAmountForm(amount: String?): List<UIField> {
        val list = ArrayList<UIField>()
        list.add(SpaceItemField(20))

        list.add(
            OutlineInputField(
                capitalize(getAppString(R.string.amount)), amount ?: "",
                InputType.TYPE_CLASS_NUMBER, isAmount = true
            ).withKey(Keys.Amount).errorMessage(getAppString(R.string.please_enter_amount))
        )

        list.add(SpaceItemField(20))
        return list
    }

    /**
     * Description entry, marked required and tagged Keys.Desc. A null description is shown as an
     * empty field.
     */
    private fun buildDescriptionForm(description: String?): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(SpaceItemField(20))

        list.add(
            RoundedCornerInputField(
                capitalize(getAppString(R.string.description_transfer)), description ?: "",
                required = true
            ).withKey(Keys.Desc)
        )

        list.add(SpaceItemField(20))
        return list
    }

    /**
     * Shows the wallet as the source account with its balance. The balance is read from AppPref
     * only when this list is built, so a later balance change appears only after a rebuild.
     */
    private fun buildTransferFrom(): List<UIField> {
        val list = ArrayList<UIField>()

        val amount = AppPref.getVirtualAAmount()
        list.add(
            DualTextWithHeaderAmountField(
                balance = amount,
                accountLabel = getAppString(R.string.wallet),
                balanceTitle = getAppString(R.string.available_balance)
            )
        )

        list.add(SpaceItemField(20))

        return list
    }

    /**
     * Holds only the beneficiary name block with account number and bank visible.
     * buildConfirmBeneficiary uses the same block and adds the amount/date row, which this method
     * leaves out.
     */
    private fun buildToBeneficiaryForm(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String): List<UIField> {
        val list = ArrayList<UIField>()

        /************************** Beneficiary Details starts here ************************************/
        list.add(
            BeneficiaryNameFieldWithMask(
                tractionMyBeneficiary.accountname,
                isAccountDetailVisible = true,
                accountNumber = tractionMyBeneficiary.accountnumber,
                tractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
                textSize = 12,
                bankName = bankName
            )
        )
        /************************** Beneficiary Details ends here ************************************/

        return list
    }


    /**
     * Detail view of one beneficiary: a bold 20-size name with account details hidden, a spacer,
     * then bank name and account number side by side, another spacer, and a delete action.
     * DualImageWithTextField gets 0 and an empty label for its first slot, so only the delete
     * image and text are filled. None of these fields has a key.
     */
    private fun buildBeneficiaryDetails(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String): List<UIField> {
        val list = ArrayList<UIField>()

        /************************** Beneficiary Details starts here ************************************/
        list.add(
            BeneficiaryNameFieldWithMask(
                tractionMyBeneficiary.accountname,
                isAccountDetailVisible = false,
                tractionTypefaceEnum = TractionTypefaceEnum.BOLD,
                textSize = 20
            )
        )

        list.add(SpaceItemField(3, R.color.devider_color, 0, 30, 0, 30))

        list.add(
            DualTextWithHeaderField(
                bankName, getAppString(R.string.bank_name),
                tractionMyBeneficiary.accountnumber, getAppString(R.string.account_number),
                R.color.textTitleColor, R.color.textTitleColor
            )
        )
        /************************** Beneficiary Details ends here ************************************/

        list.add(SpaceItemField(3, R.color.devider_color, 20, 60, 20, 50))

        /************************** Delete Beneficiary details options starts here ************************************/
        list.add(
            DualImageWithTextField(
                0, "",
                R.drawable.ic_delete, getAppString(R.string.delete),
                R.color.red_light, R.color.text_blue
            )
        )
        /************************** Delete Beneficiary details options ends here ************************************/

        list.add(SpaceItemField(20))
        return list
    }


    /**
     * Adds one row for each QuickLinksEnum constant, in declaration order. Each row is keyed by
     * the constant's name, so a click handler can turn the key back into the enum with valueOf.
     */
    private fun buildQuickLinks(): List<UIField> {
        val list = ArrayList<UIField>()

        for (links in QuickLinksEnum.values()) {
            list.add(
                IconTextRowField(
                    iconRes = links.iconRes, label = getAppString(links.title),
                ).withKey(links.name)
            )
        }

        return list
    }

    /**
     * The error state has a single retry field tagged ErrorRetryKey, so the screen can find that
     * field and attach its retry action.
     */
    fun buildWalletErrorFields(): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            ErrorRetryField(
                getAppString(R.string.unable_to_load_transactions),
                marginVertical = R.dimen.margin_20
            ).withKey(Keys.ErrorRetryKey)
        )

        return list
    }

    /**
     * Builds a sectioned history: for each day, a SalesHeaderField with that day's transaction
     * count, followed by the day's rows. An empty input gives one empty-state field. Transactions
     * without createdOn are dropped during grouping, so a non-empty input in which none has a date
     * yields an empty list with no empty-state field.
     */
    fun buildSectionOrderList(transactions: List<WalletTransaction>): List<UIField> {
        val list = ArrayList<UIField>()

        if (transactions.isEmpty()) {

            list.add(EmptyStateField(R.string.no_transactions_yet))

        } else {

            // Day keys are ordered by the value toFriendlyDate gives for each key, then reversed,
            // so the latest day comes first. For example, entries for the 3rd and the 5th come out
            // with the 5th first.
            val uniqueDatesMap = transactions.getUniqueOrderDates().entries
                .sortedBy { it.key.toFriendlyDate() }
                .reversed()

            for ((date, orders) in uniqueDatesMap) {
                list.add(
                    SalesHeaderField(
                        date,
                        totalTxt = "",
                        childSize = orders.size,
                    )
                )
                list.addAll(buildOrderList(orders))
            }

        }

        return list
    }


    /**
     * One TransactionMainField per transaction, in the order given (getUniqueOrderDates has
     * already sorted each day). The key is the title, so it is not unique when titles repeat.
     * withDataSource attaches the whole WalletTransaction so a tap can reach it.
     */
    private fun buildOrderList(transaction: List<WalletTransaction>): List<UIField> {
        val list = ArrayList<UIField>()

        for (trxn in transaction) {
            list.add(
                TransactionMainField(
                    trxn.title,
                    trxn.status,
                    trxn.amount,
                    trxn.isCredit
                ).withKey(trxn.title).withDataSource(trxn)
            )
        }
        return list
    }

    /**
     * Balance card content: the AppPref balance formatted with toCurrencyAmount, plus a "transfer
     * to settlement account" action tagged TransferToSettlementAccountKey.
     */
    private fun buildAccountDetails(): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            LeftImageWithLabelField(
                R.string.balance, toCurrencyAmount(AppPref.getVirtualAAmount()), R.drawable.ic_house_colored,
                getAppString(R.string.transfer_to_settlement_account)
            ).withKey(Keys.TransferToSettlementAccountKey)
        )

        return list
    }

    /**
     * A null beneficiaries list returns an empty list with no empty state. An empty beneficiary
     * list or an empty bank list returns a 50 spacer and the "no beneficiary" empty state.
     * Otherwise each beneficiary is matched to a bank by bank code, and the first match is used.
     */
    fun getAllBeneficiaryList(
        beneficiaries: List<TractionMyBeneficiary>?,
        bankList: List<TractionBanks>
    ): List<UIField> {
        val beneficiaryList = ArrayList<UIField>()

        if (beneficiaries != null) {
            if (beneficiaries.isEmpty() || bankList.isEmpty()) {

                beneficiaryList.add(SpaceItemField(50))
                beneficiaryList.add(EmptyStateField(R.string.no_beneficiary_added_to_your_account))

            } else {

                beneficiaries.forEach { beneficiary ->

                    val bank = bankList.filter { it.bank_code == beneficiary.bankcode }
                    // This writes into the caller's beneficiary object. If no bank has a matching
                    // code, bankname becomes "" and the field gets a null transDetail.
                    beneficiary.bankname = bank.firstOrNull()?.bank_name ?: ""

                    beneficiaryList.add(
                        BeneficiaryField(
                            beneficiary = beneficiary,
                            transDetail = bank.firstOrNull()
                        ).withDataSource(beneficiary)
                    )

                }

            }
        }

        return beneficiaryList
    }

    /**
     * Public entry point that returns the beneficiary detail fields unchanged.
     */
    fun createBeneficiaryDetails(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String): List<UIField> {
        return buildBeneficiaryDetails(tractionMyBeneficiary, bankName)
    }

    /**
     * The account screen is built in this order: balance card tagged AccountBalanceCardKey,
     * untagged quick-links grid, then the transactions section tagged TransactionsCardKey.
     */
    fun createAccountDetail(transactions: List<WalletTransaction>): List<UIField> {
        val list: MutableList<UIField> = ArrayList()
        list.add(
            CardField(buildAccountDetails()).withKey(Keys.AccountBalanceCardKey)
        )

        list.add(
            CardFieldGrid(getAppString(R.string.quick_links), buildQuickLinks())
        )

        list.add(
            CreateCustomerForm(
                getAppString(R.string.transactions),
                buildTransaction(transactions)
            ).withKey(Keys.TransactionsCardKey)
        )

        return list
    }

    /**
     * Builds the filter spinner with four options in the order 10, 7, 30, 90, indexed 0 to 3. Only
     * the first option's label is built with the transaction string passed to toDaysForSpinner.
     * Below it sits a three-tab list whose tabs each get their own sectioned list, so date
     * grouping and sorting run once per tab.
     */
    private fun buildTransaction(transactions: List<WalletTransaction>): List<UIField> {
        val list = ArrayList<UIField>()

        val spinnerList = ArrayList<SpinnerFieldData>()
        spinnerList.add(SpinnerFieldData("10", "10".toDaysForSpinner(getAppString(R.string.transaction)), 0))
        spinnerList.add(SpinnerFieldData("7", "7".toDaysForSpinner(), 1))
        spinnerList.add(SpinnerFieldData("30", "30".toDaysForSpinner(), 2))
        spinnerList.add(SpinnerFieldData("90", "90".toDaysForSpinner(), 3))

        list.add(
            SpinnerField(
                spinnerList,
                title = getAppString(R.string.filter_by)
            ).withKey(Keys.TransactionFilterKey)
        )

        // first holds all transactions, second the credits and third the debits.
        val transactionsFromTrioPair = buildWalletTransactions(transactions)

        list.add(
            ThreeTabWithListField(
                getAppString(R.string.all),
                getAppString(R.string.str_in),
                getAppString(R.string.str_out),
                buildSectionOrderList(transactionsFromTrioPair.first),
                buildSectionOrderList(transactionsFromTrioPair.second),
                buildSectionOrderList(transactionsFromTrioPair.third),
                true,
            ).withKey(Keys.TransactionListKey)
        )

        return list
    }

    /**
     * partition keeps the input order. Each transaction appears in the first list and in exactly
     * one of the other two. For example, [c1, d1, c2] gives all = [c1, d1, c2], in = [c1, c2] and
     * out = [d1].
     */
    fun buildWalletTransactions(
        transactions: List<WalletTransaction>
    ): Triple<List<WalletTransaction>, List<WalletTransaction>, List<WalletTransaction>> {
        // This returns first is all, second is in, third is out
        val (credits, debits) = transactions.partition { it.isCredit }
        return Triple(transactions, credits, debits)
    }

    /**
     * Groups dated transactions by the string from toFriendlyDateString. mutableMapOf keeps keys
     * in first-seen order, but buildSectionOrderList re-sorts them anyway. Entries whose createdOn
     * is null or empty are skipped entirely.
     */
    private fun List<WalletTransaction>.getUniqueOrderDates(): MutableMap<String, MutableList<WalletTransaction>> {
        val map = mutableMapOf<String, MutableList<WalletTransaction>>()

        for (order in this) {
            val creationDate = order.createdOn

            if (creationDate.isNullOrEmpty().not()) {

                // The isNullOrEmpty check above guarantees createdOn is non-null here.
                val date = creationDate!!.toFriendlyDateString()

                if (map.containsKey(date)) {
                    map[date]!!.apply {
                        add(order)

                        if (this.size > 1) {
                            // The group is re-sorted after every addition once it has two or more
                            // items, so a day with n transactions is sorted n-1 times. The
                            // comparison is on the strings from to24HRTimeString, in descending
                            // order, so it follows their character order. createdOn!! holds
                            // because only dated entries enter the map.
                            sortByDescending { it.createdOn!!.to24HRTimeString() }
                        }
                    }
                } else {
                    val orders = mutableListOf<WalletTransaction>()
                    orders.add(order)
                    map[date] = orders
                }

            }
        }

        return map
    }

    /**
     * Public entry point that returns the review fields unchanged.
     */
    fun createReviewDetail(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String): List<UIField> {
        return buildCreateReview(tractionMyBeneficiary, bankName)
    }


    /**
     * Review block: a title, then a row with account holder and bank name, then a row with the
     * account number. The second row's right column is given empty label and text.
     */
    private fun buildCreateReview(mBenDetails: TractionMyBeneficiary, bankName: String): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            TitleField(
                getAppString(R.string.beneficiary_details),
                textSize = 14f, textColor = R.color.black_333
            )
        )

        list.add(
            TwoColumnLabelTextField(
                leftLabel = getAppString(R.string.str_account_holder),
                leftText = mBenDetails.accountname,
                rightLabel = getAppString(R.string.bank_name),
                rightText = bankName
            )
        )

        list.add(
            TwoColumnLabelTextField(
                leftLabel = getAppString(R.string.account_number),
                leftText = mBenDetails.accountnumber,
                rightLabel = "",
                rightText = "",
            )
        )

        return list
    }


    /**
     * Transfer form with four titled sections, each followed by a 10 spacer: the beneficiary
     * (title uppercased), the wallet source with its balance, the amount card tagged AmountCard,
     * and the description card tagged DescCard. Amount and description are prefilled from the
     * beneficiary's stored values. The inner inputs use Keys.Amount and Keys.Desc.
     */
    fun makeTransferToSpecificUser(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            CreateCustomerForm(
                getAppString(R.string.str_to_beneficiary).uppercase(),
                buildToBeneficiaryForm(tractionMyBeneficiary, bankName)
            )
        )

        list.add(SpaceItemField(10))

        list.add(
            CreateCustomerForm(
                getAppString(R.string.str_to_transfer_from),
                buildTransferFrom()
            )
        )

        list.add(SpaceItemField(10))

        list.add(
            CreateCustomerForm(
                getAppString(R.string.str_transfe_amount),
                buildTransferAmountForm(tractionMyBeneficiary.amount)
            ).withKey(Keys.AmountCard)
        )

        list.add(SpaceItemField(10))

        list.add(
            CreateCustomerForm(
                getAppString(R.string.str_description),
                buildDescriptionForm(tractionMyBeneficiary.description)
            ).withKey(Keys.DescCard)
        )

        list.add(SpaceItemField(10))
        return list
    }


    /**
     * Confirmation screen: the beneficiary with the formatted amount and today's date, a 30
     * spacer, a "transfer from" title, then the wallet with its balance, which is read from
     * AppPref again at this point.
     */
    fun confirmTransferToSpecificUser(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String, amount: String) : List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            CreateCustomerForm(
                getAppString(R.string.str_transfer_to),
                buildConfirmBeneficiary(tractionMyBeneficiary, bankName, amount)
            )
        )

        list.add(SpaceItemField(30))

        list.add(TitleField(
            getAppString(R.string.str_to_transfer_from),
            textSize = 12f,
            textColor = R.color.black_333,
            marginVertical = R.dimen.margin_16))

        list.add(
            DualTextWithHeaderAmountField(
                accountLabel = getAppString(R.string.wallet),
                marginVertical = R.dimen.margin_20,
                balanceTitle = getAppString(R.string.available_balance),
                balance = AppPref.getVirtualAAmount()
            )
        )

        list.add(SpaceItemField(20))
        return list
    }

    /**
     * All text goes through the application instance held in DataPrefsApplication.renmeTo. Every
     * builder here needs that instance to be set before it runs.
     */
    private fun getAppString(res: Int): String {
        return DataPrefsApplication.renmeTo.getString(res)
    }


    /**
     * Returns a one-element list: a RecyclerCardField tagged NewBeneficiaryCardKey that wraps the
     * new-beneficiary inputs.
     */
    fun buildAddBeneficiaryForm(): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            RecyclerCardField(buildNewBeneficiaryFields())
                .withKey(Keys.NewBeneficiaryCardKey)
        )

        return list
    }

    /**
     * Builds a title, a required bank picker tagged SelectBankKey, then an account number input
     * tagged AccountNumberField. The input is capped at 10 characters, and its validation accepts
     * only exactly 10. For example, a 9-digit entry fails and shows the "enter valid account
     * number" error.
     */
    private fun buildNewBeneficiaryFields(): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            TitleField(
                getAppString(R.string.add_beneficiary_detail),
                textSize = 14f, textColor = R.color.black_333
            )
        )

        list.add(SpaceItemField())

        list.add(
            SpinnerLikeTextViewField(
                getAppString(R.string.bank), getAppString(R.string.pick_a_bank),
                required = true
            ).withKey(Keys.SelectBankKey).errorMessage(getAppString(R.string.select_a_valid_bank))
        )

        list.add(SpaceItemField(15))

        list.add(
            OutlineInputField(
                getAppString(R.string.account_number), "", InputType.TYPE_CLASS_NUMBER, true, false,
                maxlength = 10,
                validation = { (it.length == 10) }
            ).withKey(Keys.AccountNumberField).errorMessage(getAppString(R.string.enter_valid_account_number))
        )

        list.add(SpaceItemField(15))

        return list
    }


    /**
     * Sorts banks by lowercased name, so "access" and "Access" sort together. A bank with a null
     * bank_name throws at the !! during sorting. Each row shows the bank logo URL over a default
     * drawable and carries the bank as its data source.
     */
    fun buildBanks(banks: List<TractionBanks>): List<UIField> {
        val list = ArrayList<UIField>()

        val sortedBanks = banks.sortedBy { it.bank_name!!.lowercase() }

        sortedBanks.forEach {
            list.add(
                IconTextOnlyHorizontalField(
                    R.drawable.ic_traction_square_24,
                    label = it.bank_name, iconUrl = it.bank_logo,
                    textSize = R.dimen.text_14
                ).withDataSource(it)
            )
        }

        return list
    }

    /**
     * Returns a one-element list: a RecyclerCardField tagged CardPayKey that holds the payment
     * summary.
     */
    fun confirmTransaction(number: String?, amount: String?, serviceProvider: Wallet.Telecoms?): List<UIField> {
        val list = ArrayList<UIField>()

        list.add(
            RecyclerCardField(buildPayCardField(serviceProvider, amount, number
            )).withKey(Keys.CardPayKey)
        )

        return list
    }

    /**
     * Payment summary: a "Pay" title, the request line with number, amount and provider, a
     * divider, a "transfer from" title, then the wallet with its AppPref balance. A null number is
     * shown as an empty string.
     */
    private fun buildPayCardField(
        serviceProvider: Wallet.Telecoms?,
        amount: String?,
        number: String?
    ): List<UIField> {
        val list = ArrayList<UIField>()
        // Commas are stripped because the airtime amount input is built with isAmountWithCurrency = true, so
        // for example "1,500" becomes 1500.0. A null amount is treated as "0".
        val fAmount = toDouble((amount ?: "0").replace(",", ""))

        list.add(
            TitleField(
                getAppString(R.string.str_pay),
                textSize = 14f, textColor = R.color.black_333
            )
        )

        list.add(
            ConfirmRequestField(number ?: "", fAmount, serviceProvider, marginVertical = R.dimen.margin_5)
        )

        list.add(
            LineDividerField(lineColor = R.color.devider_color, marginVertical = R.dimen.margin_12)
        )

        list.add(
            TitleField(
                getAppString(R.string.str_to_transfer_from),
                textSize = 14f, textColor = R.color.black_333
            )
        )

        list.add(
            DualTextWithHeaderAmountField(
                accountLabel = getAppString(R.string.wallet),
                balanceTitle = getAppString(R.string.available_balance),
                balance = AppPref.getVirtualAAmount()
            )
        )


        return list
    }


    /**
     * String keys passed to withKey. Screens use them to find fields and cards in the built lists.
     * Amount and Desc are shared by more than one form, so the screen that owns the list decides
     * which field is meant.
     */
    object Keys {
        const val AccountNumberField = "AccountNumberField"
        const val SelectContactKey = "SelectContactKey"
        const val MobileNumberKey = "MobileNumberKey"
        const val AirDataRadioKey = "AirDataRadioKey"
        const val CardAirtimeKey = "CardAirtimeKey"
        const val CardAirTimeAndDataKey = "CardAirTimeAndDataKey"
        const val CardServiceProviderKey = "CardServiceProviderKey"
        const val CardPayKey = "CardPayKey"

        const val Continue = "Continue"
        const val TransferToSettlementAccountKey = "TransferToSettlementAccountKey"
        const val AccountBalanceCardKey = "AccountBalanceCardKey"
        const val TransactionsCardKey = "TransactionsCardKey"
        const val TransactionListKey = "TransactionListKey"
        const val TransactionFilterKey = "TransactionFilterKey"
        const val ErrorRetryKey = "ErrorRetryKey"

        // For Move Money
        const val AmountCard = "AmountCard"
        const val DescCard = "DescCard"

        const val Amount = "Amount"
        const val Desc = "Desc"

        const val DataPlanKey = "DataPlanKey"

        // Beneficiary
        const val NewBeneficiaryCardKey = "NewBeneficiaryCardKey"
        const val SelectBankKey = "SelectBankKey"
    }

}
