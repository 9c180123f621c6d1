/*
 * Builds ordered lists of UIField descriptors for the loan screens: a home page of loan
 * propositions, a qualification summary, one detail page for each criterion (POS or fixed account
 * registration, KYC, transaction count, transaction value, wallet) and a request overview
 * checklist. Each public build function starts a new list, appends fields in the order they should
 * appear, with spacer and divider fields between content, and returns the list for a caller to
 * render. The qualification builders all read one TractionLoanEligibility value, and private
 * helpers turn its per-criterion eligible flags into status text, colors and drawables. Resource
 * text goes through getAppString, and the Keys constants tag the clickable fields so taps can be
 * told apart.
 */
package co.renmeto.traction.factory.pageFactory

import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TractionLoanEligibility
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDayMonthYearInFull
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonWithDisabledField
import co.renmeto.traction.factory.models.uiFields.DualTextEndsField
import co.renmeto.traction.factory.models.uiFields.DualTextField
import co.renmeto.traction.factory.models.uiFields.DualTextRowField
import co.renmeto.traction.factory.models.uiFields.IconTextTitleDescriptionField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.LoanRecentTransactionsField
import co.renmeto.traction.factory.models.uiFields.ScalableSpaceItemField
import co.renmeto.traction.factory.models.uiFields.SeekBarField
import co.renmeto.traction.factory.models.uiFields.TextInfoField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.TextWIthIconEndField
import co.renmeto.traction.factory.models.uiFields.TextWithColorBackGroundField
import co.renmeto.traction.factory.models.uiFields.TextWithNumberStatusDetailsField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.loans.enums.LoanAccessKycQualificationEnums
import co.renmeto.traction.main.pages.loans.enums.LoanAccessPropositionEnums
import co.renmeto.traction.main.pages.loans.enums.LoanAccessQualificationEnums
import co.renmeto.traction.main.pages.loans.enums.LoanAccessRequestOverviewEnums

/**
 * A singleton with no fields of its own besides the Keys constants, so its methods depend only on
 * their arguments and the app's resources. They can be called in any order, and each call returns
 * a newly built list.
 */
object LoanFactory {

    /**
     * Identifiers passed to withKey on clickable fields; each constant's value is the same text as
     * its name. DidnotQualifyKey is attached both to the qualification view's "didn't qualify"
     * link and to the request overview's apply button.
     */
    object Keys {
        /**
         * Attached to the "don't have a merchant wallet" link in the qualification view.
         */
        const val DontHaveWalletKey = "DontHaveWalletKey"
        const val TourGuideKey = "TourGuideKey"
        const val DidnotQualifyKey = "DidnotQualifyKey"
        /**
         * Attached to the create-wallet button, which the wallet view adds only when the wallet
         * criterion is not met.
         */
        const val CreateWalletKey = "CreateWalletKey"
        /**
         * This key and RequestTerminalKey tag the two underlined links that the POS or fixed
         * account view adds only when the registered day count is zero or negative.
         */
        const val CreateFixedAccountKey = "CreateFixedAccountKey"
        const val RequestTerminalKey = "RequestTerminalKey"
    }

    /**Start Loan Home View Widgets*/
    fun buildLoanHomeView(): MutableList<UIField> {
        // The list is local to this call, so callers may change the returned list freely; the
        // order of the add calls below is the display order.
        val fields: MutableList<UIField> = arrayListOf()

        // imageHeight and the spacer heights below are dimension resource ids resolved by the
        // renderer, not pixel values.
        fields.add(ImageField(imageRes = R.drawable.ic_loan_preposition, imageHeight = R.dimen._120sdp))
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_8))

        // The headline sets its size with a scalable dimension resource, unlike the qualification
        // view's titles, which pass fixed textSize floats.
        fields.add(
            TitleField(
                text = getAppString(R.string.traction_cash_advance_preposition),
                textColor = R.color.black_333,
                scalableTextSize = R.dimen.text_16,
                typeface = TractionTypefaceEnum.BOLD,
                gravity = Gravity.CENTER
            )
        )

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_25))

        // Adds one icon, title and description row for each LoanAccessPropositionEnums constant,
        // in declaration order. Adding or reordering constants changes the page with no edit here,
        // as long as each constant supplies iconRes and valid text and desc string ids.
        LoanAccessPropositionEnums.values().forEach { loanAccessPropositionMapper ->
            fields.add(IconTextTitleDescriptionField(iconRes = loanAccessPropositionMapper.iconRes,
                text = getAppString(loanAccessPropositionMapper.text),
                textDesc = getAppString(loanAccessPropositionMapper.desc)))
        }

        // Trailing spacer so the last proposition row is not flush with the bottom of the list.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_40))
        return fields
    }

    /********* Start Qualification ***********/
    fun buildLoanQualificationView(eligible: TractionLoanEligibility): MutableList<UIField> {
        // Summary page: header, an eligibility banner, one status row per qualification criterion,
        // an apply button and help links, all derived from the one eligibility value passed in.
        val fields: MutableList<UIField> = arrayListOf()

        // Header image and two centered texts; the second uses CENTER_HORIZONTAL, so only
        // horizontal centering is requested.
        fields.add(ImageField(imageRes = R.drawable.ic_loan_qualification,
            imageHeight = R.dimen._120sdp))
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_8))
        fields.add(TitleField(text = getAppString(R.string.access_capital_for_your_business),
            textColor = R.color.black_333,
            textSize = 16f,
            typeface = TractionTypefaceEnum.BOLD,
            gravity = Gravity.CENTER))

        fields.add(TitleField(text = getAppString(R.string.do_you_need_working_capital_to_move_your_business_forward),
            textColor = R.color.black_333,
            textSize = 14f,
            typeface = TractionTypefaceEnum.REGULAR,
            gravity = Gravity.CENTER_HORIZONTAL))
        // After this spacer comes the eligibility banner. Its text, title, color, background and
        // icon come from five helpers that test the same snapshot in the same branch order. The
        // title is shown only when eligible.eligible is true, matching getLoanIntTextTitle, which
        // returns non-null only in that case.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_25))

        /**Loan Eligibility status*/
        fields.add(TextWithColorBackGroundField(text = getLoanIntText(eligible),
            textTitle = getLoanIntTextTitle(eligible),
            textColor = getLoanIntTextColor(eligible),
            gravity = Gravity.START,
            backgroundRes = getLoanHintTextBackground(eligible),
            imageRes = getLoanHIntTextIcon(eligible),
            isTitleVisible = eligible.eligible,
            scalableTextSize = R.dimen.text_12))
        // After this spacer come the criteria rows: one per LoanAccessQualificationEnums constant.
        // Each row's "completed" or "pending" text and its green or yellow color are looked up by
        // that constant's key, and the row is tagged with the same key.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        /**Loan Eligibility status*/

        /********* Qualification criteria status **********/
        LoanAccessQualificationEnums.values().forEach { loanAccessQualificationEnums ->
            fields.add(TextWithNumberStatusDetailsField(text = getAppString(loanAccessQualificationEnums.text),
                textStatus = getEachCriteriaEligibilityHint(loanAccessQualificationEnums,
                    eligible),
                textColorStatus = getEachCriteriaEligibilityHintColor(loanAccessQualificationEnums,
                    eligible),
                iconRes = loanAccessQualificationEnums.iconResource)
                .withKey(loanAccessQualificationEnums.key))
        }

        // Spacer between the criteria rows and the apply button.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_40))

        // The button is enabled only by the overall eligible flag. The per-criterion flags shown
        // above do not enable it, even if all of them are true.
        fields.add(ContainedButtonWithDisabledField(label = getAppString(R.string.apply_for_loan),
            marginHorizontal = R.dimen.margin_0,
            isEnabled = eligible.eligible))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))

        // Text with a separate clickable "click here" part, tagged DontHaveWalletKey so its tap
        // can be told apart from the next link's.
        fields.add(DualTextField(text = getAppString(R.string.don_t_have_a_merchant_wallet),
            textClickText = getAppString(R.string.click_here),
            scalableTextSize = R.dimen.text_11)
            .withKey(LoanFactory.Keys.DontHaveWalletKey))

        // Same layout as the link above, tagged DidnotQualifyKey.
        fields.add(DualTextField(text = getAppString(R.string.didnt_qualify_but_want_to_be_considered),
            textClickText = getAppString(R.string.click_here),
            scalableTextSize = R.dimen.text_11)
            .withKey(LoanFactory.Keys.DidnotQualifyKey))

        // Plain explanatory line with no key, so this builder attaches no tap identifier to it.
        fields.add(TextInfoField(text = getAppString(R.string.why_do_i_need_a_merchant_wallet),
            scalableTextSize = R.dimen.text_11))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_40))

        return fields
    }

    /**
     * Picks the banner message. Branches are tested in order and the first match wins: eligible;
     * then only membership failing; then both transaction criteria failing while kyc, membership
     * and wallet pass; then only wallet failing; otherwise a generic message. Example: kyc,
     * membership and wallet true, count false and total value true matches no specific branch and
     * falls to the generic text.
     */
    private fun getLoanIntText(loanTractionEligibility: TractionLoanEligibility): String {
        if (loanTractionEligibility.eligible) {
            // The overall flag is checked first, so the per-criterion flags do not affect the
            // message once eligible is true.
            return getAppString(R.string.congratulations_loan_eligibility)
        } else if (loanTractionEligibility.kyc.eligible && !loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            // Reached only when kyc, transaction count, transaction value and wallet all pass and
            // membership alone fails.
            return getAppString(R.string.unable_to_apply_loan_pos_or_fixed_account)
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.wallet.eligible &&
            !loanTractionEligibility.transactions_count
                .eligible && !loanTractionEligibility.transactions_total_value.eligible
        ) {
            // Needs both transaction criteria to fail together; if only one of them fails, control
            // falls through to the generic message.
            return getAppString(R.string.unable_to_apply_loan_transactions)
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            !loanTractionEligibility.wallet.eligible
        ) {
            // Reached when wallet is the only failing criterion of the five.
            return getAppString(R.string.unable_to_apply_loan_wallet)
        } else {
            // Covers every other combination, including all five criteria passing while the
            // overall eligible flag is false.
            return getAppString(R.string.complete_the_below_criteria_to_be_eligible_to_apply_for_a_traction_loan)
        }
    }


    /**
     * Banner title. Every branch except the first returns null, so a non-eligible snapshot never
     * gets a title, whatever its per-criterion flags.
     */
    private fun getLoanIntTextTitle(loanTractionEligibility: TractionLoanEligibility): String? {
        if (loanTractionEligibility.eligible) {
            return getAppString(R.string.qualified)
        } else if (loanTractionEligibility.kyc.eligible && !loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return null
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.wallet.eligible &&
            !loanTractionEligibility.transactions_count
                .eligible && !loanTractionEligibility.transactions_total_value.eligible
        ) {
            return null
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            !loanTractionEligibility.wallet.eligible
        ) {
            return null
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return null
        } else {
            return null
        }
    }

    /**
     * Banner background: green border only when eligible; every later branch, including the final
     * else, returns the same blue border.
     */
    private fun getLoanHintTextBackground(loanTractionEligibility: TractionLoanEligibility): Int {
        if (loanTractionEligibility.eligible) {
            return R.drawable.bg_color_border_green
        } else if (loanTractionEligibility.kyc.eligible && !loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return R.drawable.bg_color_border_blue
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.wallet.eligible &&
            !loanTractionEligibility.transactions_count
                .eligible && !loanTractionEligibility.transactions_total_value.eligible
        ) {
            return R.drawable.bg_color_border_blue
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            !loanTractionEligibility.wallet.eligible
        ) {
            return R.drawable.bg_color_border_blue
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return R.drawable.bg_color_border_blue
        } else {
            return R.drawable.bg_color_border_blue
        }
    }

    /**
     * Banner icon: a check-circle drawable when eligible, null in every other branch, so the
     * banner has no icon otherwise.
     */
    private fun getLoanHIntTextIcon(loanTractionEligibility: TractionLoanEligibility): Int? {
        if (loanTractionEligibility.eligible) {
            return R.drawable.ic_check_circle_24px
        } else if (loanTractionEligibility.kyc.eligible && !loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return null
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.wallet.eligible &&
            !loanTractionEligibility.transactions_count
                .eligible && !loanTractionEligibility.transactions_total_value.eligible
        ) {
            return null
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            !loanTractionEligibility.wallet.eligible
        ) {
            return null
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return null
        } else {
            return null
        }
    }

    /**
     * Banner text color follows the background: loan_green only when eligible, loan_blue in each
     * of the other branches.
     */
    private fun getLoanIntTextColor(loanTractionEligibility: TractionLoanEligibility): Int {
        if (loanTractionEligibility.eligible) {
            return R.color.loan_green
        } else if (loanTractionEligibility.kyc.eligible && !loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return R.color.loan_blue
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.wallet.eligible &&
            !loanTractionEligibility.transactions_count
                .eligible && !loanTractionEligibility.transactions_total_value.eligible
        ) {
            return R.color.loan_blue
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            !loanTractionEligibility.wallet.eligible
        ) {
            return R.color.loan_blue
        } else if (loanTractionEligibility.kyc.eligible && loanTractionEligibility.membership_info
                .eligible && loanTractionEligibility.transactions_count.eligible &&
            loanTractionEligibility.transactions_total_value.eligible &&
            loanTractionEligibility.wallet.eligible
        ) {
            return R.color.loan_blue
        } else {
            return R.color.loan_blue
        }
    }

    /**
     * Color for one criterion row, chosen by matching the row's key against the four known
     * criteria and reading that criterion's eligible flag: loan_green when met, paused_yellow when
     * not.
     */
    private fun getEachCriteriaEligibilityHintColor(loanAccessQualificationEnums: LoanAccessQualificationEnums,
        loanTractionEligibility: TractionLoanEligibility): Int {
        // The match compares key values, not enum identity, so a constant whose key matches none
        // of the four falls to the else branch.
        return when (loanAccessQualificationEnums.key) {
            LoanAccessQualificationEnums.REGISTEREDPOSORFIXEDACCOUNT.key -> {
                if (loanTractionEligibility.membership_info.eligible) {
                    R.color.loan_green
                } else {
                    R.color.paused_yellow
                }
            }
            LoanAccessQualificationEnums.COMPLETETRANSACTIONCOUNT.key -> {
                if (loanTractionEligibility.transactions_count.eligible) {
                    R.color.loan_green
                } else {
                    R.color.paused_yellow
                }
            }
            LoanAccessQualificationEnums.COMPLETETOTALTRANSACTIONVALUE.key -> {
                if (loanTractionEligibility.transactions_total_value.eligible) {
                    R.color.loan_green
                } else {
                    R.color.paused_yellow
                }
            }
            LoanAccessQualificationEnums.HAVEWALLET.key -> {
                if (loanTractionEligibility.wallet.eligible) {
                    R.color.loan_green
                } else {
                    R.color.paused_yellow
                }
            }
            else -> {
                // Keys that match no known criterion are shown in the not-met color.
                R.color.paused_yellow
            }
        }
    }

    /**
     * Text counterpart of the color helper, using the same key matching: "completed" when the
     * matched criterion's flag is true, otherwise "pending".
     */
    private fun getEachCriteriaEligibilityHint(loanAccessQualificationEnums: LoanAccessQualificationEnums,
        loanTractionEligibility: TractionLoanEligibility): String {
        when (loanAccessQualificationEnums.key) {
            LoanAccessQualificationEnums.REGISTEREDPOSORFIXEDACCOUNT.key -> {
                if (loanTractionEligibility.membership_info.eligible) {
                    return getAppString(R.string.completed)
                } else {
                    return getAppString(R.string.pending)
                }
            }
            LoanAccessQualificationEnums.COMPLETETRANSACTIONCOUNT.key -> {
                if (loanTractionEligibility.transactions_count.eligible) {
                    return getAppString(R.string.completed)
                } else {
                    return getAppString(R.string.pending)
                }
            }
            LoanAccessQualificationEnums.COMPLETETOTALTRANSACTIONVALUE.key -> {
                if (loanTractionEligibility.transactions_total_value.eligible) {
                    return getAppString(R.string.completed)
                } else {
                    return getAppString(R.string.pending)
                }
            }
            LoanAccessQualificationEnums.HAVEWALLET.key -> {
                if (loanTractionEligibility.wallet.eligible) {
                    return getAppString(R.string.completed)
                } else {
                    return getAppString(R.string.pending)
                }
            }
            else -> {
                // Unmatched keys read as pending, in step with the yellow color chosen above.
                return getAppString(R.string.pending)
            }
        }
    }

    /********* End Qualification **********/

    /********* Start Registered for a pos or fixed account **********/

    fun buildLoanQualificationPosOrFixedAccountView(eligible: TractionLoanEligibility): MutableList<UIField> {
        // Detail page for the registration criterion, built from membership_info: status header,
        // requirement title, day count, start and eligible dates, a progress bar and, in one case,
        // action links.
        val fields: MutableList<UIField> = arrayListOf()

        // Header row: fixed label on the left and, on the right, "completed" in loan_green or
        // "pending" in kyc_yellow_color, both from membership_info.eligible.
        fields.add(DualTextEndsField(startMarginText = getAppString(R.string.traction_registration),
            endMarginText = getDaysPosOrFixedAccountRegisteredStatus(eligible),
            startTextColor = R.color.grey_90,
            endTextColor = getDaysPosOrFixedAccountRegisteredStatusColor(eligible),
            marginHorizontal = R.dimen.margin_8,
            scalableTextSizeStart = R.dimen.text_12,
            scalableTextSizeEnd = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))


        // Static requirement text; the required duration is not taken from the snapshot here.
        fields.add(TitleField(text = getAppString(R.string.registered_a_pos_or_fixed_account_with_traction_for_at_least_2_months),
            textColor = R.color.black_333,
            typeface = TractionTypefaceEnum.BOLD,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_16))
        fields.add(LineDividerField())


        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        fields.add(TitleField(text = getAppString(R.string.time_registered_with_traction),
            textColor = R.color.grey_90,
            typeface = TractionTypefaceEnum.REGULAR,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        // Built from two numbers rather than a string resource, so it is not localized. Example:
        // 30 days since registration and 60 expected reads "30 /60".
        fields.add(TitleField(text = "${eligible.membership_info.daysSinceRegisteredPosOrFixedAccount} /${eligible.membership_info.expectedDaysSinceRegisteredPosOrFixedAccount}",
            textColor = R.color.black_333,
            typeface = TractionTypefaceEnum.BOLD,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))


        fields.add(ScalableSpaceItemField(height = R.dimen.margin_30))
        fields.add(LineDividerField())
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_30))

        // The registration date and the eligible date are each formatted by toDayMonthYearInFull
        // and shown side by side in one row.
        fields.add(DualTextRowField(subText1 = toDayMonthYearInFull(eligible
            .membership_info
            .dateRegisteredPosOrFixedAccount),
            subText2 = toDayMonthYearInFull(eligible.membership_info.eligibleDate),
            marginHorizontal = R.dimen.margin_8))

        // Progress is the day count against the expected day count, for example 30 of 60 for a
        // half-filled bar. The bar's background and thumb icon follow membership_info.eligible,
        // not the ratio.
        fields.add(SeekBarField(progress = eligible.membership_info.daysSinceRegisteredPosOrFixedAccount,
            progressMax = eligible.membership_info.expectedDaysSinceRegisteredPosOrFixedAccount,
            progressBackground = getSeekbarBackgroundRegistered(eligible),
            progressIcon = getSeekbarIconRegistered(eligible),
            marginVertical = R.dimen.margin_16))

        // The create-fixed-account and request-terminal links are added only when the day count is
        // zero or negative. Each is tagged with its key, so a tap can be told apart from the
        // other.
        if (eligible.membership_info.daysSinceRegisteredPosOrFixedAccount <= 0) {
            fields.add(TextOnlyField(text = getAppString(R.string.create_a_fixed_account),
                textColorRes = R.color.textcolorPrimary,
                gravity = Gravity.CENTER_HORIZONTAL,
                typeface = TractionTypefaceEnum.BOLD,
                marginHorizontal = R.dimen.margin_8,
                underlined = true, scalableTextSize = R.dimen.text_12)
                .withKey(Keys.CreateFixedAccountKey))

            fields.add(TextOnlyField(text = getAppString(R.string.request_a_terminal),
                textColorRes = R.color.textcolorPrimary,
                gravity = Gravity.CENTER_HORIZONTAL,
                typeface = TractionTypefaceEnum.BOLD,
                marginHorizontal = R.dimen.margin_8,
                underlined = true, scalableTextSize = R.dimen.text_12)
                .withKey(Keys.RequestTerminalKey))
        }

        // The closing spacer is added whether or not the links above were added.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_40))

        return fields
    }

    /**
     * Green progress layer when the registration criterion is met, yellow otherwise; the icon
     * helper below follows the same flag.
     */
    private fun getSeekbarBackgroundRegistered(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.membership_info.eligible) {
            R.drawable.progress_layer_green_loan
        } else {
            R.drawable.progress_layer_yellow_loan
        }
    }

    private fun getSeekbarIconRegistered(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.membership_info.eligible) {
            R.drawable.ic_adjust_success_24
        } else {
            R.drawable.ic_adjust_pending_24
        }
    }

    /**
     * Same completed/pending wording as the criteria rows on the summary page, read from
     * membership_info.eligible.
     */
    private fun getDaysPosOrFixedAccountRegisteredStatus(loanTractionEligibility: TractionLoanEligibility): String {
        return if (loanTractionEligibility.membership_info.eligible) {
            getAppString(R.string.completed)
        } else {
            getAppString(R.string.pending)
        }
    }

    /**
     * The not-met color here is kyc_yellow_color, while the summary row for this criterion uses
     * paused_yellow.
     */
    private fun getDaysPosOrFixedAccountRegisteredStatusColor(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.membership_info.eligible) {
            R.color.loan_green
        } else {
            R.color.kyc_yellow_color
        }
    }

    /********* End Registered for a pos or fixed account **********/

    /************ Start Kyc Registration **************/
    fun buildLoanQualificationKycRegisterationView(eligible: TractionLoanEligibility): MutableList<UIField> {
        // Detail page for KYC: status header, requirement title, one row per KYC check and, only
        // when KYC is not met, a completion button.
        val fields: MutableList<UIField> = arrayListOf()

        // The header status text and color come from kyc.eligible, through getKycStatusText and
        // getKycStatusTextColor.
        fields.add(DualTextEndsField(startMarginText = getAppString(R.string.kyc_registeration),
            endMarginText = getKycStatusText(eligible),
            startTextColor = R.color.grey_90,
            endTextColor = getKycStatusTextColor(eligible),
            marginHorizontal = R.dimen.margin_8,
            scalableTextSizeStart = R.dimen.text_12,
            scalableTextSizeEnd = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        fields.add(TitleField(text = getAppString(R.string.completed_all_kyc_registeration),
            textColor = R.color.black_333,
            typeface = TractionTypefaceEnum.BOLD,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))


        fields.add(ScalableSpaceItemField(height = R.dimen.margin_16))
        fields.add(LineDividerField())

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // Section label for the rows below; it sets a vertical margin, not a horizontal one.
        fields.add(TextOnlyField(text = getAppString(R.string.kyc_status),
            textColorRes = R.color.grey_90,
            gravity = Gravity.START,
            marginVertical = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_16))
        // One row per LoanAccessKycQualificationEnums constant, in declaration order. The end icon
        // comes from getKycDrawable, which reads the individual verification flags for that
        // constant.
        LoanAccessKycQualificationEnums.values().forEach { loanAccessKycQualificationEnums ->
            fields.add(TextWIthIconEndField(text = getAppString(loanAccessKycQualificationEnums.text),
                iconRes = getKycDrawable(loanAccessKycQualificationEnums, eligible),
                textColor = R.color.grey_90,
                typeface = TractionTypefaceEnum.BOLD,
                marginHorizontal = R.dimen.margin_8,
                scalableTextSize = R.dimen.text_12))
        }

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_60))
        // The button is added only when kyc.eligible is false. Unlike the wallet view's button it
        // is not passed through withKey here.
        if (!eligible.kyc.eligible) {
            fields.add(ContainedButtonField(label = LoanFactory.getAppString(R.string.label_complete_kyc)))
        }

        // Bottom spacer, added whether or not the button was added.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_30))

        return fields
    }

    /**
     * Header status text, "completed" or "pending", from kyc.eligible alone.
     */
    private fun getKycStatusText(loanTractionEligibility: TractionLoanEligibility): String {
        return if (loanTractionEligibility.kyc.eligible) {
            getAppString(R.string.completed)
        } else {
            getAppString(R.string.pending)
        }
    }

    /**
     * Uses kyc_yellow_color for the not-met case, the same color as the registration header.
     */
    private fun getKycStatusTextColor(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.kyc.eligible) {
            R.color.loan_green
        } else {
            R.color.kyc_yellow_color
        }
    }

    /**
     * Picks a check or cross icon for one KYC row by matching its key to email, phone or identity
     * verification and reading that sub-flag. The overall kyc.eligible is not consulted, so rows
     * can show checks while the header reads pending.
     */
    private fun getKycDrawable(loanAccessKycQualificationEnums: LoanAccessKycQualificationEnums,
        loanTractionEligibility: TractionLoanEligibility): Int {
        when (loanAccessKycQualificationEnums.key) {
            LoanAccessKycQualificationEnums.EMAILVERIFICATION.key -> {
                return if (loanTractionEligibility.kyc.emailVerified) {
                    R.drawable.ic_success_check
                } else {
                    R.drawable.ic_failed_cross
                }
            }
            LoanAccessKycQualificationEnums.PHONEVERIFICATION.key -> {
                return if (loanTractionEligibility.kyc.phoneVerified) {
                    R.drawable.ic_success_check
                } else {
                    R.drawable.ic_failed_cross
                }
            }
            LoanAccessKycQualificationEnums.IDVERIFICATION.key -> {
                return if (loanTractionEligibility.kyc.identityVerified) {
                    R.drawable.ic_success_check
                } else {
                    R.drawable.ic_failed_cross
                }
            }
            else -> {
                // Any key outside the three known checks shows the failed cross.
                return R.drawable.ic_failed_cross
            }
        }
    }

    /************ End Kyc Registration **************/


    /************ Start Transactions count **************/
    private fun getTransactionCountStatus(loanTractionEligibility: TractionLoanEligibility): String {
        // Header status text for the transaction count page, from transactions_count.eligible.
        return if (loanTractionEligibility.transactions_count.eligible) {
            getAppString(R.string.completed)
        } else {
            getAppString(R.string.pending)
        }
    }

    /**
     * The not-met color is paused_yellow, matching this criterion's row on the summary page.
     */
    private fun getTransactionCountStatusColor(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_count.eligible) {
            R.color.loan_green
        } else {
            R.color.paused_yellow
        }
    }

    /**
     * Detail page for the transaction count criterion: header, requirement text with the period,
     * the actual count against the minimum, and a progress bar.
     */
    fun buildLoanQualificationTransactionCountView(eligible: TractionLoanEligibility): MutableList<UIField> {
        val fields: MutableList<UIField> = arrayListOf()

        fields.add(DualTextEndsField(startMarginText = getAppString(R.string.transaction),
            endMarginText = getTransactionCountStatus(eligible),
            startTextColor = R.color.grey_90,
            endTextColor = getTransactionCountStatusColor(eligible),
            marginHorizontal = R.dimen.margin_8,
            scalableTextSizeStart = R.dimen.text_12,
            scalableTextSizeEnd = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // The resource text is followed by the period and the literal " days". Example: period 30
        // gives the requirement text, a space, then "30 days".
        fields.add(TitleField(text = "${getAppString(R.string.completed_atleast_twenty_five_transactions_over_the_last)} ${eligible.transactions_count.period} days",
            textColor = R.color.black_333,
            typeface = TractionTypefaceEnum.BOLD,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        fields.add(LineDividerField())

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // The template puts no space before the parenthesis, so period 30 renders as the resource
        // text followed directly by "(last 30 days)".
        fields.add(TitleField(text = "${getAppString(R.string.transactions)}(last ${eligible.transactions_count.period} days)",
            textColor = R.color.grey_90,
            typeface = TractionTypefaceEnum.REGULAR,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_30))

        // Right side shows "actual /minimum", for example 18 transactions against a minimum of 25
        // reads "18 /25".
        fields.add(DualTextEndsField(startMarginText = getAppString(R.string.transaction),
            endMarginText = "${eligible.transactions_count.actualCount} /${eligible.transactions_count.minimumCount}",
            startTextColor = R.color.grey_90,
            endTextColor = R.color.black_333,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSizeStart = R.dimen.text_10,
            scalableTextSizeEnd = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // The bar runs from actualCount to minimumCount, while its background and icon come from
        // transactions_count.eligible rather than from comparing the two counts.
        fields.add(SeekBarField(progress = eligible.transactions_count.actualCount,
            progressMax = eligible.transactions_count.minimumCount,
            progressBackground = getSeekbarBackgroundTransactionCount(eligible),
            progressIcon = getSeekbarIconTransactionCount(eligible),
            marginVertical = R.dimen.margin_16))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        fields.add(LineDividerField())
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))

        return fields
    }

    /**
     * Green or yellow progress layer, chosen by transactions_count.eligible.
     */
    private fun getSeekbarBackgroundTransactionCount(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_count.eligible) {
            R.drawable.progress_layer_green_loan
        } else {
            R.drawable.progress_layer_yellow_loan
        }
    }

    /**
     * Success or pending thumb icon, chosen by the same flag.
     */
    private fun getSeekbarIconTransactionCount(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_count.eligible) {
            R.drawable.ic_adjust_success_24
        } else {
            R.drawable.ic_adjust_pending_24
        }
    }

    /************ End Transactions count **************/


    /************ Start Transactions Total value **************/
    private fun getTransactionValueStatus(loanTractionEligibility: TractionLoanEligibility): String {
        // Header status text for the transaction value page, from
        // transactions_total_value.eligible.
        return if (loanTractionEligibility.transactions_total_value.eligible) {
            getAppString(R.string.completed)
        } else {
            getAppString(R.string.pending)
        }
    }

    /**
     * Not-met color is paused_yellow, as on the summary row for this criterion.
     */
    private fun getTransactionValueStatusColor(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_total_value.eligible) {
            R.color.loan_green
        } else {
            R.color.paused_yellow
        }
    }

    /**
     * Detail page for the transaction value criterion: header, requirement text with the minimum
     * and period, the actual value, a progress bar, and a two-row breakdown of recent values.
     */
    fun buildLoanQualificationCompleteTransactionValueView(eligible: TractionLoanEligibility): MutableList<UIField> {
        val fields: MutableList<UIField> = arrayListOf()

        fields.add(DualTextEndsField(startMarginText = getAppString(R.string.transaction),
            endMarginText = getTransactionValueStatus(eligible),
            startTextColor = R.color.grey_90,
            endTextColor = getTransactionValueStatusColor(eligible),
            marginHorizontal = R.dimen.margin_8,
            scalableTextSizeStart = R.dimen.text_12,
            scalableTextSizeEnd = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // Joins resource text, the minimum formatted by toCurrencyAmount, and English literals
        // around the period, so only the first part comes from string resources.
        fields.add(TitleField(text = "${getAppString(R.string.complete_an_average_value_of)} ${toCurrencyAmount(eligible.transactions_total_value.minimumValue)} in Transactions in the last ${eligible.transactions_total_value.period} days",
            textColor = R.color.black_333,
            typeface = TractionTypefaceEnum.BOLD,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        fields.add(LineDividerField())

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // Caption with the period appended and a literal " days" suffix, as on the count page.
        fields.add(TitleField(text = "${getAppString(R.string.average_transactions_last)} ${eligible.transactions_total_value.period} days",
            textColor = R.color.grey_90,
            typeface = TractionTypefaceEnum.REGULAR,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_30))

        // Only the actual value is shown here, with no "/minimum" part, unlike the count page.
        fields.add(DualTextEndsField(startMarginText = getAppString(R.string.transaction),
            endMarginText = "${toCurrencyAmount(eligible.transactions_total_value.actualValue)}",
            startTextColor = R.color.grey_90,
            endTextColor = R.color.black_333,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSizeStart = R.dimen.text_10,
            scalableTextSizeEnd = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // Progress is actualValue against minimumValue; the color and icon come from
        // transactions_total_value.eligible.
        fields.add(SeekBarField(progress = eligible.transactions_total_value.actualValue,
            progressMax = eligible.transactions_total_value.minimumValue,
            progressBackground = getSeekbarBackgroundTransactionValue(eligible),
            progressIcon = getSeekbarIconTransactionValue(eligible),
            marginVertical = R.dimen.margin_16))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        fields.add(LineDividerField())
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))

        // Label for the recent transactions block that follows.
        fields.add(TextOnlyField(text = getAppString(R.string.recent_transactions),
            textColorRes = R.color.grey_90,
            typeface = TractionTypefaceEnum.REGULAR,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))

        // These icons come from comparing each period's value with minimumValue, not from the
        // criterion's eligible flag, so each row can be green or yellow on its own.
        val recentTransactionThirtyDaysIcon =
            getRecentTransactionThirtyDaysIcon(eligible)
        val recentTransactionThirtyToSixtyDaysIcon =
            getRecentTransactionThirtyToSixtyDaysIcon(eligible)

        // The top row is the last 30 days and the bottom row is days 31 to 60. Both values are
        // formatted by toCurrencyAmount and sit next to their labels and icons.
        fields.add(LoanRecentTransactionsField(textTopRight = toCurrencyAmount(eligible.transactions_total_value.last30DaysValue),
            textBottomRight = toCurrencyAmount(eligible.transactions_total_value.last31to60DaysValue),
            typeface = TractionTypefaceEnum.BOLD,
            textTopLeft = getAppString(R.string.last_thirty_days),
            textBottomLeft = getAppString(R.string.thirty_to_sixty_days),
            topIcon = recentTransactionThirtyDaysIcon,
            bottomIcon = recentTransactionThirtyToSixtyDaysIcon,
            scalableTextSize = R.dimen.text_12))

        // Trailing spacer after the recent transactions block.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_40))

        return fields
    }

    /**
     * Green or yellow progress layer, chosen by transactions_total_value.eligible.
     */
    private fun getSeekbarBackgroundTransactionValue(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_total_value.eligible) {
            R.drawable.progress_layer_green_loan
        } else {
            R.drawable.progress_layer_yellow_loan
        }
    }

    /**
     * Success or pending thumb icon, chosen by the same flag.
     */
    private fun getSeekbarIconTransactionValue(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_total_value.eligible) {
            R.drawable.ic_adjust_success_24
        } else {
            R.drawable.ic_adjust_pending_24
        }
    }

    /**
     * Uses >=, so a value equal to the minimum counts as met. Example: minimum 100000 and
     * last-30-days value 100000 gives the green downward icon; 99999 gives the yellow one.
     */
    private fun getRecentTransactionThirtyDaysIcon(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_total_value.last30DaysValue >=
            loanTractionEligibility.transactions_total_value.minimumValue
        ) {
            R.drawable.ic_green_scroll_line_downward
        } else {
            R.drawable.ic_yellow_line_downward
        }
    }

    /**
     * Same >= test for days 31 to 60, with the upward-pointing green and yellow drawables.
     */
    private fun getRecentTransactionThirtyToSixtyDaysIcon(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.transactions_total_value.last31to60DaysValue >=
            loanTractionEligibility.transactions_total_value.minimumValue
        ) {
            R.drawable.ic_green_line_upwards
        } else {
            R.drawable.ic_yellow_line_upward
        }
    }

    /************ End Transactions Total value **************/


    /************ Start Have Wallet Qualification Val **************/
    private fun getWalletStatus(loanTractionEligibility: TractionLoanEligibility): String {
        // Header status text for the wallet page, from wallet.eligible.
        return if (loanTractionEligibility.wallet.eligible) {
            getAppString(R.string.completed)
        } else {
            getAppString(R.string.pending)
        }
    }

    /**
     * The not-met color is paused_yellow.
     */
    private fun getWalletStatusColor(loanTractionEligibility: TractionLoanEligibility): Int {
        return if (loanTractionEligibility.wallet.eligible) {
            R.color.loan_green
        } else {
            R.color.paused_yellow
        }
    }

    /**
     * Detail page for the wallet criterion; its lower half depends on whether the wallet criterion
     * is met.
     */
    fun buildLoanQualificationHaveWalletView(eligible: TractionLoanEligibility): MutableList<UIField> {
        val fields: MutableList<UIField> = arrayListOf()

        // Header row: wallet label on the left, completed or pending status and its color on the
        // right.
        fields.add(DualTextEndsField(startMarginText = getAppString(R.string.traction_wallet),
            endMarginText = getWalletStatus(eligible),
            startTextColor = R.color.grey_90,
            endTextColor = getWalletStatusColor(eligible),
            marginHorizontal = R.dimen.margin_8,
            scalableTextSizeStart = R.dimen.text_12,
            scalableTextSizeEnd = R.dimen.text_12))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        fields.add(TitleField(text = getAppString(R.string.merchant_wallet_creation),
            textColor = R.color.black_333,
            typeface = TractionTypefaceEnum.BOLD,
            gravity = Gravity.START,
            marginHorizontal = R.dimen.margin_8,
            scalableTextSize = R.dimen.text_12))


        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))
        // Without a wallet, the page shows a blue explanatory banner, a spacer and a create-wallet
        // button tagged CreateWalletKey. With a wallet, only a divider is added.
        if (!eligible.wallet.eligible) {
            fields.add(TextWithColorBackGroundField(text = getAppString(R.string.str_a_merchant_wallet_is_needed_in_order_for_traction_to_deposit_your_loan),
                textColor = R.color.loan_blue,
                gravity = Gravity.START,
                backgroundRes = R.drawable.bg_color_border_blue,
                scalableTextSize = R.dimen.text_12))

            fields.add(ScalableSpaceItemField(height = R.dimen.margin_60))
            fields.add(ContainedButtonField(label = getAppString(R.string.create_wallet))
                .withKey(Keys.CreateWalletKey))
        } else {
            fields.add(LineDividerField())
        }

        // Large bottom spacer added in both branches.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_97))

        return fields
    }

    /************ End Have Wallet Qualification Val **************/


    /************ Start Loan Request Overview View **************/
    fun buildLoanRequestOverviewView(): MutableList<UIField> {
        // Builds the loan request checklist page. It takes no eligibility input, so its content is
        // the same on every call.
        val fields: MutableList<UIField> = arrayListOf()

        // Title sized with a scalable dimension resource and in the primary text color.
        fields.add(TitleField(text = getAppString(R.string.loan_request_overview),
            textColor = R.color.textcolorPrimary,
            gravity = Gravity.START,
            scalableTextSize = R.dimen.text_18))


        // Prompt line with only text and gravity set; every other property of the field is left at
        // the value TextOnlyField sets when the argument is omitted.
        fields.add(TextOnlyField(text = getAppString(R.string.does_your_business_meet_the_following),
            gravity = Gravity.START))

        fields.add(ScalableSpaceItemField(height = R.dimen.margin_20))

        // One checkbox per LoanAccessRequestOverviewEnums constant, in declaration order, each
        // tagged with that constant's key so its state can be told apart from the others.
        LoanAccessRequestOverviewEnums.values().forEach { loanAccessRequestOverviewEnums ->
            fields.add(CheckBoxField(text = getAppString(loanAccessRequestOverviewEnums.label))
                .withKey(loanAccessRequestOverviewEnums.key))
        }

        // Spacer between the checklist and the apply button.
        fields.add(ScalableSpaceItemField(height = R.dimen.margin_80))
        // The apply button is built disabled, and nothing in this function can enable it. It is
        // tagged with DidnotQualifyKey.
        fields.add(ContainedButtonWithDisabledField(label = getAppString(R.string.label_apply),
            isEnabled = false)
            .withKey(Keys.DidnotQualifyKey))

        return fields
    }

    /**
     * Resolves a string resource through DataPrefsApplication.renmeTo. If getString yields null,
     * the elvis operator returns empty text instead, so callers always get a non-null String.
     */
    private fun getAppString(id: Int): String {
        return DataPrefsApplication.renmeTo.getString(id) ?: ""
    }

    /************ Stop Loan Request Overview View **************/
}
