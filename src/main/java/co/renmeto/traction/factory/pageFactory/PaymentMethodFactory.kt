/*
 * Builds lists of UIField descriptors for the payment screens: settings switches that turn payment
 * options on or off, the point-of-sale screen that tells a customer how to pay, a form for
 * creating a fixed account, and the list of existing fixed accounts. Each public builder starts a
 * fresh mutable list and appends fields in display order, so the order of the appends is the
 * on-screen order. Options are picked from PaymentOptionEnums either by position or by name. Many
 * fields get a key from Keys, and all text comes from resources through getAppString.
 */
package co.renmeto.traction.factory.pageFactory

import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionFixedAccount
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toHTMLString
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AccountCopyPasteField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.FixedAccountField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.POSThreeColumnImageTextField
import co.renmeto.traction.factory.models.uiFields.PaymentSpinnerField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SwitchWithIconField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums

object PaymentMethodFactory {

    /**
     * Resolves a string resource through the application object held in
     * DataPrefsApplication.renmeTo, so that object must be set up before any builder here runs.
     */
    private fun getAppString(stringId: Int): String = DataPrefsApplication.renmeTo.getString(stringId)

    /**
     * These are the strings passed to withKey, so the built fields carry fixed identifiers.
     * Changing a value here changes the key of every field built with it.
     */
    object Keys {
        const val StandardOptionKey = "StandardOptionKey"
        const val TractionOptionKey = "TractionOptionKey"
        const val ShareFieldKey = "ShareFieldKey"
        const val OwnBankAcountKey = "OwnBankAcountKey"
        const val AmountTenderedKey = "AmountTenderedKey"
        const val RefreshKey = "RefreshKey"
        const val AccountNameKey = "AccountNameKey"
        const val StoreKey = "StoreKey"
        const val CREATE_FIXED_ACCT_CARD = "CREATE_FIXED_ACCT_CARD"
    }

    /**
     * Builds one switch for each PaymentOptionEnums entry whose position falls in startPos until
     * endPos, so endPos is exclusive and both bounds must lie within the enum's entries. A switch
     * is on only when its key is in paymentOptions and the option is not disabled, so a disabled
     * option shows as off even when it is listed. The flag after isDisabled is true for every
     * entry but the last: for 0 until 3 it is true, true, false. Each field is keyed by the enum
     * name and carries the enum key as its data source.
     */
    private fun buildPaymentItem(paymentOptions: List<String>, startPos: Int, endPos: Int): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        (startPos until endPos).forEach { index ->
            val isChecked = PaymentOptionEnums.values()[index].key in paymentOptions && !PaymentOptionEnums.values()[index].isDisabled
            uiFields += SwitchWithIconField(
                PaymentOptionEnums.values()[index].title, PaymentOptionEnums.values()[index].icon,
                PaymentOptionEnums.values()[index].info, isChecked, PaymentOptionEnums.values()[index].isDisabled, index != endPos - 1,
                false, getAppString(R.string.manage_fixed_account)
            ).withKey(PaymentOptionEnums.values()[index].name).withDataSource(PaymentOptionEnums.values()[index].key)
        }
        return uiFields
    }

    // The first three payment options are the standard ones, the next four are Traction's own.
    fun buildPaymentMethod(paymentOptions: List<String>?): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        // A null or empty list gives an empty result, so neither section appears. Otherwise
        // positions 0 until 3 and 3 until 7 fill the two sections, which needs at least seven enum
        // entries.
        paymentOptions?.let { options ->
            if (options.isNotEmpty()) {
                uiFields += SettingBusinessInformationForm(
                    getAppString(R.string.standard_options),
                    false, buildPaymentItem(options, 0, 3)
                ).withKey(Keys.StandardOptionKey)
                uiFields += SettingBusinessInformationForm(
                    getAppString(R.string.traction_options),
                    false, buildPaymentItem(options, 3, 7)
                ).withKey(Keys.TractionOptionKey)
            }
        }
        return uiFields
    }

    /**
     * Lays out the POS payment screen for the method named by paymentMethod, which is compared
     * with enum names. ONLINE_PAYMENT gets link wording and uses accountName as the link. Any
     * other method gets transfer wording with accountName, bankName and accountNumber. The order
     * is icon, instruction, details card, share row, then amount input.
     */
    fun buildPOSPayment(
        totalPrice: Double, amountTendered: Double, paymentMethod: String, businessName: String, accountName: String,
        bankName: String = "", accountNumber: String = "", iconUrl: String? = null
    ): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        // Enum names are unique, so the spacer and icon are added at most once, and not at all
        // when paymentMethod matches no entry.
        PaymentOptionEnums.values().filter { it.name == paymentMethod }.forEach { paymentEnum ->
            uiFields += SpaceItemField()
            uiFields += ImageField(imageRes = paymentEnum.posIcon)
        }
        if (paymentMethod == PaymentOptionEnums.ONLINE_PAYMENT.name) {
            uiFields += TextOnlyField(
                text = "Please ask the customer to pay ${totalPrice.toCurrencyAmount()}" +
                    " through this link: ", textColorRes = R.color.black_333, textSize = 14f,
                typeface = TractionTypefaceEnum.LIGHT, backgroundColor = android.R.color.transparent,
                marginHorizontal = R.dimen.margin_8,
            )
        } else {
            uiFields += TextOnlyField(
                text = "Please ask the customer to transfer ${totalPrice.toCurrencyAmount()}" +
                    " to this account number ", textColorRes = R.color.black_333, textSize = 14f,
                typeface = TractionTypefaceEnum.LIGHT, backgroundColor = android.R.color.transparent,
                marginHorizontal = R.dimen.margin_8,
            )
        }
        uiFields += RecyclerCardField(items = buildPaymentCardInfo(paymentMethod, accountName,
            bankName, accountNumber, iconUrl))
        uiFields += SpaceItemField()
        uiFields += TextOnlyField(text = "Send to customer via", textColorRes = R.color.textcolorPrimary)
        uiFields += SpaceItemField()
        // The share row carries this message as its data source. For ONLINE_PAYMENT only
        // accountName follows the header; otherwise name, bank and number each sit on their own
        // line.
        val shareText = if (paymentMethod == PaymentOptionEnums.ONLINE_PAYMENT.name) {
            "An ongoing transaction with $businessName requests that you make a payment of ${totalPrice.toCurrencyAmount()} with the link below:\n\n" +
                "$accountName"
        } else {
            "An ongoing transaction with $businessName requests that you make a transfer of ${totalPrice.toCurrencyAmount()} " +
                " to the account detail below: \n\n" +
                "$accountName\n" +
                "$bankName\n" +
                "$accountNumber"
        }
        uiFields += POSThreeColumnImageTextField(textOne = getAppString(R.string.whatsapp),
            textTwo = getAppString(R.string.telegram), textThree = getAppString(R.string.sms),
            imageOne = R.drawable.ic_whatsapp, imageTwo = R.drawable.ic_telegram,
            imageThree = R.drawable.ic_sms
        ).withKey(Keys.ShareFieldKey).withDataSource(shareText)
        // A positive amount is prefilled as its Double text, so 1500.0 becomes "1500.0". Zero or
        // less leaves the input empty.
        val displayAmountTendered = if (amountTendered > 0.00) "$amountTendered" else ""
        // For OWN_BANK_ACCOUNT the amount input is required, carries totalPrice as data and shows
        // an error message. Any other method gets an optional input followed by the refresh title.
        // inputType 2 is Android's InputType.TYPE_CLASS_NUMBER.
        if (paymentMethod == PaymentOptionEnums.OWN_BANK_ACCOUNT.name) {
            uiFields += OutlineInputField(
                hint = getAppString(R.string.amount_received_no_colon), text = displayAmountTendered,
                inputType = 2, required = true, isEditable = true,
                marginStart = 30, marginEnd = 30, textColor = R.color.textcolorPrimary
            ).withKey(Keys.OwnBankAcountKey).withDataSource(totalPrice)
                .errorMessage(getAppString(R.string.amount_is_required))
        } else {
            uiFields += OutlineInputField(
                hint = getAppString(R.string.amount_received_no_colon),
                text = displayAmountTendered, inputType = 2, isEditable = true,
                marginStart = 30, marginEnd = 30
            ).withKey(Keys.AmountTenderedKey)
            uiFields += posBankPaymentRefreshField()
        }
        return uiFields
    }

    /**
     * This is public so the same keyed refresh title can be built outside buildPOSPayment. It is a
     * centered, bold, accent-colored title keyed with RefreshKey.
     */
    fun posBankPaymentRefreshField(): UIField = TitleField(
            getAppString(R.string.click_to_refresh), marginVertical = R.dimen.margin_8,
            typeface = TractionTypefaceEnum.BOLD, textColor = R.color.colorAccent, gravity = Gravity.CENTER
    ).withKey(Keys.RefreshKey)

    /**
     * Fills the details card. Online payments show the ic_paystack drawable, accountName
     * left-aligned and rendered as a link, and a trailing spacer. Other methods show the app icon,
     * a centered accountName, bankName and a copyable account number. businessLogo is passed as
     * imageUrl next to the drawable and may be null.
     */
    private fun buildPaymentCardInfo(
        paymentMethod: String, accountName: String, bankName: String,
        accountNumber: String, businessLogo: String?
    ): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        val storeLogo = if (paymentMethod == PaymentOptionEnums.ONLINE_PAYMENT.name) R.drawable.ic_paystack
        else R.drawable.ic_launcher_traction_foreground
        uiFields += ImageField(imageRes = storeLogo, imageHeight = R.dimen.margin_50, imageUrl = businessLogo)
        uiFields += SpaceItemField()
        uiFields += TextOnlyField(
            text = if (paymentMethod == PaymentOptionEnums.ONLINE_PAYMENT.name) {
                accountName.toHTMLString(accountName)
            } else accountName, textColorRes = R.color.black_333, textSize = 16f,
            marginHorizontal = R.dimen.margin_8, renderAsLink = paymentMethod == PaymentOptionEnums.ONLINE_PAYMENT.name,
            gravity = if (paymentMethod == PaymentOptionEnums.ONLINE_PAYMENT.name) Gravity.START else Gravity.CENTER
        )
        if (paymentMethod == PaymentOptionEnums.ONLINE_PAYMENT.name) {
            uiFields += SpaceItemField()
        } else {
            uiFields += TextOnlyField(
                text = bankName, textColorRes = R.color.black_333, textSize = 16f,
            )
            uiFields += AccountCopyPasteField(
                labelText = getAppString(R.string.account_number), valueText = accountNumber,
                marginHorizontal = R.dimen.margin_8
            )
        }
        return uiFields
    }

    /**
     * Wraps the whole create form in a single card keyed CREATE_FIXED_ACCT_CARD.
     */
    fun buildCreateFixed(stores: List<TractionBusinessStore>): List<UIField> {
        val uiFields = mutableListOf<UIField>()
        uiFields += RecyclerCardField(
            items = buildCreateAccountForm(stores)
        ).withKey(Keys.CREATE_FIXED_ACCT_CARD)
        return uiFields
    }

    /**
     * Appends, in order, the title, the account name input, the store picker and the create
     * button.
     */
    private fun buildCreateAccountForm(businessStores: List<TractionBusinessStore>): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        uiFields += TitleField(getAppString(R.string.create_fixed_account), textColor = R.color.black_333, gravity = Gravity.CENTER)
        // Mandatory: the user types the account name (the tour's tooltip asks for it here).
        uiFields += OutlineInputField(
            hint = getAppString(R.string.account_name_no_colon), required = true,
            marginStart = 60, marginEnd = 50
        ).withKey(Keys.AccountNameKey).errorMessage(getAppString(R.string.account_name_is_required))
        // Makes one spinner entry per store, in input order, with the store object as data and the
        // hash of its _id as the id. An empty store list gives a spinner with no entries.
        val spinnerFieldDatas = businessStores.map { store ->
            SpinnerFieldData(
                name = store.name, desc = store.name.capitalize(),
                id = store._id.hashCode(), data = store
            )
        }.toMutableList()
        uiFields += PaymentSpinnerField(
            items = spinnerFieldDatas, title = getAppString(R.string.store)
        ).withKey(Keys.StoreKey)
        uiFields += ContainedButtonField(
            label = getAppString(R.string.create_account), textSize = 12f,
            marginVertical = R.dimen.margin_25
        )
        return uiFields
    }

    /**
     * Makes one FixedAccountField per account, in list order, keyed by the account id and showing
     * the store name capitalized. An empty list returns an empty list.
     */
    fun buildBusinessFixedAccounts(accounts: List<TractionFixedAccount>): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        accounts.forEach { fixedAccount ->
            uiFields += FixedAccountField(
                accountNumber = fixedAccount.customAccountNumber, accountName = fixedAccount.customAccountName,
                bankName = fixedAccount.bankName, imageUrl = fixedAccount.bankLogo, storeName = fixedAccount.storeName.capitalize()
            ).withKey(fixedAccount.id)
        }
        return uiFields
    }
}
