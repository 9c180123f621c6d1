/*
 * Builds the ordered lists of UIField models for the home screen and the more-services screen from
 * HomeFieldData, stored preferences, employee permissions and several enums. buildHome is the main
 * entry point. It calls buildTodayTransaction once for today and once for yesterday and pairs the
 * two lists into one tabbed card. It then appends the loan, wallet, onboarding, accept-payments
 * and POS cards in a fixed order. Each private helper returns a new list that its caller appends,
 * and interactive fields carry a key from Keys or an enum name, sometimes with a data source
 * object.
 */
package co.renmeto.traction.factory.pageFactory

import android.view.Gravity
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionFixedAccount
import co.renmeto.data.room.objects.TractionOnBoardingTask
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.to12HRTimeString
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toPaymentMethodName
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.HomeFieldData
import co.renmeto.traction.factory.models.uiFields.AccessLoanCardField
import co.renmeto.traction.factory.models.uiFields.AccountShareField
import co.renmeto.traction.factory.models.uiFields.DashedBorderedTextField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.factory.models.uiFields.DualTabCardWithSpinnerField
import co.renmeto.traction.factory.models.uiFields.EmptyStateField
import co.renmeto.traction.factory.models.uiFields.IconTextHorizontalCardField
import co.renmeto.traction.factory.models.uiFields.IconTextRowField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.ImageLabelTextField
import co.renmeto.traction.factory.models.uiFields.InstantSettlementCardField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.MostRecentSalesField
import co.renmeto.traction.factory.models.uiFields.NewSalesField
import co.renmeto.traction.factory.models.uiFields.OnBoardingCardField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.ServicesCardField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.main.pages.home.enums.MoreServicesEnum
import co.renmeto.traction.main.pages.home.enums.OnBoardingTaskEnum
import co.renmeto.traction.main.pages.settings.enums.QuickPaymentOptionEnums
import co.renmeto.traction.utils.Utils
import java.util.Locale

object HomeFactory {

    /**
     * Resolves the resource through the RenmeTo.tApp instance each time it is called, so text
     * reflects the app's resources at build time.
     */
    private fun getAppString(@StringRes id: Int) = RenmeTo.tApp.getString(id)

    /**
     * Passes quantity twice: the first picks the plural form and the second fills the format
     * argument, so a count of 1 selects the singular form and prints 1 into it.
     */
    private fun getAppQuantityString(@PluralsRes quantityStringId: Int, quantity: Int) =
        RenmeTo.tApp.resources.getQuantityString(quantityStringId, quantity, quantity)

    /**
     * Strings attached to fields through withKey so the fields can be told apart after the list is
     * built; several keys are shared by more than one field.
     */
    object Keys {
        const val AccessLoanKey = "AccessLoanKey"
        const val SalePaymentCardKey = "SalePaymentCardKey"
        const val GetInstantSettlementKey = "GetInstantSettlementKey"
        const val BusinessServiceKey = "BusinessServiceKey"
        const val RetailStoreKey = "RetailStoreKey"
        const val OnBoardingCardKey = "OnBoardingCardKey"
        const val ViewAllSalesKey = "ViewAllSalesKey"
        const val ViewAllTransactionsKey = "ViewAllTransactionsKey"
        const val RequestAPOSKey = "RequestAPOSKey"
        const val WalletCardKey = "WalletCardKey"
        const val WalletBalanceKey = "WalletBalanceKey"
        const val ViewWalletKey = "ViewWalletKey"
        // Not a field key: obtainMainFixedAccount compares store names to this value, ignoring
        // case.
        const val MAIN_STORE_NAME = "main"
        const val ShareCustomAccountKey = "ShareCustomAccountKey"
        const val MoreFixedAccountKey = "MoreFixedAccountKey"
    }

    /**
     * Card order is fixed: sales/payment tabs, loan, wallet (permission only), onboarding (only
     * while tasks remain), accept payments, then POS request. Today and yesterday lists are fully
     * built even though only one tab is visible at a time.
     */
    fun buildHome(homeFieldData: HomeFieldData): MutableList<UIField> {

        val uiFields = mutableListOf<UIField>()

        // The same helper builds both tabs; each gets its own list, a total already formatted by
        // toCurrencyAmount and a raw count used for the plural label.
        val todayTransactions = buildTodayTransaction(
            homeFieldData.transactions,
            homeFieldData.todayTotalTransactions.toCurrencyAmount(),
            homeFieldData.todayTransactionCount
        )
        val yesterdayTransactions = buildTodayTransaction(
            homeFieldData.yesterdayTransactions,
            homeFieldData.yesterdayTotalTransaction.toCurrencyAmount(),
            homeFieldData.yesterdayTransactionCount
        )
        // First is today and second is yesterday, matching the order of the two hints passed
        // alongside.
        val pairs = Pair(todayTransactions, yesterdayTransactions)

        //  ------- Add Today / Yesterday Transactions Card -------
        val todayHint = String.format("Today (%s)", homeFieldData.todayDate)
        val yesterdayHint = String.format("Yesterday (%s)", homeFieldData.yesterdayDate)
        uiFields.add(
            DualTabCardWithSpinnerField(todayHint, yesterdayHint, transactionFieldPair = pairs)
                .withKey(Keys.SalePaymentCardKey)
        )

        // ------- Access Loan Card ----------
        val loanHeader = getAppString(R.string.str_access_a_loan_to_power_your_biz)
        val loanDescription = getAppString(R.string.apply_for_a_traction_loan_today)
        val loanLink = getAppString(R.string.apply_here)
        uiFields.add(
            AccessLoanCardField(
                loanHeader,
                loanDescription,
                loanLink
            ).withKey(Keys.AccessLoanKey)
        )

        // ------- Obtain Wallet Permission ----------
        if (EmployeePermissions().canAccessWallet()) {
            // The fixed-account section and the wallet section are built together and wrapped in a
            // single recycler card.
            val walletCardFields = buildWalletCardFields(homeFieldData.fixedAccounts, homeFieldData.isWalletEnabled)
            uiFields.add(RecyclerCardField(
                walletCardFields
            ).withKey(Keys.WalletCardKey))
        }

        //  ------- Add On-Boarding Card -------
        val allOnBoardingTask = buildOnBoardingTasks(homeFieldData.onBoardingTask)
        // Counts every OnBoardingTaskEnum value, while buildOnBoardingTasks yields fields only for
        // the five values it checks, so this total may exceed the number of tasks that can ever
        // appear.
        val maxItem = OnBoardingTaskEnum.values().size
        // Both branches keep at most three fields: with 5 pending tasks take(3) keeps the first
        // three, and with 2 the whole list is kept.
        val completedTasks = if (allOnBoardingTask.size > 2) allOnBoardingTask.take(3) else allOnBoardingTask
        // The card is dropped entirely once every checked task is done, because
        // buildOnBoardingTasks then returns an empty list.
        if (allOnBoardingTask.isNotEmpty()) {
            val items = completedTasks.toMutableList()
            // Holds the number of pending tasks, not the number shown; with 4 pending, the card
            // gets 4, maxItem and the first three fields.
            val completeCount = allOnBoardingTask.size
            val onBoardingTasks = OnBoardingCardField(completeCount, maxItem, items)
                .withKey(Keys.OnBoardingCardKey)
                .withDataSource(allOnBoardingTask)
            uiFields.add(onBoardingTasks)
        }

        // ---------- Accept Payments --------------
        val paymentOptions = Utils.businessPaymentOptionsFromPref()
        val acceptPaymentTitle = getAppString(R.string.accept_payments)
        val acceptPaymentDesc = ""
        val quickLinkFields = buildPaymentQuickLink(paymentOptions)
        // This card has no key, unlike the cards around it.
        uiFields.add(ServicesCardField(
            acceptPaymentDesc,
            acceptPaymentTitle,
            quickLinkFields.toMutableList()))

        // ---------- Get Instant Settlement ---------------
        val instanceSettlementTitle = getAppString(R.string.expand_your_business)
        val instanceSettlementDesc = getAppString(R.string.request_a_pos)
        uiFields.add(InstantSettlementCardField(
            instanceSettlementTitle,
            instanceSettlementDesc,
            R.drawable.ic_traction_pos)
            .withKey(Keys.RequestAPOSKey))
        // The list is returned mutable so callers can add or remove fields before display.
        return uiFields
    }

    /**
     * Output order is the fixed-account part, one divider, then the wallet part; exactly one
     * variant of each part is chosen.
     */
    private fun buildWalletCardFields(fixedAccounts: List<TractionFixedAccount>, isWalletEnabled: Boolean): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()

        //  ------- Add Fixed Account Views -------
        //  ---------------------------------------
        val mainAccount = obtainMainFixedAccount(fixedAccounts)
        // The run branch executes only when mainAccount is null, because the let block ends with
        // addAll, whose Boolean result is never null.
        mainAccount?.let {
            val buildItems = buildWalletFieldsWithFixedAccount(it)
            uiFields.addAll(buildItems)
        } ?: run {
            val buildItems = buildWalletFieldsNoFixedAccount()
            uiFields.addAll(buildItems)
        }

        // Separates the fixed-account part from the wallet part and is added in every case.
        uiFields.add(LineDividerField(lineColor = R.color.white_f7, marginVertical = R.dimen.margin_8))

        //  ------- Add Wallet View -------
        //  ---------------------------------
        if (isWalletEnabled) {
            uiFields.addAll(buildWalletFieldsWithWallet())
        } else {
            uiFields.addAll(buildWalletFieldsNoWallet())
        }
        return uiFields
    }

    /**
     * The create-wallet text shares ViewWalletKey with the view-wallet link, so one handler for
     * that key serves both states.
     */
    private fun buildWalletFieldsNoWallet(): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        //    Add no active wallet text
        val noWalletText = getAppString(R.string.you_have_no_active_wallet)
        val extraTextField = TextOnlyField(noWalletText, R.color.textTitleColor)
        uiFields.add(extraTextField)

        //  Add create wallet
        val createWalletLabel = getAppString(R.string.create_wallet)
        val walletLabelField = TextOnlyField(createWalletLabel, R.color.textcolorPrimary)
            .withKey(Keys.ViewWalletKey)
        uiFields.add(walletLabelField)
        return uiFields
    }

    private fun buildWalletFieldsWithWallet(): List<UIField> {
        val uiFields = mutableListOf<UIField>()

        // The balance is read from AppPref when the list is built, so a changed balance shows only
        // after the home list is rebuilt.
        val walletAmount = AppPref.getVirtualAAmount().toCurrencyAmount()
        val imageLabel = ImageLabelTextField(R.string.wallet_balance, R.drawable.ic_bank_colored, walletAmount)
            .withKey(Keys.WalletBalanceKey)
        uiFields.add(imageLabel)

        //  Add View wallet
        val moreAccountLabel = getAppString(R.string.view_wallet)
        val moreAccountField = TextOnlyField(moreAccountLabel, R.color.textcolorPrimary, gravity = Gravity.END)
            .withKey(Keys.ViewWalletKey)
        uiFields.add(moreAccountField)
        return uiFields
    }

    /**
     * The create link shares MoreFixedAccountKey with the view-more link of the other variant.
     */
    private fun buildWalletFieldsNoFixedAccount(): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        //    Add No account created
        val noAccountCreatedText = getAppString(R.string.no_account_created_yet)
        val extraTextField = TextOnlyField(noAccountCreatedText, R.color.textTitleColor)
        uiFields.add(extraTextField)

        //  Add create fixed account
        val createWalletLabel = getAppString(R.string.create_fixed_account)
        val walletLabelField = TextOnlyField(createWalletLabel, R.color.textcolorPrimary)
            .withKey(Keys.MoreFixedAccountKey)
        uiFields.add(walletLabelField)
        return uiFields
    }

    /**
     * Emits logo, bank name, label, account number and a view-more link, in that order.
     */
    private fun buildWalletFieldsWithFixedAccount(mainAccount: TractionFixedAccount): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        //    Add Bank Image
        val bankLogo = mainAccount.bankLogo
        uiFields.add(ImageField(imageHeight = R.dimen.minImageHeight, imageUrl = bankLogo))

        //  Add Bank name
        val bankName = mainAccount.bankName
        uiFields.add(TextOnlyField(bankName))

        //  Add Account number label
        val accountNumberLabel = getAppString(R.string.account_number)
        uiFields.add(
            TextOnlyField(
                accountNumberLabel,
                R.color.text_grey,
                scalableTextSize = R.dimen.text_12
            )
        )

        //  Add Account Number
        val customAccountNumber = mainAccount.customAccountNumber
        // Carries the whole account as its data source, not just the displayed custom number.
        uiFields.add(
            AccountShareField(customAccountNumber)
                .withDataSource(mainAccount)
                .withKey(Keys.ShareCustomAccountKey)
        )

        //  Add View More account numbers
        val moreAccountLabel = getAppString(R.string.view_more_account_numbers)
        val moreAccountField = TextOnlyField(moreAccountLabel, R.color.textcolorPrimary)
            .withKey(Keys.MoreFixedAccountKey)
        uiFields.add(moreAccountField)
        return uiFields
    }

    /**
     * Returns the first account in list order that passes the check, so with two matching accounts
     * the earlier one wins; an empty list returns null.
     */
    private fun obtainMainFixedAccount(fixedAccounts: List<TractionFixedAccount>): TractionFixedAccount? {
        for (account in fixedAccounts) {
            // Either test alone is enough: an account whose store name is "Main" matches even when
            // its businessId and storeId differ.
            if (account.businessId == account.storeId || account.storeName.equals(Keys.MAIN_STORE_NAME, true)) {
                return account
            }
        }
        return null
    }

    /**
     * Rows follow enum declaration order, not the order of paymentOptions, and a key repeated in
     * paymentOptions still yields one row because the loop runs over the enum.
     */
    private fun buildPaymentQuickLink(paymentOptions: List<String>?): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        if (!paymentOptions.isNullOrEmpty()) {
            // An option listed in preferences but marked disabled in the enum is skipped.
            QuickPaymentOptionEnums.values().filter {
                paymentOptions.contains(it.key) && !it.isDisabled
            }.forEach {
                // Each row is keyed by the enum constant's name, so handlers match on names such
                // as it.name rather than on it.key.
                uiFields.add(IconTextRowField(
                    it.icon,
                    it.title,
                    labelTypeFaceEnum = TractionTypefaceEnum.REGULAR)
                    .withKey(it.name))
            }
        }
        return uiFields
    }

    /**
     * Returns one field per pending task, in enum declaration order; a value not named in the
     * when, or whose flag is true, maps to null and is dropped.
     */
    private fun buildOnBoardingTasks(onBoardingTask: TractionOnBoardingTask): List<UIField> {
        return OnBoardingTaskEnum.values().mapNotNull {
            when {
                // Each branch pairs one enum value with one flag from TractionOnBoardingTask, and
                // the field keeps the enum value as its data source and its name as its key.
                it.name == OnBoardingTaskEnum.COMPLETE_YOUR_PROFILE.name && !onBoardingTask.hasSettlementAccount -> {
                    IconTextHorizontalCardField(it.taskIcon, getAppString(it.taskTitle))
                        .withDataSource(it)
                        .withKey(it.name)
                }
                it.name == OnBoardingTaskEnum.ADD_FIRST_PRODUCT.name && !onBoardingTask.hasAProduct -> {
                    IconTextHorizontalCardField(it.taskIcon, getAppString(it.taskTitle))
                        .withDataSource(it)
                        .withKey(it.name)
                }
                it.name == OnBoardingTaskEnum.ADD_FIRST_SALE.name && !onBoardingTask.hasASale -> {
                    IconTextHorizontalCardField(it.taskIcon, getAppString(it.taskTitle))
                        .withDataSource(it)
                        .withKey(it.name)
                }
                it.name == OnBoardingTaskEnum.ADD_FIXED_ACCOUNT.name && !onBoardingTask.hasFixedAccount -> {
                    IconTextHorizontalCardField(it.taskIcon, getAppString(it.taskTitle))
                        .withDataSource(it)
                        .withKey(it.name)
                }
                it.name == OnBoardingTaskEnum.REQUEST_POS_TERMINAL.name && !onBoardingTask.hasPOSTerminal -> {
                    IconTextHorizontalCardField(it.taskIcon, getAppString(it.taskTitle))
                        .withDataSource(it)
                        .withKey(it.name)
                }
                else -> null
            }
        }
    }

    /**
     * Layout: space, total card, then either an empty state or a space, a header keyed
     * ViewAllSalesKey and the sales rows. With 3 sales it adds 3 rows and 2 dividers.
     */
    fun buildTodaySales(sales: List<TractionSales>, dateTotalSales: String, dateSalesCount: Int): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()

        //  Add Space View
        uiFields.add(SpaceItemField())

        // Add Total Sale amount
        val totalSalesCardField = DashedBorderedTextField(priceString = dateTotalSales, quantity = getAppQuantityString(R.plurals.itemSoldQuantity, dateSalesCount))
        uiFields.add(totalSalesCardField)

        if (sales.isEmpty()) {
            val emptyStateField = EmptyStateField(R.string.your_sales_will_appear_here_once_you_start, R.drawable.ic_sales_monitor_colored)
            uiFields.add(emptyStateField)
        } else {
            uiFields.add(SpaceItemField())
            //  Add Recent Sales
            val mostRecentSalesField = MostRecentSalesField().withKey(Keys.ViewAllSalesKey)
            uiFields.add(mostRecentSalesField)

            // Rows keep the order of the incoming list; nothing here sorts by time.
            sales.forEachIndexed { index, sale ->
                //  Add sales item
                val saleField = NewSalesField(
                    quantitySold = sale.items.size,
                    totalPrice = sale.totalPrice.toCurrencyAmount(),
                    paymentMethod = sale.paymentMethod,
                    timeInHHMM = sale.createdAt.to12HRTimeString(),
                    syncStatus = sale.syncStatus
                )
                // Each row is keyed by the sale id so a tap can be traced back to that sale.
                uiFields.add(saleField.withKey(sale.id))

                //  Add Line Divider
                if (index != sales.lastIndex) {
                    val lineDividerField = LineDividerField(marginVertical = R.dimen.margin_8)
                    uiFields.add(lineDividerField)
                }
            }
        }
        return uiFields
    }

    /**
     * Same layout as buildTodaySales but for payments, with a header keyed ViewAllTransactionsKey;
     * buildHome calls it for both the today and the yesterday tabs.
     */
    fun buildTodayTransaction(transactions: List<TractionPayment>, totalTransactions: String, transactionCount: Int): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()

        //  Add Space View
        uiFields.add(SpaceItemField())

        // Add Total Transaction amount
        val totalTransactionCardField = DashedBorderedTextField(getAppString(R.string.total_transactions),
            priceString = totalTransactions,
            quantity = getAppQuantityString(R.plurals.transactionQuantity, transactionCount))
        uiFields.add(totalTransactionCardField)

        if (transactions.isEmpty()) {
            val emptyStateField = EmptyStateField(R.string.your_payments_will_appear_here_once_you_start, R.drawable.ic_sales_monitor_colored)
            uiFields.add(emptyStateField)
        } else {
            uiFields.add(SpaceItemField())
            //  Add Recent Transactions
            val recentTransaction = MostRecentSalesField(title = R.string.recent_transactions).withKey(Keys.ViewAllTransactionsKey)
            uiFields.add(recentTransaction)
            transactions.forEachIndexed { index, transaction ->
                //  Add transaction item
                val isPaidOut = transaction.paymentStatus.lowercase(Locale.getDefault()) == "paid out"
                // Example: "PAID OUT" gives paid_out in paid_green, while "pending" gives received
                // in pending_gold.
                val transactionStatus = if (isPaidOut) R.string.paid_out else R.string.received
                val transactionColor = if (isPaidOut) R.color.paid_green else R.color.pending_gold
                // Left side shows method, time and store; right side shows the amount and the
                // status text in its chosen color.
                val transactionField = DualColumnTitleSubtitleField(
                    leftTitle = transaction.paymentMethod.toPaymentMethodName().capitalize(),
                    leftSubtitleOne = transaction.createdAt.to12HRTimeString(),
                    rightSubtitleColor = transactionColor,
                    rightSubtitle = getAppString(transactionStatus),
                    leftSubtitleTwo = transaction.storeName.capitalize(),
                    rightTitle = transaction.amountPaid.toCurrencyAmount(),
                    marginVertical = R.dimen.margin_8
                ).withKey(transaction.id)
                uiFields.add(transactionField)

                //  Add Line Divider
                if (index != transactions.lastIndex) {
                    val lineDividerField = LineDividerField(marginVertical = R.dimen.margin_8)
                    uiFields.add(lineDividerField)
                }
            }
        }
        return uiFields
    }

    /**
     * Returns three service cards: business and retail in an order set by device type, then online
     * store last.
     */
    fun buildMoreServices(accessMap: Map<String, Boolean>): MutableList<UIField> {
        val cardFields = mutableListOf<UIField>()
        // On POS devices the retail store card is shown before the business services card
        val retailStoreIndex = if (!AppPref.isPOSDevice()) 1 else 0
        cardFields.add(ServicesCardField(
            getAppString(R.string.business),
            getAppString(R.string.services),
            buildBusinessServicesIconAndText(accessMap))
            .withKey(Keys.BusinessServiceKey))
        // When inserted, the list holds only the business card, so index 1 appends after it and
        // index 0 puts retail first; both indices are always in range.
        cardFields.add(  retailStoreIndex,
            ServicesCardField(
            getAppString(R.string.retail),
            getAppString(R.string.store),
            buildRetailStoreIconAndText(accessMap))
            .withKey(Keys.RetailStoreKey))
        // Always appended last and added without a key, unlike the other two cards.
        cardFields.add(ServicesCardField(
            getAppString(R.string.online_caps),
            getAppString(R.string.store),
            buildOnlineStoreIconAndText(accessMap)
        ))
        return cardFields
    }

    private fun buildBusinessServicesIconAndText(permissionMap: Map<String, Boolean>): MutableList<UIField> {
        // Covers the first seven enum values. getValue throws NoSuchElementException when a name
        // is missing from the map, so the map must hold an entry for each of these names.
        return MoreServicesEnum.values().take(7).filter {
            permissionMap.getValue(it.name)
        }.mapTo(mutableListOf()) {
            return@mapTo IconTextRowField(it.iconRes, getAppString(it.title))
                .withKey(it.name)
                .withDataSource(it.description)
        }
    }

    private fun buildRetailStoreIconAndText(permissionMap: Map<String, Boolean>): MutableList<UIField> {
        // Takes indices 7 to 10 and throws IndexOutOfBoundsException if the enum has fewer than 11
        // values.
        return MoreServicesEnum.values().slice(7..10).filter {
            // Same map rule as the business group: every name in this slice needs an entry, and
            // false hides that row.
            permissionMap.getValue(it.name)
        }.mapTo(mutableListOf()) {
            return@mapTo IconTextRowField(it.iconRes, getAppString(it.title))
                .withKey(it.name)
                .withDataSource(it.description)
        }
    }

    private fun buildOnlineStoreIconAndText(permissionMap: Map<String, Boolean>): MutableList<UIField> {
        // The last two values. The three groups are disjoint and together cover every value only
        // when the enum has exactly 13 entries.
        return MoreServicesEnum.values().takeLast(2).filter {
            // Filtering can leave an empty list, and the card is still added to the more-services
            // list with no rows.
            permissionMap.getValue(it.name)
        }.mapTo(mutableListOf()) {
            return@mapTo IconTextRowField(it.iconRes, getAppString(it.title))
                .withKey(it.name)
                .withDataSource(it.description)
        }
    }
}
