/*
 * Builds lists of UIField rows that describe the KYC, contact, wallet, settlement and bank
 * screens, for a renderer elsewhere to draw. Each public build method starts from an empty mutable
 * list, appends fields in display order and returns it. Nothing is kept between calls, so each
 * result depends only on the arguments and on AppPref values read at call time. Rows that a screen
 * must find again carry a string from Keys or an enum key through withKey, and many carry the
 * object they represent through withDataSource. Status strings such as "PENDING" and "VERIFIED"
 * from KycStatus pick each row's text, icons, colours and enabled state through small private
 * when-lookups.
 */
package co.renmeto.traction.factory.pageFactory

import android.text.InputType
import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.KycStatus
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.factory.models.uiFields.IconTextRowField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.KycBankAccountField
import co.renmeto.traction.factory.models.uiFields.KycHomeField
import co.renmeto.traction.factory.models.uiFields.KycIconTextRowField
import co.renmeto.traction.factory.models.uiFields.KycUploadDocumentFIeld
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SelfieImageField
import co.renmeto.traction.factory.models.uiFields.SettlementCheckBoxField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SpinnerLikeTextViewField
import co.renmeto.traction.factory.models.uiFields.TextDrawableField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.settings.enums.KycContactMenuEnums
import co.renmeto.traction.main.pages.settings.enums.KycDocumentTypeEnum
import co.renmeto.traction.main.pages.settings.enums.KycVerificationTypeEnums
import co.renmeto.traction.main.pages.settings.enums.PaymentPreferenceEnums
import co.renmeto.traction.main.pages.settings.enums.SettlementPreferenceEnums
import co.renmeto.traction.main.pages.settings.enums.WalletOldUserEnums

import com.midelio.validator.PhoneNumberValidator

/**
 * Holds no mutable state of its own. Each builder returns a new list, so a caller may change the
 * result without affecting later builds.
 */
object KycHomeFactory {

    /**
     * Key strings attached to fields with withKey, so handlers can find a field or tell which row
     * was tapped. Matching uses the string value, not the constant name: BvnKey is looked up as
     * "PhoneNumberKey" and DocumentToBvnKey as "NoDocumentKey". Two constants given the same value
     * could not be told apart.
     */
    object Keys {
        const val DobKey = "DobKey"
        const val NewWalletKey = "NewWalletKey"
        const val DocumentToBvnKey = "NoDocumentKey"
        const val SettlementSetupKey = "SettlementSetupKey"
        const val KycAccountKey = "KycAccountKey"
        const val KycAccountNameKey = "KycAccountNameKey"
        const val KycAccountBankKey = "KycAccountBankKey"
        const val KycAccountNumberKey = "KycAccountNumberKey"
        const val SubmitVerifyEmailAddressKey = "SubmitVerifyEmailAddressKey"
        const val SubmitVerifyPhoneKey = "SubmitVerifyPhoneKey"
        const val WhyDoWeNeedBvnKey = "WhyDoWeNeedBvnKey"
        const val KycBanksKey = "KycBanksKey"
        const val SelfieImageKey = "SelfieImageKey"
        const val DocumentTypeKey = "DocumentTypeKey"
        const val DocumentTypeInputKey = "DocumentTypeInputKey"
        const val DocumentTypeNumberKey = "DocumentTypeNumberKey"
        const val DocumentKycImageKey = "DocumentKycImageKey"
        const val BvnKey = "PhoneNumberKey"
        const val DocumentPromptKey = "DocumentPromptKey"
    }

    /**
     * Resolves a string resource through DataPrefsApplication.renmeTo. Builders call it on every
     * build, so labels reflect the resources available at that moment.
     */
    private fun getAppString(id: Int): String {
        return DataPrefsApplication.renmeTo.getString(id)
    }

    /**
     * Builds the KYC landing list: a square icon row, a bold title, a 40 spacer, then one
     * KycHomeField per KycVerificationTypeEnums value in declaration order. Each row is keyed by
     * the enum's key and carries the whole kycStatus as its data source. Example: with
     * kycStatus.document "PENDING", the verifyId row gets subText "in-progress", the orange check
     * icon, verified = true, the disabled text colour and the grey arrow.
     */
    fun buildKycHome(kycStatus: KycStatus, tractionBusiness: TractionBusiness): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        val enums = KycVerificationTypeEnums.values()
        val title = TextOnlyField(
            text = getAppString(R.string.complete_kyc),
            textSize = 16f,
            gravity = Gravity.START,
            typeface = TractionTypefaceEnum.BOLD
        )

        // The icon row has an empty label and sits above the title, so only the icon shows.
        uiFields.add(
            IconTextRowField(
                iconRes = R.drawable.ic_traction_square,
                label = "",
                gravity = Gravity.START
            )
        )

        uiFields.add(title)

        uiFields.add(SpaceItemField(40))

        for (verificationType in enums) {
            // `verified` receives this flag. It is true once the step has been started (PENDING or
            // VERIFIED), or for the business profile once a street is set.
            val kycStatusEnabled = getKycStatus(verificationType, kycStatus, tractionBusiness)
            // Every row is passed enabled = true. The colour and arrow lookups below are what set
            // the three active-looking rows apart from the grey ones.
            val kycEnabled = getKycEnabled(verificationType)
            val statusText = getStatusText(verificationType, kycStatus, tractionBusiness)
            // The drawable is chosen from the subtitle text, not the raw status. Only the exact
            // text "verified" gets the verified icon; "in-progress", the empty string and the
            // business-address prompt all get the orange check.
            val statusDrawable = getKycStatusDrawable(statusText)
            val textColor = getKycTextColor(verificationType)
            val kycArrow = getKycArrow(verificationType)

            uiFields.add(
                KycHomeField(
                    text = verificationType.type,
                    iconId = verificationType.imageRes,
                    subText = statusText,
                    color = textColor,
                    iconResArrow = kycArrow,
                    iconRes = statusDrawable,
                    enabled = kycEnabled,
                    verified = kycStatusEnabled,
                    typefaceEnum = TractionTypefaceEnum.REGULAR
                ).withKey(verificationType.key)
                    .withDataSource(kycStatus)
            )
        }

        return uiFields
    }

    /**
     * Three keys (verifyContactDetails, verifyAccount, businessProfile) get the secondary colour;
     * any other key, such as verifyId, gets the disabled colour. getKycArrow uses the same three
     * keys, so colour and arrow stay matched. A key added to one list must be added to the other
     * as well.
     */
    private fun getKycTextColor(verificationType: KycVerificationTypeEnums) =
        when (verificationType.key) {
            "verifyContactDetails",
            "verifyAccount",
            "businessProfile"
            -> R.color.colorSecondary
            else -> R.color.disabled
        }

    /**
     * Uses the same key set as getKycTextColor: the three active keys get the normal chevron, and
     * every other key gets the grey one.
     */
    private fun getKycArrow(verificationType: KycVerificationTypeEnums) =
        when (verificationType.key) {
            "verifyContactDetails",
            "verifyAccount",
            "businessProfile"
            -> R.drawable.ic_chevron_right_7_14
            else -> R.drawable.ic_chevron_right_7_14_grey
        }

    /**
     * Maps a status to the row's subtitle. For verifyId, verifyAccount and verifyContactDetails,
     * "PENDING" gives "in-progress", "VERIFIED" gives "verified", and any other value gives "".
     * The contact row reads only kycStatus.phone, so a status where only the email is pending
     * shows "" here, while getKycStatus still reports that row as started. Unknown keys get "".
     */
    private fun getStatusText(
        verificationType: KycVerificationTypeEnums,
        kycStatus: KycStatus,
        tractionBusiness: TractionBusiness
    ) =
        when (verificationType.key) {
            "verifyId" -> when (kycStatus.document) {
                "PENDING" -> "in-progress"
                "VERIFIED" -> "verified"
                else -> ""
            }
            "verifyAccount" -> when (kycStatus.account) {
                "PENDING" -> "in-progress"
                "VERIFIED" -> "verified"
                else -> ""
            }
            "businessProfile" -> when (tractionBusiness.street.length > 0) {
                // The business profile has no pending state. A street such as "12 Main Rd" gives
                // "verified"; an empty street gives the address prompt.
                true -> "verified"
                else -> "Please add your business address"
            }
            "verifyContactDetails" -> when (kycStatus.phone) {
                "PENDING" -> "in-progress"
                "VERIFIED" -> "verified"
                else -> ""
            }
            else -> ""
        }

    /**
     * Compares against the literal subtitle, so changing the text "verified" in getStatusText
     * would also change which icon appears.
     */
    private fun getKycStatusDrawable(status: String) = when (status == "verified") {
        true -> R.drawable.ic_verified
        else -> R.drawable.ic_baseline_orange_check_circle_24
    }

    /**
     * Decides the verified flag passed to each KycHomeField. The contact row counts as started if
     * either phone or email is PENDING or VERIFIED; for example, an email of "PENDING" alone gives
     * true. Any key not listed, including verifyId, falls into the else branch and is judged by
     * kycStatus.document.
     */
    private fun getKycStatus(
        verificationType: KycVerificationTypeEnums,
        kycStatus: KycStatus,
        tractionBusiness: TractionBusiness
    ) = when (verificationType.key) {
        "verifyContactDetails" -> (kycStatus.phone == "VERIFIED" || kycStatus.email == "VERIFIED" || kycStatus.phone == "PENDING" || kycStatus.email == "PENDING")
        "verifyAccount" -> (kycStatus.account == "VERIFIED" || kycStatus.account == "PENDING")
        "businessProfile" -> (tractionBusiness.street.length > 0)
        else -> (kycStatus.document == "VERIFIED" || kycStatus.document == "PENDING")
    }

    /**
     * Returns true for every verification type; the argument is not read.
     */
    private fun getKycEnabled(verificationType: KycVerificationTypeEnums) = true

    /**
     * When at least one business account exists, returns one keyed row per
     * SettlementPreferenceEnums value, each carrying its enum as data source. With an empty list
     * it returns a single row keyed SettlementSetupKey that offers account and wallet setup
     * instead.
     */
    fun buildSettlementPreferenceMenu(businessAccount: List<TractionBusinessAccount>): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        return if (businessAccount.isEmpty().not()) {
            // map is used only for the side effect of adding to uiFields; the list it produces is
            // discarded, and uiFields is returned.
            SettlementPreferenceEnums.values().map {
                uiFields.add(
                    TextDrawableField(
                        text = it.type
                    ).withKey(it.key).withDataSource(it)
                )
            }
            uiFields
        } else mutableListOf(
            TextDrawableField(
                text = "Set Up Settlement Account &\nWallet "
            ).withKey(Keys.SettlementSetupKey)
        )
    }

    /**
     * Builds one row per KycContactMenuEnums value. The EMAIL row shows the business email as its
     * subtitle; other rows get null. A row that can still be acted on is drawn black, and a locked
     * row takes its colour from getKycEnabledColor. Example: phone "VERIFIED" locks the PHONE row
     * but keeps it black; email "PENDING" locks the EMAIL row and turns it grey.
     */
    fun buildContactMenu(
        tractionBusiness: TractionBusiness,
        kycStatus: KycStatus
    ): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()
        KycContactMenuEnums.values().map {
            val kycContactEnabled = getKycContactEnabled(it, kycStatus)

            uiFields.add(
                TextDrawableField(
                    text = it.type,
                    subText = getKycEmail(it, tractionBusiness),
                    textColorRes = if (kycContactEnabled) R.color.black else getKycEnabledColor(it),
                    enabled = kycContactEnabled
                ).withKey(it.key).withDataSource(it)
            )
        }

        return uiFields
    }

    /**
     * Picks one of two menus based on AppPref.isPinValidate, read at call time. With a validated
     * PIN there is one row per WalletOldUserEnums value, keyed by its enum key. Without one there
     * is a single row keyed NewWalletKey that offers to set up a new PIN, so the list always has
     * at least one row.
     */
    fun buildWalletMenu(): MutableList<UIField> {
        val uiFields = mutableListOf<UIField>()

        if (AppPref.isPinValidate) {
            WalletOldUserEnums.values().map {
                uiFields.add(
                    TextDrawableField(
                        text = it.type
                    ).withKey(it.key).withDataSource(it)
                )
            }
        } else {
            uiFields.add(
                TextDrawableField(
                    text = getAppString(R.string.set_up_new_pin)
                ).withKey(Keys.NewWalletKey)
            )
        }


        return uiFields
    }

    /**
     * The EMAIL row is enabled only while the email status is neither PENDING nor VERIFIED. The
     * PHONE row stays enabled while PENDING, to enter the texted code, until it is VERIFIED. Keys
     * other than EMAIL and PHONE are always disabled.
     */
    private fun getKycContactEnabled(contactType: KycContactMenuEnums, kycStatus: KycStatus) =
        when (contactType.key) {
            "EMAIL" -> (kycStatus.email != "PENDING" && kycStatus.email != "VERIFIED")
            "PHONE" -> (kycStatus.phone != "VERIFIED")
            else -> false
        }

    /**
     * Decides whether a payment preference can be chosen: "instant" only once
     * AppPref.isPinValidate is true, "sameday" always, and any other key never.
     */
    private fun getPreferenceEnabled(paymentPreferenceEnums: PaymentPreferenceEnums): Boolean {
        return when (paymentPreferenceEnums.key) {
            "instant" -> AppPref.isPinValidate
            "sameday" -> true
            else -> false
        }
    }

    /**
     * Only consulted for locked contact rows: EMAIL turns grey, and every other locked row keeps
     * black text.
     */
    private fun getKycEnabledColor(contactType: KycContactMenuEnums) =
        when (contactType.key) {
            "EMAIL" -> R.color.disabled
            else -> R.color.black
        }

    /**
     * Only used for disabled preferences. A locked "instant" turns grey, while a locked key that
     * is neither instant nor sameday stays black even though it cannot be chosen.
     */
    private fun getKPaymentPrefEnabledColor(paymentPreferenceEnums: PaymentPreferenceEnums) =
        when (paymentPreferenceEnums.key) {
            "instant" -> R.color.disabled
            else -> R.color.black
        }

    /**
     * Returns null for every row other than EMAIL; TextDrawableField receives that null as its
     * subText.
     */
    private fun getKycEmail(contactType: KycContactMenuEnums, tractionBusiness: TractionBusiness) =
        when (contactType.key) {
            "EMAIL" -> tractionBusiness.email
            else -> null
        }

    /**
     * Builds the email verification screen: a centred mail icon, the OTP prompt, an input
     * prefilled with the business email and keyed SubmitVerifyEmailAddressKey, then a verify
     * button. Spacer heights of 140, 80, 80 and 50 set the vertical layout. The button carries no
     * key, and the input has no validation lambda here, only an error message.
     */
    fun buildVerifyKycEmail(tractionBusiness: TractionBusiness) =
        mutableListOf<UIField>().apply {
            add(SpaceItemField(140))
            add(KycIconTextRowField(iconRes = R.drawable.ic_big_mail, gravity = Gravity.CENTER_HORIZONTAL))
            add(SpaceItemField(80))
            add(
                TextOnlyField(
                    text = getAppString(R.string.str_confirm_email_otp),
                    textSize = 14f,
                    gravity = Gravity.CENTER_HORIZONTAL,
                    typeface = TractionTypefaceEnum.LIGHT
                )
            )

            add(SpaceItemField(80))

            add(
                OutlineInputField(
                    hint = getAppString(R.string.email_address),
                    text = tractionBusiness.email,
                    marginStart = 40,
                    marginTop = 25,
                    marginEnd = 40,
                    marginBottom = 20,
                )
                    .withKey(Keys.SubmitVerifyEmailAddressKey)
                    .errorMessage(getAppString(R.string.enter_valid_mail))
            )

            add(SpaceItemField(50))
            add(
                ContainedButtonField(
                    label = getAppString(R.string.verify)
                )
            )
        }

    /**
     * Same layout as the email screen, but with a phone icon and a phone-keyboard input keyed
     * SubmitVerifyPhoneKey and prefilled with the business phone. There is no spacer between the
     * input and the verify button.
     */
    fun buildVerifyKycPhoneNumber(tractionBusiness: TractionBusiness) =
        mutableListOf<UIField>().apply {
            add(SpaceItemField(140))
            add(KycIconTextRowField(iconRes = R.drawable.ic_phone, gravity = Gravity.CENTER_HORIZONTAL))
            add(SpaceItemField(80))
            add(
                TextOnlyField(
                    text = getAppString(R.string.str_confirm_phone_otp),
                    textSize = 14f,
                    gravity = Gravity.CENTER_HORIZONTAL,
                    typeface = TractionTypefaceEnum.LIGHT
                )
            )

            add(SpaceItemField(80))

            add(
                OutlineInputField(
                    hint = getAppString(R.string.phone_number),
                    text = tractionBusiness.phone,
                    marginStart = 40,
                    marginTop = 25,
                    marginEnd = 40,
                    marginBottom = 20,
                    inputType = InputType.TYPE_CLASS_PHONE
                ).apply {
                    // Removes every space and trims the text before asking the Nigeria validator.
                    // For example, "0803 123 4567" is checked as "08031234567". Any exception from
                    // the validator counts as invalid rather than being passed up.
                    validation = {
                        try {
                            PhoneNumberValidator.Country.Nigeria.isNumberValid(
                                this.text.replace(
                                    " ",
                                    ""
                                ).trim()
                            ).isValidPhoneNumber
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
                    .withKey(Keys.SubmitVerifyPhoneKey)
                    .errorMessage(getAppString(R.string.enter_valid_phone_number)))


            add(
                ContainedButtonField(
                    label = getAppString(R.string.verify)
                )
            )
        }

    /**
     * Builds the BVN screen: a title, a prompt whose placeholder String.format fills with
     * AppPref.userName, a numeric BVN input keyed BvnKey, a date of birth input keyed DobKey, a
     * hint about dialling a code, and a confirm button. The BVN input's formInfo shows the
     * why-do-we-need-this text.
     */
    fun buildBvnVerification() =
        mutableListOf<UIField>().apply {
            add(
                TitleField(
                    text = getAppString(R.string.verify_bvn),
                    typeface = TractionTypefaceEnum.BOLD,
                    textSize = 18f,
                    textColor = R.color.colorSecondary,
                    gravity = Gravity.START
                )
            )

            add(
                TextOnlyField(
                    text = String.format(
                        getAppString(R.string.prompt_verify_your_bvn_details),
                        AppPref.userName
                    ),
                    textSize = 14f,
                    typeface = TractionTypefaceEnum.LIGHT,
                    gravity = Gravity.START
                )
            )

            add(SpaceItemField(80))

            // The check counts characters only. For example, "12345678901" passes, while a
            // 10-digit entry fails and shows the BVN error message.
            add(
                RoundedCornerInputField(
                    hint = getAppString(R.string.bank_bvn),
                    text = "",
                    formInfo = getAppString(R.string.str_why_do_we_need_this),
                    inputType = InputType.TYPE_CLASS_NUMBER,
                ).apply {
                    // A BVN is 11 digits long
                    validation = {
                        this.text.length == 11
                    }
                }.withKey(Keys.BvnKey).errorMessage(getAppString(R.string.str_error_bvn))
            )

            // The date of birth field carries only a key and an error message; no validation
            // lambda is set here.
            add(
                OutlineInputField(
                hint = getAppString(R.string.dob),
                text = "",
            ).withKey(Keys.DobKey).errorMessage(getAppString(R.string.str_error_dob)))

            add(SpaceItemField(60))

            add(
                TextOnlyField(
                    text = getAppString(R.string.str_dial_code_to_retrieve_bvn),
                    textColorRes = R.color.color_black,
                    gravity = Gravity.START,
                    scalableTextSize = R.dimen.text_12
                )
            )

            add(SpaceItemField(60))

            add(
                ContainedOutlineButtonField(
                    label = getAppString(R.string.confirm)
                )
            )
        }


        /**
         * Builds the add-bank screen, optionally prefilled from an existing account. With an
         * account, the spinner-like field shows its bank_name and carries a TractionBanks built
         * from bank_name and code. With null, it shows "" and carries a plain Any(), so
         * withDataSource still receives a non-null object. The account number input is keyed
         * KycAccountKey.
         */
        fun buildKycAddBankAcc(businessAccount: TractionBusinessAccount? = null) =
            mutableListOf<UIField>().apply {
                add(
                    TitleField(
                        text = getAppString(R.string.str_add_bank_details),
                        typeface = TractionTypefaceEnum.BOLD,
                        textSize = 18f,
                        textColor = R.color.colorSecondary,
                        gravity = Gravity.START
                    )
                )

                add(
                    TextOnlyField(
                        text = String.format(
                            getAppString(R.string.prompt_add_your_bank_details),
                            AppPref.userName
                        ),
                        textSize = 14f,
                        typeface = TractionTypefaceEnum.LIGHT,
                        gravity = Gravity.START
                    )
                )

                add(SpaceItemField(80))

                val bankData = if (businessAccount == null) null else TractionBanks(
                    bank_name = businessAccount.bank_name,
                    bank_code = businessAccount.code
                )
                add(SpinnerLikeTextViewField(
                    label = "Bank",
                    hint = "Pick a Bank",
                    text = businessAccount?.bank_name ?: "",
                ).withKey(Keys.KycBanksKey).withDataSource(bankData ?: Any()).errorMessage("Select a valid Bank"))

                add(SpaceItemField(15))

                // A prefilled account number goes through the same length check, so a stored
                // 10-digit number passes unchanged.
                add(
                    OutlineInputField(
                        hint = getAppString(R.string.account_number),
                        text = businessAccount?.account_number ?: "",
                        marginBottom = 20,
                        inputType = InputType.TYPE_CLASS_NUMBER
                    ).apply {
                        // Account numbers are 10 digits long
                        validation = {
                            this.text.length == 10
                        }
                    }.withKey(Keys.KycAccountKey).errorMessage("add a valid account number"))
            }

        /**
         * Builds the selfie screen: a centred title and prompt, a 40 spacer, a SelfieImageField
         * with an empty imageUrl keyed SelfieImageKey, and a 60 spacer.
         */
        fun buildSelfieVerification() =
            mutableListOf<UIField>().apply {
                add(
                    TitleField(
                        text = getAppString(R.string.take_a_selfie),
                        typeface = TractionTypefaceEnum.BOLD,
                        textSize = 18f,
                        textColor = R.color.colorSecondary,
                        gravity = Gravity.CENTER
                    )
                )

                add(
                    TextOnlyField(
                        text = getAppString(R.string.take_a_clear_photo_of_your_face),
                        textSize = 14f,
                        typeface = TractionTypefaceEnum.LIGHT,
                        gravity = Gravity.CENTER
                    )
                ).also {
                    // add returns a Boolean, so also only places the 40 spacer straight after the
                    // prompt. The final order is title, prompt, spacer, selfie field.
                    add(SpaceItemField(40))
                }

                add(SelfieImageField(imageUrl = "").withKey(Keys.SelfieImageKey).errorMessage(getAppString(R.string.error_take_a_photo)))

                add(SpaceItemField(60))
            }

        /**
         * Builds the confirmation screen from a bank name enquiry result. Account name and number
         * come from acctData and the bank name from the caller, each in an outlined input with its
         * own key (KycAccountNameKey, KycAccountBankKey, KycAccountNumberKey). None of the three
         * has a validation lambda or an error message. The user name is capitalized before it is
         * formatted into the prompt.
         */
        fun buildConfirmKycAddBankAcc(
            acctData: ResponseData.Kyc.KycBankNameEnquiry,
            bankName: String
        ) = mutableListOf<UIField>().apply {

            val userName = AppPref.userName.capitalize()
            add(
                TitleField(
                    text = getAppString(R.string.str_add_bvn_add_bank_details),
                    typeface = TractionTypefaceEnum.BOLD,
                    textSize = 18f,
                    textColor = R.color.colorSecondary,
                    gravity = Gravity.START
                )
            )

            add(
                TextOnlyField(
                    text = String.format(
                        getAppString(R.string.kyc_confirm_bank_account_details),
                        userName
                    ),
                    textSize = 14f,
                    typeface = TractionTypefaceEnum.LIGHT,
                    gravity = Gravity.START
                )
            )

            add(SpaceItemField(80))

            add(
                OutlineInputField(
                    hint = getAppString(R.string.account_name),
                    text = acctData.accountName,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    marginStart = 20,
                    marginEnd = 20,
                    marginBottom = 20
                ).withKey(Keys.KycAccountNameKey)
            )

            add(SpaceItemField(30))

            add(
                OutlineInputField(
                    hint = getAppString(R.string.bank_name),
                    text = bankName,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    marginStart = 20,
                    marginEnd = 20,
                    marginBottom = 20
                ).withKey(Keys.KycAccountBankKey)
            )

            add(SpaceItemField(30))

            add(
                OutlineInputField(
                    hint = getAppString(R.string.account_number),
                    text = acctData.accountNumber,
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    marginStart = 20,
                    marginEnd = 20,
                    marginBottom = 20
                ).withKey(Keys.KycAccountNumberKey)
            )
        }

        /**
         * Builds the first document screen: an image, a title, a document type spinner keyed
         * DocumentTypeKey, a notice keyed DocumentPromptKey, a text keyed DocumentToBvnKey, and a
         * submit button. The spinner's data source is the full KycDocumentTypeEnum array rather
         * than a single value.
         */
        fun buildDocumentVerificationHome() =
            mutableListOf<UIField>().apply {
                add(
                    ImageField(
                        imageRes = R.drawable.ic_document_home,
                        gravity = Gravity.START
                    )
                )

                add(SpaceItemField(40))

                add(
                    TitleField(
                        textSize = 20f,
                        textColor = R.color.darkish_blue,
                        text = getAppString(R.string.str_add_your_doc)
                    )
                )

                // First entry is the placeholder hint, followed by one entry per document type
                val documentTypes = mutableListOf<SpinnerFieldData>()
                val selectHint = getAppString(R.string.select_document_type)
                // The hint goes in at position 0, with the hint text as both labels and its
                // hashCode as id. Real documents then get ids 0, 1, 2 from forEachIndexed. With
                // three document types, list positions 1 to 3 hold ids 0 to 2, so a document's id
                // is its position minus one.
                documentTypes.add(0, SpinnerFieldData(selectHint, selectHint, selectHint.hashCode()))
                KycDocumentTypeEnum.values().forEachIndexed { index, documentType ->
                    documentTypes.add(
                        SpinnerFieldData(
                            documentType.documentType.capitalize(),
                            documentType.documentType.capitalize(),
                            index,
                            documentType
                        )
                    )
                }

                // SpinnerField receives the list, 0 and true positionally; the first entry of the
                // list is the hint.
                add(
                    SpinnerField(
                        documentTypes,
                        0,
                        true,
                        title = getAppString(R.string.document_type)
                    ).withKey(Keys.DocumentTypeKey)
                        .withDataSource(KycDocumentTypeEnum.values())
                        .errorMessage(getAppString(R.string.select_valid_document_type))
                )

                add(SpaceItemField(40))

                add(
                    TextOnlyField(
                        text = getAppString(R.string.str_kindly_ensure_face_name_on_doc),
                        textColorRes = R.color.color_black,
                        scalableTextSize = R.dimen.text_12,
                        gravity = Gravity.START,
                        marginVertical = R.dimen.margin_8
                    ).withKey(Keys.DocumentPromptKey)
                )


                add(
                    TextOnlyField(
                        text = getAppString(R.string.str_dont_have_any_of_this_docs),
                        textColorRes = R.color.darkish_blue,
                        scalableTextSize = R.dimen.text_12,
                        gravity = Gravity.START
                    ).withKey(Keys.DocumentToBvnKey)
                )

                add(
                    ContainedButtonField(
                        label = getAppString(R.string.submit),
                        marginVertical = R.dimen.margin_16
                    )
                )
            }

        /**
         * Builds the document details screen for the type chosen earlier. With a non-null type, a
         * document type input prefilled with its documentType name comes first. With null, that
         * input is left out and the number hint is "". Next come date of birth (DobKey, the same
         * key the BVN screen uses), document number (DocumentTypeNumberKey), the upload field
         * (DocumentKycImageKey), the face-and-name notice and a submit button.
         */
        fun buildDocumentVerificationDetails(
            documentType: KycDocumentTypeEnum?
        ) = mutableListOf<UIField>().apply {
            val verifyDocumentNumberHint = getVerifyDocumentNumberHint(documentType)
            add(
                ImageField(
                    imageRes = R.drawable.ic_document_home,
                    gravity = Gravity.START
                )
            )


            add(
                TitleField(
                    textSize = 20f,
                    textColor = R.color.darkish_blue,
                    text = getAppString(R.string.str_add_your_doc)
                )
            )

            add(SpaceItemField(30))

            documentType?.let {
                add(
                    OutlineInputField(
                        hint = getAppString(R.string.document_type),
                        text = documentType.documentType,
                        marginTop = 25,
                        marginBottom = 20,
                        marginEnd = 20,
                        marginStart = 20,
                    ).withKey(Keys.DocumentTypeInputKey).errorMessage(getAppString(R.string.error_bvn))
                )
            }

            add(
                OutlineInputField(
                    hint = getAppString(R.string.dob),
                    marginTop = 25,
                    marginEnd = 20,
                    marginStart = 20,
                    marginBottom = 20,
                ).withKey(Keys.DobKey).errorMessage(getAppString(R.string.error_dob))
            )


            add(
                OutlineInputField(
                    hint = verifyDocumentNumberHint,
                    marginEnd = 20,
                    marginStart = 20,
                    marginTop = 25,
                    marginBottom = 20
                ).withKey(Keys.DocumentTypeNumberKey).errorMessage(getAppString(R.string.error_enter_document_number))
            )

            add(SpaceItemField(30))

            add(
                KycUploadDocumentFIeld().withKey(Keys.DocumentKycImageKey).errorMessage(getAppString(R.string.please_add_an_image_of_your_document))
            )

            add(SpaceItemField(10))

            add(
                TextOnlyField(
                    text = getAppString(R.string.str_kindly_ensure_face_name_on_doc),
                    textColorRes = R.color.color_black,
                    scalableTextSize = R.dimen.text_12,
                    gravity = Gravity.START,
                    marginVertical = R.dimen.margin_8
                )
            )

            add(SpaceItemField(50))

            add(
                ContainedOutlineButtonField(
                    label = getAppString(R.string.submit)
                )
            )
        }

        /**
         * Picks the number hint by document type key: "nin", "vin" and "frsc" each get their own
         * label, and a null type or any other key gets an empty hint.
         */
        private fun getVerifyDocumentNumberHint(documentType: KycDocumentTypeEnum?) =
            when (documentType?.key) {
                "nin" -> getAppString(R.string.nin_number)
                "vin" -> getAppString(R.string.voters_Card_no)
                "frsc" -> getAppString(R.string.driver_license_no)
                else -> ""
            }

        /**
         * Builds the settlement preference screen: a title, one SettlementCheckBoxField per
         * PaymentPreferenceEnums value, a 100 spacer and a confirm button. A box is checked when
         * AppPref.settlementPref contains its key. Example: with no validated PIN and
         * settlementPref holding "sameday", the sameday box is enabled, black and checked, while
         * the instant box is disabled and grey.
         */
        fun buildSelectPaymentPreference() = mutableListOf<UIField>().apply {

            add(
                TitleField(
                    textSize = 20f,
                    textColor = R.color.darkish_blue,
                    gravity = Gravity.START,
                    text = getAppString(R.string.str_how_do_you_want_to_be_settled)
                )
            )

            PaymentPreferenceEnums.values().map {
                add(
                    SettlementCheckBoxField(
                        text = it.key,
                        id = it.key, label = it.type,
                        textColorRes = getPreferenceEnabled(it).run {
                            if (this) {
                                R.color.black
                            } else {
                                getKPaymentPrefEnabledColor(it)
                            }
                        },
                        enabled = getPreferenceEnabled(it),
                        infoText = getPaymentPrefHelpText(it),
                        checked = AppPref.settlementPref.contains(it.key)
                    ).withKey(it.key).withDataSource(it)
                )
            }

            add(SpaceItemField(100))

            add(
                ContainedOutlineButtonField(
                    label = getAppString(R.string.confirm)
                )
            )
        }

        /**
         * Turns each account into a KycBankAccountField keyed by its serverId and carrying the
         * account as data source, with business_name shown as the account name. An empty list
         * gives an empty result.
         */
        fun banks(banks : MutableList<TractionBusinessAccount>) =
            mutableListOf<UIField>().apply {
                banks.forEach {
                    add(
                        KycBankAccountField(
                            iconUrl = it.bankLogo,
                            accountName = it.business_name,
                            accountNumber = it.account_number,
                            bankName = it.bank_name
                        ).withKey(it.serverId).withDataSource(it)
                    )
                }
            }

        /**
         * Works like banks, but each account is preceded by its own account-details title, so two
         * accounts give title, card, title, card. An empty list gives an empty result.
         */
        fun buildKycBankDetails(banks : MutableList<TractionBusinessAccount>)  =
            mutableListOf<UIField>().apply {

                banks.forEach {
                    add(
                        TitleField(
                            textSize = 20f,
                            textColor = R.color.darkish_blue,
                            gravity = Gravity.START,
                            text = getAppString(R.string.account_details),
                            marginVertical = R.dimen.margin_8
                        )
                    )

                    add(
                        KycBankAccountField(
                            iconUrl = it.bankLogo,
                            accountName = it.business_name,
                            accountNumber = it.account_number,
                            bankName = it.bank_name
                        ).withKey(it.serverId).withDataSource(it)
                    )
                }
            }

    /**
     * Help text under each preference box: "sameday" and "instant" get their own strings, and any
     * other key gets an empty string.
     */
    private fun getPaymentPrefHelpText(paymentPreferenceEnums: PaymentPreferenceEnums): String {
        return when (paymentPreferenceEnums.key) {
            "sameday" -> getAppString(R.string.str_end_of_day_check)
            "instant" -> getAppString(R.string.str_instant_settlement_check)
            else -> ""
        }
    }
}
