/*
 * Builds the lists of UIField rows that the settings screens render: the settings menu, business
 * and store profile views and edit forms, the store list, employee and role forms, invoice accent
 * choices and bank account forms. Each public method starts from an empty mutable list, appends
 * rows in display order and returns it. Private helpers build the rows of one section, and a
 * public method wraps those rows in a form or card row. Rows are tagged with Keys constants
 * through withKey, often carry their source record through withDataSource, and the menu rows carry
 * ids constants. Edit fields get validation lambdas that read the field's text only when they run,
 * and apart from EmployeePermissions checks and the accent read from AppPref the object holds no
 * state of its own.
 */
package co.renmeto.traction.factory.pageFactory

import android.text.InputType
import android.util.Patterns
import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.remote.model.enums.InvoiceAccent
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionBusinessFeatures
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.data.room.objects.TractionBusinessRoleFeature
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.traction.R
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.MultiSelectSpinnerFieldData
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AccountNameField
import co.renmeto.traction.factory.models.uiFields.BankAccountField
import co.renmeto.traction.factory.models.uiFields.CardField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.CategoryMainField
import co.renmeto.traction.factory.models.uiFields.CheckableButtonField
import co.renmeto.traction.factory.models.uiFields.ColorPickerField
import co.renmeto.traction.factory.models.uiFields.ColorPickerRecyclerField
import co.renmeto.traction.factory.models.uiFields.ColorPickerRowField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.EditField
import co.renmeto.traction.factory.models.uiFields.EmployeeDataField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.factory.models.uiFields.FormInputField
import co.renmeto.traction.factory.models.uiFields.HeaderField
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.InputTextView
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.MultiSelectSettingSpinnerField
import co.renmeto.traction.factory.models.uiFields.PasswordInputField
import co.renmeto.traction.factory.models.uiFields.RadioGroupField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm
import co.renmeto.traction.factory.models.uiFields.SettingsBusinessLogoField
import co.renmeto.traction.factory.models.uiFields.SettingsField
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionField
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionFieldRadio
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SpinnerItem
import co.renmeto.traction.factory.models.uiFields.StoreTypeField
import co.renmeto.traction.factory.models.uiFields.TextActionField
import co.renmeto.traction.factory.models.uiFields.TextWithArrowDividerField
import co.renmeto.traction.factory.models.uiFields.TitleField
import com.midelio.validator.PhoneFormatException
import com.midelio.validator.PhoneNumberValidator
import java.util.regex.Pattern

/**
 * A singleton with no fields of its own: each builder creates new field objects and a new list on
 * every call, so one call's result shares no rows with another's.
 */
object SettingsFactory {

    /**
     * Looks the string up through the application object and turns a null result into an empty
     * string, so labels built through this helper are never null.
     */
    private fun getAppString(res: Int): String {
        return DataPrefsApplication.renmeTo.getString(res) ?: ""
    }

    /**
     * Builds the main settings menu in on-screen order. Four rows appear only when
     * EmployeePermissions().canManageBusinessInfo() is true: business profile, users & employees,
     * bank accounts and payment settings. The other eight are always added, so a user with the
     * permission gets 12 rows and one without it gets 8, starting with hardware and store
     * settings. Each row passes an ids constant first, then its icon and label, with the same
     * colour and two true flags.
     */
    fun settings(
        businesLogo: String,
        businessName: String,
        userRole: String,
        hasOnlineCatalog: Boolean
    ): List<UIField> {
        val settings = mutableListOf<UIField>()

        // Each permission check constructs its own EmployeePermissions and asks it again; three
        // checks guard the four gated rows.
        if (EmployeePermissions().canManageBusinessInfo())
            settings.add(
                SettingsField(
                    ids.COMPANY,
                    R.drawable.ic_company_info_new,
                    "Business profile",
                    null,
                    R.color.setting,
                    true,
                    true
                )
            )

        if (EmployeePermissions().canManageBusinessInfo())
            settings.add(
                SettingsField(
                    ids.EMPLOYEES,
                    R.drawable.ic_manage_employee_new,
                    "Manage users & employees",
                    null,
                    R.color.setting,
                    true,
                    true
                )
            )

        settings.add(
            SettingsField(
                ids.HARDWARE,
                R.drawable.ic_hardware_setting,
                "Hardware settings",
                null,
                R.color.setting,
                true,
                true
            )
        )

        settings.add(
            SettingsField(
                ids.MANAGE_STORE,
                R.drawable.ic_store_new,
                "Store settings",
                null,
                R.color.setting,
                true,
                true
            )
        )

        // One check guards both the bank accounts row and the payment and settlement row, so the
        // two are always shown or hidden together.
        if (EmployeePermissions().canManageBusinessInfo()) {
            settings.add(
                SettingsField(
                    ids.BANK,
                    R.drawable.ic_pay_new,
                    "Bank Accounts",
                    null,
                    R.color.setting,
                    true,
                    true
                )
            )


            settings.add(
                SettingsField(
                    ids.PAYMENT_METHODS,
                    R.drawable.ic_pay_new,
                    "Payment & settlement settings",
                    null,
                    R.color.setting,
                    true,
                    true
                )
            )
        }

        // This label is read from a string resource through getAppString, while the neighbouring
        // rows use literal text.
        settings.add(
            SettingsField(
                ids.SYNC_SETTINGS,
                R.drawable.ic_synchronize_colored,
                getAppString(R.string.sync_settings),
                null,
                R.color.setting,
                true,
                true
            )
        )

        settings.add(
            SettingsField(
                ids.NOTIFICATION,
                R.drawable.ic_notifications,
                "Notifications",
                null,
                R.color.setting,
                true,
                true
            )
        )

        settings.add(
            SettingsField(
                ids.REFERRALS,
                R.drawable.ic_referal,
                "Referrals",
                null,
                R.color.setting,
                true,
                true
            )
        )

        settings.add(
            SettingsField(
                ids.HELP,
                R.drawable.ic_help_new,
                "Support",
                null,
                R.color.setting,
                true,
                true
            )
        )

        settings.add(
            SettingsField(
                ids.TERMS,
                R.drawable.ic_terms,
                "Terms and Conditions",
                null,
                R.color.setting,
                true,
                true
            )
        )

        settings.add(
            SettingsField(
                ids.LOGOUT,
                R.drawable.ic_settings_logout_new,
                "Log Out",
                null,
                R.color.setting,
                true,
                true
            )
        )

        return settings
    }

    /**
     * Builds the two-row menu for managing users and roles. Each row carries both an ids constant
     * and a Keys constant, and the two rows differ in both.
     */
    fun buildManageUserList(): List<UIField> {
        val allListItems = mutableListOf<UIField>()

        allListItems.add(
            SettingsField(
                ids.MANAGE_USERKEY,
                R.drawable.ic_user,
                getAppString(R.string.manage_users),
                null,
                R.color.setting,
                true,
                true
            ).withKey(Keys.ManageUserKey)
        )

        allListItems.add(
            SettingsField(
                ids.MANAGE_USER_ROLL,
                R.drawable.ic_role,
                getAppString(R.string.manage_roles),
                null,
                R.color.setting,
                true,
                true
            ).withKey(Keys.ManageRolesKey)
        )

        return allListItems
    }

    /**
     * Public entry point that returns buildUserRolesList's result unchanged.
     */
    fun buildUserRoles(roles: List<TractionBusinessRole>): List<UIField> {
        return buildUserRolesList(roles)
    }

    /**
     * Turns each role into one title row with an arrow. The row shows the role name with its first
     * letter capitalised, so "manager" becomes "Manager", and it carries the role as its data
     * source. Every row gets the same key, SelectStoreKey, so the key alone does not tell roles
     * apart; the attached role does. An empty roles list gives an empty list.
     */
    private fun buildUserRolesList(roles: List<TractionBusinessRole>): List<UIField> {
        val allListItems = mutableListOf<UIField>()

        // map is used only for its side effect of appending; the list it returns is discarded.
        roles.map { role ->
                allListItems.add(
                    TextWithArrowDividerField(
                        role.role.capitalize(),
                        R.color.textTitleColor,
                        12f,
                        Gravity.START,
                        TractionTypefaceEnum.SEMIBOLD
                    ).withKey(Keys.SelectStoreKey).withDataSource(role)
                )
        }

        // Returns a copy of the list that was built.
        return allListItems.toMutableList()
    }

    /**
     * Builds the assign-store-and-role form: a header, a store picker with an error message
     * attached, a second header, then one radio row per role. A radio row is checked only when its
     * role name equals userRole exactly, so a null userRole, or a name that differs only in letter
     * case, leaves every radio unchecked.
     */
    fun buildUserStoreAndRoles(
        roles: List<TractionBusinessRole>,
        userRole: String?
    ): List<UIField> {
        val allListItems = mutableListOf<UIField>()

        allListItems.add(HeaderField("Assign user to store"))
        allListItems.add(
            CategoryField(
                "Select store"
            ).withKey(Keys.SelectStoreKey).errorMessage("User must be assigned to a store")
        )

        allListItems.add(HeaderField("Assign Role"))

        // Each radio row is keyed by its position as a string ("0", "1", ...). Reordering roles
        // therefore changes which key belongs to which role, while the attached role stays with
        // its row.
        roles.mapIndexed { index, role ->
            allListItems.add(
                RadioGroupField(role.role, role.role == userRole).withKey(index.toString())
                    .withDataSource(role)
            )
        }

        return allListItems
    }

    /**
     * Wraps the accent rows from buildInvoiceAccentRow in one recycler row, so the screen receives
     * a single field that holds every colour choice.
     */
    fun buildInvoiceAccentUI(): List<UIField> {
        val allListItems = mutableListOf<UIField>()
        allListItems.add(ColorPickerRecyclerField(buildInvoiceAccentRow()))

        return allListItems
    }

    /**
     * Builds the accent choices: one row per InvoiceAccent value in enum order, each selected when
     * its code equals the saved accent, then a Custom row placed in front of them. If the saved
     * accent equals the second preset's code, that preset is selected and the Custom row shows the
     * fixed fallback code, unselected. If the saved code matches no preset, no preset is selected
     * and the Custom row shows the saved code, selected, so in that case exactly one row is
     * selected.
     */
    fun buildInvoiceAccentRow(): List<UIField> {
        val allRows = mutableListOf<UIField>()
        // The saved accent is read once here for the comparisons; the Custom row below reads
        // AppPref.invoice_accent again.
        val currentAccent = AppPref.invoice_accent
        // This ends true when a preset matched the saved accent and false when none did. The
        // custom entry added after the loop reads it to decide its colour and whether it is
        // selected.
        var presetMatchesAccent = false

        InvoiceAccent.values().map {
            val field = ColorPickerRowField(
                it.colorCode,
                it.colorName
            )

            // Codes are compared as exact strings, so a saved code that differs only in letter
            // case selects no preset.
            field.selected = (it.colorCode == currentAccent)

            // Once the flag is true it stays true, because a later non-matching preset still takes
            // the first branch through the || part. With presets A, B and C and a saved accent
            // equal to B, the flag goes false, true, true.
            if ((field.selected) || presetMatchesAccent) {
                presetMatchesAccent = true
            } else {
                presetMatchesAccent = false
            }

            allRows.add(
                field
            )
        }

        // The custom entry holds the saved accent only when no preset matches it
        allRows.add(
            0, ColorPickerRowField(
                if (presetMatchesAccent) "#1abc9c" else AppPref.invoice_accent,
                "Custom",
                custom = true,
                selected = !presetMatchesAccent
            )
        )

        return allRows
    }

    /**
     * Builds the read-only business information rows: the logo row, then name, email and phone as
     * text views. The logo title depends on the stored image: an empty string gives the upload
     * prompt, anything else gives the change prompt. Here the logo row gets false as a fourth
     * argument, which the edit version leaves at its default.
     */
    private fun buildBusinessInfoItem(business: TractionBusiness): List<UIField> {
        val allBusinessFields = mutableListOf<UIField>()

        val imageTitle = if (business.image.isEmpty()) "Upload business logo" else "Change business logo"

        allBusinessFields.add(
            SettingsBusinessLogoField(business.image,imageTitle, business.name, false).withDataSource(
                business
            )
        )

        allBusinessFields.add(
            co.renmeto.traction.factory.models.uiFields.InputTextView(
                getAppString(R.string.business_name), business.name
            )
        )

        allBusinessFields.add(
            co.renmeto.traction.factory.models.uiFields.InputTextView(
                getAppString(R.string.email_address), business.email
            )
        )

        allBusinessFields.add(
            co.renmeto.traction.factory.models.uiFields.InputTextView(
                getAppString(R.string.phone_number), business.phone
            )
        )

        return allBusinessFields
    }

    /**
     * Builds the editable business information rows: the logo row, a required name field, an email
     * field checked against the platform email pattern, and a phone field checked as a Nigerian
     * number. Spacers of 30, 30 and 10 separate and end them. The business is attached as data
     * source to the logo row and the email field.
     */
    @Throws(PhoneFormatException::class)
    private fun buildBusinessInfoEditItem(business: TractionBusiness): List<UIField> {
        val allBusinessFields = mutableListOf<UIField>()

        val imageTitle = if (business.image.isEmpty()) "Upload business logo" else "Change business logo"

        allBusinessFields.add(
            SettingsBusinessLogoField(business.image, imageTitle, business.name).withDataSource(
                business
            )
        )

        allBusinessFields.add(
            InputField(
                getAppString(R.string.business_name),
                business.name,
                required = true
            ).withKey(Keys.BusinessName).errorMessage("Invalid Business name")
        )
        allBusinessFields.add(SpaceItemField(30))
        val emailField = InputField(
            getAppString(R.string.email_address), business.email,
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            true
        )
        // The lambda reads emailField.text when it runs, not when it is created, so it checks what
        // the user has typed by then. matches() needs the whole text to fit the pattern, so
        // leading or trailing spaces make it fail.
        emailField.validation = {
            Patterns.EMAIL_ADDRESS.matcher(emailField.text).matches()
        }
        allBusinessFields.add(
            emailField.withKey(Keys.Email).errorMessage("Invalid email address").withDataSource(business)
        )
        allBusinessFields.add(SpaceItemField(30))

        // toCountryCode runs while the form is built, outside any try. A PhoneFormatException from
        // it therefore reaches the caller, which is why this method and createCompanyEdit declare
        // @Throws.
        val phoneField = InputField(
            getAppString(R.string.phone_number),
            PhoneNumberValidator.Country.Nigeria.toCountryCode(business.phone),
            InputType.TYPE_CLASS_PHONE,
            false
        )
        // Spaces are removed before the check, so "0803 123 4567" is validated as "08031234567";
        // trim then strips only other whitespace left at the ends, such as tabs.
        phoneField.validation = {
            try {
                PhoneNumberValidator.Country.Nigeria.isNumberValid(
                    phoneField.text.replace(
                        " ",
                        ""
                    ).trim()
                ).isValidPhoneNumber()
            } catch (error: Exception) {
                // Any exception from the validator counts as an invalid number here. The
                // toCountryCode call above sits outside a try, so an exception there is not caught
                // this way.
                false
            }
        }
        // The phone field gets a key but no error message, unlike the name and email fields.
        allBusinessFields.add(
            phoneField.withKey(Keys.Phone)
        )
        allBusinessFields.add(SpaceItemField(10))

        return allBusinessFields
    }

    /**
     * Builds the read-only address rows (street, town, state), each keyed with the same Keys
     * constant that its editable counterpart uses.
     */
    private fun buildBusinessAddressItem(
        business: TractionBusiness,
        allLgasInLagosState: List<String>
    ): List<UIField> {
        val allBusinessFields =
            mutableListOf<UIField>()

        allBusinessFields.add(
            co.renmeto.traction.factory.models.uiFields.InputTextView(
                getAppString(R.string.address_line_1_no_optional),
                business.street
            ).withKey(
                Keys.Address
            )
        )

        allBusinessFields.add(
            co.renmeto.traction.factory.models.uiFields.InputTextView(
                getAppString(
                    R.string.town
                ), business.city
            ).withKey(Keys.Town)
        )

        allBusinessFields.add(
            co.renmeto.traction.factory.models.uiFields.InputTextView(
                getAppString(
                    R.string.state
                ), business.state
            ).withKey(Keys.State)
        )

        return allBusinessFields
    }

    /**
     * Builds the editable address rows: street and town inputs, then a state spinner. Spacers of
     * 20 come before the street and town fields, and a spacer of 10 ends the section.
     */
    private fun buildBusinessAddressEditItem(
        business: TractionBusiness,
        allStateInNigeria: List<String>,
        allLgasInLagosState: List<String>
    ): List<UIField> {
        val allBusinessFields = mutableListOf<UIField>()
        allBusinessFields.add(SpaceItemField(20))

        allBusinessFields.add(
            InputField(
                getAppString(R.string.address_line_1_no_optional),
                business.street
            ).withKey(Keys.Address)
        )

        allBusinessFields.add(SpaceItemField(20))

        allBusinessFields.add(
            InputField(
                getAppString(R.string.town), business.city
            ).withKey(Keys.Town)
        )

        // Each state name serves as both value and label, with its hashCode as the numeric id. No
        // item is marked selected here; the initial choice comes only from selectedPosition below.
        val allStates = allStateInNigeria.map {
            MultiSelectSpinnerFieldData(
                it,
                it,
                it.hashCode(),
                isSelected = false
            )
        }.toMutableList()
        // Chooses the initial state by exact name match. With the list ["Abia", "Lagos", "Ogun"],
        // a stored "Ogun" gives 2. A stored empty or unknown state gives -1, which falls back to
        // the index of "Lagos", here 1. If "Lagos" is missing as well, the position stays -1.
        var selectedIndex = allStateInNigeria.indexOf(business.state)

        selectedIndex = if (selectedIndex < 0) allStateInNigeria.indexOf("Lagos") else selectedIndex

        // Margins are passed explicitly: 25 on both sides and 0 above and below.
        allBusinessFields.add(
            MultiSelectSettingSpinnerField(
                items = allStates,
                selectedPosition = selectedIndex,
                title = getAppString(R.string.state),
                marginStart = 25,
                marginTop = 0,
                marginEnd = 25,
                marginBottom = 0
            ).withKey(Keys.State)
        )

        allBusinessFields.add(SpaceItemField(10))
        return allBusinessFields
    }

    /**
     * Builds the edit business screen: the information form, the address card and a confirm
     * button, keyed BusinessInfo, BusinessAddress and BusinessConfirm. The states list feeds the
     * state spinner. A PhoneFormatException from formatting the stored phone number propagates out
     * of this method, so callers have to handle it.
     */
    @Throws(PhoneFormatException::class)
    fun createCompanyEdit(
        business: TractionBusiness,
        states: List<String>,
        cities: List<String>
    ): List<UIField> {
        val allBusinessFields = mutableListOf<UIField>()

        allBusinessFields.add(
            CreateCustomerForm(
                getAppString(R.string.business_info),
                buildBusinessInfoEditItem(business)
            ).withKey(Keys.BusinessInfo)
        )

        // The address section is a plain card with no title, unlike the information section, which
        // is a titled form.
        allBusinessFields.add(
            CardField(
                buildBusinessAddressEditItem(
                    business,
                    states,
                    cities
                )
            ).withKey(Keys.BusinessAddress)
        )

        allBusinessFields.add(
            ContainedOutlineButtonField(
                getAppString(
                    R.string.confirm
                )
            ).withKey(Keys.BusinessConfirm)
        )

        return allBusinessFields
    }

    /**
     * Builds the read-only business screen. The information form gets true as its second argument
     * and carries the business; the address form gets false. Both sections use the same keys as
     * the edit screen's sections.
     */
    fun createCompanyView(
        business: TractionBusiness,
        states: List<String>
    ): List<UIField> {

        val allBusinessFields = mutableListOf<UIField>()

        allBusinessFields.add(
            SettingBusinessInformationForm(
                getAppString(R.string.business_info),
                true, buildBusinessInfoItem(business)
            )
                .withKey(Keys.BusinessInfo).withDataSource(business)
        )

        // The address section is shown only when some part of the address is filled in
        if (business.state.isNotEmpty() || business.city.isNotEmpty() || business.street.isNotEmpty()) {
            allBusinessFields.add(
                SettingBusinessInformationForm(
                    getAppString(R.string.business_address),
                    false, buildBusinessAddressItem(business, states)
                )
                    .withKey(Keys.BusinessAddress)
            )
        }

        return allBusinessFields

    }

    /**
     * Builds the editable store information rows for both creating and editing. A null store gives
     * empty fields; otherwise the fields are prefilled with the store's values. The name is
     * required, and the email must fully match the platform email pattern.
     */
    private fun buildStoreInfoItem(store: TractionBusinessStore?): List<UIField> {
        val allBusinessFields = mutableListOf<UIField>()

        allBusinessFields.add(
            EditField(
                "Store name",
                store?.name ?: "",
                required = true
            ).withKey(Keys.BusinessName).errorMessage("Invalid Store name")
        )

        val emailField = EditField(
            "Email address", store?.email ?: "",
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            true
        )
        emailField.validation = {
            Patterns.EMAIL_ADDRESS.matcher(emailField.text).matches()
        }
        allBusinessFields.add(
            emailField.withKey(Keys.Email).errorMessage("Invalid email address")
        )
        // The phone must pass the Nigerian number check, and any validator exception counts as
        // invalid. This phone field gets true as its fourth argument and an error message from
        // resources, whereas the business edit form passes false and sets no message.
        val phoneField = EditField(
            "Phone number",
            store?.phone ?: "",
            InputType.TYPE_CLASS_PHONE,
            true
        )
        phoneField.validation = {
            try {
                PhoneNumberValidator.Country.Nigeria.isNumberValid(
                    phoneField.text.replace(
                        " ",
                        ""
                    ).trim()
                ).isValidPhoneNumber()
            } catch (error: Exception) {
                false
            }
        }
        allBusinessFields.add(
            phoneField.withKey(Keys.Phone)
                .errorMessage(getAppString(R.string.enter_valid_phone_number))
        )
        return allBusinessFields
    }

    /**
     * Builds the editable store address rows: street and town fields, empty when store is null,
     * then a state spinner whose items use the name as value and label and its hashCode as id.
     */
    private fun buildStoreAddressInfoItem(
        store: TractionBusinessStore?,
        allStateInNigeria: List<String>
    ): List<UIField> {
        val storeAddressInfoList = mutableListOf<UIField>()
        storeAddressInfoList.add(
            EditField(
                getAppString(R.string.address_line_1),
                store?.street ?: ""
            ).withKey(Keys.Address)
        )
        storeAddressInfoList.add(
            EditField(
                getAppString(R.string.town),
                store?.town ?: ""
            ).withKey(Keys.Town)
        )

        val allStates = allStateInNigeria.map {
            SpinnerFieldData(
                it,
                it,
                it.hashCode()
            )
        }.toMutableList()

        // For an existing store, the stored state is capitalised before the lookup, so "lagos"
        // finds "Lagos". A state that is not in the list gives -1, with no fallback. With no
        // store, the spinner starts on "Lagos", or on -1 if that name is absent.
        val selectedIndex = if (store != null) {
            allStateInNigeria.indexOf(store.state.capitalize())
        } else {
            allStateInNigeria.indexOf("Lagos")
        }

        storeAddressInfoList.add(
            SpinnerItem(
                items = allStates,
                selectedPosition = selectedIndex

            ).withKey(Keys.State)
        )
        return storeAddressInfoList
    }

    /**
     * Builds the create-or-edit store screen from two information forms and a confirm button; a
     * null store yields empty fields and the "Lagos" preset for state. The button has the same key
     * as the continue button in createEmployee.
     */
    fun buildCreateStore(
        store: TractionBusinessStore?,
        states: List<String>
    ): List<UIField> {
        val addStore = mutableListOf<UIField>()

        addStore.add(
            SettingBusinessInformationForm(
                getAppString(R.string.store_info), false,
                buildStoreInfoItem(store)
            )
                .withKey(Keys.StoreInfo)
        )

        addStore.add(
            SettingBusinessInformationForm(
                getAppString(R.string.store_address), false,
                buildStoreAddressInfoItem(store, states)
            ).withKey(Keys.StoreAddressInfo)
        )
        addStore.add(
            ContainedOutlineButtonField(
                getAppString(R.string.confirm)
            ).withKey(Keys.CreatemployeeContinue)
        )
        return addStore
    }

    /**
     * Builds the read-only store name, email and phone rows, showing an empty string for every
     * value when store is null.
     */
    private fun buildViewStoreInfoItem(store: TractionBusinessStore?): List<UIField> {
        val viewStoreInfoList = mutableListOf<UIField>()
        viewStoreInfoList.add(InputTextView("Store name", store?.name ?: ""))
        viewStoreInfoList.add(InputTextView("Email address", store?.email ?: ""))
        viewStoreInfoList.add(InputTextView(getAppString(R.string.phone_number), store?.phone ?: ""))

        return viewStoreInfoList
    }

    /**
     * Builds the read-only address rows and shows "N/A" for any empty value. A store with an empty
     * street and the town "Town A" shows "N/A" and "Town A".
     */
    private fun buildViewStoreAddressInfoItem(
        store: TractionBusinessStore,
        allStateInNigeria: List<String>
    ): List<UIField> {
        val storeAddressInfoList = mutableListOf<UIField>()
        storeAddressInfoList.add(
            InputTextView(
                getAppString(R.string.address_line_1_no_optional),
                if (store?.street?.isNotEmpty() == true) store?.street.orEmpty() else "N/A"
            ).withKey(Keys.Address)
        )
        storeAddressInfoList.add(
            InputTextView(
                getAppString(R.string.town),
                if (store?.town?.isNotEmpty() == true) store?.town.orEmpty() else "N/A"
            ).withKey(Keys.Town)
        )
        storeAddressInfoList.add(
            InputTextView(
                "State",
                if (store?.state?.isNotEmpty() == true) store?.state.orEmpty() else "N/A"
            ).withKey(Keys.State)
        )

        return storeAddressInfoList
    }

    /**
     * Builds the read-only store screen. The information form gets true as its second argument and
     * carries the store; the address form gets false and carries no data source.
     */
    fun buildViewStore(
        store: TractionBusinessStore,
        states: List<String>
    ): List<UIField> {

        val viewStoreList = mutableListOf<UIField>()
        viewStoreList.add(
            SettingBusinessInformationForm(
                getAppString(R.string.store_info), true,
                buildViewStoreInfoItem(store)
            )
                .withKey(Keys.StoreInfo).withDataSource(store)
        )

        viewStoreList.add(
            SettingBusinessInformationForm(
                getAppString(R.string.store_address), false,
                buildViewStoreAddressInfoItem(store, states)
            ).withKey(Keys.StoreAddressInfo)
        )

        return viewStoreList

    }

    /**
     * Builds the store list as one card: a title row, then one row per store, with a divider
     * between neighbouring rows. With showChecked and a checked list, every store gets a checkbox,
     * ticked when its _id appears in that list. With showChecked but no list, stores with empty
     * names are dropped and every checkbox starts unticked. Without showChecked, stores with empty
     * names are dropped and plain info rows are shown.
     */
    fun buildAllStores(
        stores: List<TractionBusinessStore>,
        checkedStores: List<SharedResponse.NameAndId>?,
        showChecked: Boolean): List<UIField> {

        val viewStoreList = mutableListOf<UIField>()

        val rowsList = mutableListOf<UIField>()
        rowsList.add(TitleField(getAppString(R.string.all_stores), textColor = R.color.black_333))

        if(showChecked) {
            if(checkedStores != null) {
                // This branch keeps stores with empty names, unlike the two branches below. For
                // each store, any() scans checkedStores for an exactly equal id.
                stores.mapIndexed { index, store ->
                    rowsList.add(
                        CategoryMainField(
                            name = store.name,
                            subtext = "Active",
                            showCheckBox = true,
                            isChecked = checkedStores.any { it.id == store._id }
                        ).withKey(Keys.SelectStoreKey).withDataSource(store)
                    )

                    // A divider follows every row except the last: three stores give row, divider,
                    // row, divider, row, which is five rows after the title.
                    if (index != stores.lastIndex)
                        rowsList.add(LineDividerField())
                }
            } else {
                // The divider test uses the filtered list's last index, so a store dropped for its
                // empty name does not leave a trailing divider.
                val namedStores = stores.filter { it.name.isNotEmpty() }
                namedStores.mapIndexed { index, store ->
                    rowsList.add(
                        CategoryMainField(
                            name = store.name,
                            subtext = "Active",
                            showCheckBox = true,
                            isChecked = false
                        ).withKey(Keys.SelectStoreKey).withDataSource(store)
                    )

                    if (index != namedStores.lastIndex)
                        rowsList.add(LineDividerField())
                }
            }
        } else {
            val namedStores = stores.filter { it.name.isNotEmpty() }
            namedStores.mapIndexed { index, store ->
                rowsList.add(
                    EmployeeInfoField(
                        store.name,
                        "Active",
                        typefaceEnum = TractionTypefaceEnum.SEMIBOLD
                    ).withDataSource(store)
                )

                if (index != namedStores.lastIndex)
                    rowsList.add(LineDividerField())
            }
        }


        // The title and all store rows go into a single RecyclerCardField, so the returned list
        // always has exactly one element.
        viewStoreList.add(
            RecyclerCardField(rowsList).withKey(Keys.StoreCardField)
        )

        return viewStoreList
    }

    /**
     * Numeric identifiers passed as the first argument of the menu rows built in settings() and
     * buildManageUserList(). Each value is distinct: they run from 0 to 15, and PAYMENT_METHODS is
     * 21.
     */
    object ids {
        const val COMPANY = 0
        const val EMPLOYEES = 1
        const val BANK = 2
        const val INVOICES = 3
        const val HELP = 4
        const val LOGOUT = 5
        const val ENABLE_OFFLINE = 6
        const val SYNC_SETTINGS = 7
        const val REGISTER = 8
        const val MANAGE_STORE = 9
        const val HARDWARE = 10
        const val NOTIFICATION = 11
        const val REFERRALS = 12
        const val TERMS = 13
        const val MANAGE_USERKEY = 14
        const val MANAGE_USER_ROLL = 15
        const val PAYMENT_METHODS = 21
    }

    /**
     * String keys attached to rows through withKey. The view and edit builders use the same
     * constants for matching sections, such as BusinessInfo and BusinessAddress. Address, Town and
     * State appear in both the business forms and the store forms.
     */
    object Keys {
        const val ManageUserKey = "ManageUserKey"
        const val ManageRolesKey = "ManageRolesKey"
        const val RegisterFieldKey = "RegisterFieldKey"
        const val EnableRegisterKey = "EnableRegisterKey"
        const val EnableOfflineKey = "EnableOfflineKey"
        const val Roles = "Roles"
        const val RoleFeatures = "RoleFeatures"

        const val BusinessInfo = "BusinessInfo"
        const val BusinessName = "BusinessName"
        /**
         * The value differs from the constant's name in letter case, so compare against the
         * constant rather than a typed literal.
         */
        const val ChangePassword = "Changepassword"
        const val Website = "Website"
        const val Address = "Address"
        const val Town = "Town"
        const val State = "State"
        const val BusinessAddress = "BusinessAddress"
        const val BusinessConfirm = "BusinessConfirm"
        const val Confirm = "Confirm"
        const val Email = "Email"
        const val Phone = "Phone"
        const val EmployeeList = "EmployeeList"
        const val CreateEmployeeBasic = "CreateEmployeeBasic"
        const val CreateEmployeeOther = "CreateEmployeeOther"
        const val F_Name = "F_Name"
        const val L_Name = "L_Name"
        const val ChooseEmployeeStore = "ChooseEmployeeStore"

        const val BVN = "BVN"
        const val Banks = "Banks"
        const val Account = "Account"

        const val SelectStoreKey = "SelectStoreKey"
        const val SelectRoleKey = "SelectRoleKey"

        const val CreateRoleList = "CreateRoleList"
        const val UserRolesList = "UserRolesList"
        const val EmployeeImage = "EmployeeImage"

        const val CreatemployeeContinue = "CreatemployeeContinue"
        const val CreatePasswordKey = "CreatePasswordKey"

        const val StoreInfo = "StoreInfo"
        /**
         * The value stored for StoreAddressInfo is not the constant's own name, so code that looks
         * rows up should use the constant rather than a literal.
         */
        const val StoreAddressInfo = "BusinessAddressnfo"
        const val StoreCardField = "StoreCardField"
    }

    /**
     * Builds the employee detail screen: a data row with name, creation time, active flag and the
     * viewer's manage-employee permission, then a spacer of 40. The active toggle is added only
     * with that permission, so a viewer without it sees the status but gets no toggle.
     */
    fun manageEmployee(tractionEmployee: TractionEmployee) : List<UIField>{

        val manageEmployee = mutableListOf<UIField>()

        manageEmployee.add(EmployeeDataField(
            tractionEmployee.name(),
            tractionEmployee.created_at,
            tractionEmployee.active,
            EmployeePermissions().canManageEmployee()
        ))
        manageEmployee.add(SpaceItemField(40))
        if(EmployeePermissions().canManageEmployee()){
            manageEmployee.add(CheckableButtonField(tractionEmployee.active))
        }

        return manageEmployee
    }

    /**
     * Wraps the employee rows in one titled form keyed EmployeeList. An empty employees list
     * returns an empty list, with no form or title.
     */
    fun myEmployees(employees: List<TractionEmployee>) : List<UIField>{
        val manageEmployee = mutableListOf<UIField>()
        if(employees.isNotEmpty()){
            manageEmployee.add(
                CreateCustomerForm(getAppString(R.string.all_users),
                buildEmployeeListItem(employees)).withKey(Keys.EmployeeList))
        }
        return manageEmployee
    }

    /**
     * Each employee becomes one row showing the name and either "Active" or "Inactive" from the
     * active flag, with the employee attached. A divider goes between neighbouring rows but not
     * after the last one.
     */
    private fun buildEmployeeListItem(employees: List<TractionEmployee>) : List<UIField>{
        val myEmployeeList = mutableListOf<UIField>()

        employees.mapIndexed { index, tractionEmployee ->
            myEmployeeList.add(EmployeeInfoField(tractionEmployee.name(), if(tractionEmployee.active) "Active" else "Inactive").withDataSource(tractionEmployee))
            if(index != employees.lastIndex){
                myEmployeeList.add(LineDividerField())
            }
        }

        return myEmployeeList
    }

    /**
     * Builds the basic employee fields: required first and last names, a phone field checked as a
     * Nigerian number, and an email field checked against the platform email pattern. Spacers of
     * 30 separate the fields and one of 40 ends them. A null employee leaves every field empty;
     * otherwise each field shows the stored value.
     */
    private fun buildCreateEmployeeInfoItem(employee: TractionEmployee?): List<UIField> {
        val employeeInfoList = mutableListOf<UIField>()
        employeeInfoList.add(
            InputField(
                "Enter first name",
                employee?.f_name ?: "",
                required = true
            ).withKey(Keys.F_Name)
                .errorMessage("Enter first name")
        )

        employeeInfoList.add(SpaceItemField(30))
        employeeInfoList.add(
            InputField(
                "Enter last name",
                employee?.l_name ?: "",
                required = true
            ).withKey(Keys.L_Name)
                .errorMessage("Enter last name")
        )

        employeeInfoList.add(SpaceItemField(30))
        val phoneField = InputField(
            "Phone",
            employee?.phone ?: "",
            InputType.TYPE_CLASS_PHONE,
            true
        )
        // Same check as the business phone field: spaces are removed first, and any validator
        // exception counts as invalid.
        phoneField.validation = {
            try {
                PhoneNumberValidator.Country.Nigeria.isNumberValid(
                    phoneField.text.replace(
                        " ",
                        ""
                    ).trim()
                ).isValidPhoneNumber()
            } catch (error: Exception) {
                false
            }
        }
        employeeInfoList.add(
            phoneField.withKey(Keys.Phone)
                .errorMessage("Enter phone")
        )
        employeeInfoList.add(SpaceItemField(30))
        val emailField = InputField(
            "Email",
            employee?.email ?: "",
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            true
        )
        emailField.validation = {
            Patterns.EMAIL_ADDRESS.matcher(emailField.text).matches()
        }
        employeeInfoList.add(
            emailField.withKey(Keys.Email).errorMessage("Enter a valid email address").withKey(Keys.Email)
        )

        employeeInfoList.add(SpaceItemField(40))

        return employeeInfoList
    }


    /**
     * Builds the password and role section. The password field is added only for a new employee.
     * The role spinner lists every role, with its name as value, its capitalised name as label,
     * its hashCode as id and the role itself attached.
     */
    private fun buildCreateEmployeeRoleSectionInfoItem(employee: TractionEmployee?, roles: List<TractionBusinessRole>, allStores : List<TractionBusinessStore>): List<UIField> {
        val employeeRoleSectionList = mutableListOf<UIField>()

        val passwordField = PasswordInputField(getAppString(R.string.enter_password), required = true)
        // Unlike the other validators, this one receives the text as its argument. find() succeeds
        // when any eight characters in a row appear on one line, so "abcdefgh" passes and the
        // seven-character "abc1234" fails; there is no upper limit.
        passwordField.validation = { Pattern.compile(".{8,}").matcher(it).find() }
        // A password is only asked for when a new employee is created
        if(employee == null) employeeRoleSectionList.add(passwordField.withKey(Keys.CreatePasswordKey))

        val allRoles = roles.map {
            MultiSelectSpinnerFieldData(
                it.role,
                it.role.capitalize(),
                it.hashCode(),
                it,
                false
            )
        }.toMutableList()
        // For a new employee the comparison is against null and never matches, and an unknown role
        // also gives -1. Both fall back to position 0, the first role, and an empty roles list
        // also ends at 0.
        var selectedIndex = roles.indexOfFirst { it.role == employee?.role }
        if(selectedIndex == -1){
            selectedIndex = 0
        }

        employeeRoleSectionList.add(
            MultiSelectSettingSpinnerField(
                items = allRoles,
                selectedPosition = selectedIndex,
                title = "User role"

            ).withKey(Keys.SelectRoleKey)
        )



        return employeeRoleSectionList
    }

    /**
     * Builds the store picker: a title, a spacer of 25, then one selectable row per store, with
     * the store's name capitalised. A row is marked when the store's _id is among the employee's
     * store ids.
     */
    private fun buildChooseStoreLocation(employee: TractionEmployee?, allStore : List<TractionBusinessStore>): List<UIField>{

        val chooseStoreList = mutableListOf<UIField>()

        chooseStoreList.add( TitleField(getAppString(R.string.store_location), textColor = R.color.textTitleColor))
        chooseStoreList.add(SpaceItemField(25))

        // A null employee or a null store list gives an empty id list, so every store starts
        // unselected.
        val stores = employee?.stores?.map { it._id } ?: mutableListOf<String>()

        allStore.map {
            chooseStoreList.add(StoreTypeField(it._id, it.name.capitalize(), stores.contains(it._id)).withKey(Keys.SelectStoreKey).withDataSource(it))
        }

        return chooseStoreList
    }

    /**
     * Builds the create-or-edit employee screen in display order: an import-from-contacts action,
     * the basic details card, the password and role card, the store card and a continue button. A
     * null employee means creation: empty fields, a password field, the first role preselected and
     * no stores selected.
     */
    fun createEmployee(employee: TractionEmployee?, roles: List<TractionBusinessRole>,stores : List<TractionBusinessStore>): List<UIField> {
        val createEmployeeList = mutableListOf<UIField>()

        // This label is looked up through CustomerFactory's getAppString rather than the one in
        // this object.
        createEmployeeList.add(TextActionField(
            CustomerFactory.getAppString(R.string.import_from_contacts),
            R.drawable.ic_download
        ))
        createEmployeeList.add(RecyclerCardField(buildCreateEmployeeInfoItem(employee)).withKey(Keys.CreateEmployeeBasic))
        createEmployeeList.add(RecyclerCardField(buildCreateEmployeeRoleSectionInfoItem(employee,roles,stores)).withKey(Keys.CreateEmployeeOther))

        createEmployeeList.add(RecyclerCardField(buildChooseStoreLocation(employee,stores)).withKey(Keys.ChooseEmployeeStore))
        createEmployeeList.add(
            ContainedOutlineButtonField(
                getAppString(R.string.label_continue)
            ).withKey(Keys.CreatemployeeContinue)
        )
        return createEmployeeList

    }

    /**
     * Builds the invoice settings rows: a business logo row, keyed with the literal
     * "CategoryField" rather than a Keys constant and carrying the business, then the accent row.
     */
    fun invoiceSettingsUI(myBusiness: TractionBusiness): List<UIField> {
        val allListItems = mutableListOf<UIField>()

        allListItems.add(
            CategoryField(
                name = "Business Logo"
            ).withKey("CategoryField").withDataSource(
                myBusiness
            )
        )
        // The accent row opens the accent colours (InvoicesSettingsFragment's ColorPickerField branch).
        allListItems.add(ColorPickerField(AppPref.invoice_accent))
        return allListItems
    }



    /**
     * Builds one permission radio row per business feature; every row is keyed RoleFeatures and
     * carries its feature. A feature is on when its name appears, matched exactly, among the
     * role's feature names. Role features A and C against business features A, B and C give on,
     * off, on. With no role, every feature starts off.
     */
    fun setupRoleFeatures(
        businessRole: TractionBusinessRole?,
        tractionBusinessFeatures: List<TractionBusinessFeatures>
    ): List<UIField> {
        val completeUserProfile = mutableListOf<UIField>()
        if (businessRole != null) {
            val roleFeatures: List<String> = listOfFeatureName(businessRole.feature)
            tractionBusinessFeatures.map {
                completeUserProfile.add(
                    SettingsPermissionFieldRadio(it.feature,roleFeatures.contains(it.feature)).withKey(Keys.RoleFeatures).withDataSource(it)
                )
            }
        } else {
            tractionBusinessFeatures.map {
                completeUserProfile.add(
                    SettingsPermissionFieldRadio(it.feature,false).withKey(Keys.RoleFeatures).withDataSource(it)
                )
            }
        }
        return completeUserProfile
    }

    /**
     * Uses the same matching as setupRoleFeatures, but builds non-radio permission rows and sets
     * no key on them.
     */
    private fun setupRoleView(
        businessRole: TractionBusinessRole?,
        tractionBusinessFeatures: List<TractionBusinessFeatures>
    ): List<UIField> {
        val completeUserProfile = mutableListOf<UIField>()
        if (businessRole != null) {
            val roleFeatures: List<String> = listOfFeatureName(businessRole.feature)
            tractionBusinessFeatures.map {
                completeUserProfile.add(
                    SettingsPermissionField(it.feature,roleFeatures.contains(it.feature)).withDataSource(it)
                )
            }
        } else {
            tractionBusinessFeatures.map {
                completeUserProfile.add(
                    SettingsPermissionField(it.feature,false).withDataSource(it)
                )
            }
        }
        return completeUserProfile
    }

    /**
     * Keeps only the names of the role's features, in their original order, for the membership
     * checks above.
     */
    private fun listOfFeatureName(roleFeatures: List<TractionBusinessRoleFeature>): List<String> {
        return roleFeatures.map { it.name }.toMutableList()
    }

    /**
     * Builds one row per linked account, showing logo, bank name, business name and account
     * number. Each row is keyed by the account's serverId, so two accounts share a key only if
     * their serverIds are equal.
     */
    fun banks(banks: List<TractionBusinessAccount>): List<UIField> {
        val allBanks = mutableListOf<UIField>()

        banks.map {
            allBanks.add(
                BankAccountField(
                    it.bankLogo,
                    it.bank_name,
                    it.business_name,
                    it.account_number
                ).withKey(it.serverId)
                    .withDataSource(it)
            )
        }
        return allBanks
    }

    /**
     * Builds the add-or-edit bank account form: a required account number field, a title and a
     * bank spinner. Passing businessAccount prefills the number and preselects its bank by name;
     * leaving it at the null default leaves both empty.
     */
    fun addAccount(
        banks: List<TractionBanks>,
        businessAccount: TractionBusinessAccount? = null
    ): List<UIField> {
        val allListItems = mutableListOf<UIField>()

        if (businessAccount != null) {
            val accountNumber = FormInputField(
                "Enter your 10 digit account number below",
                "e.g. 0123456789",
                businessAccount.account_number,
                inputType = InputType.TYPE_CLASS_NUMBER,
                required = true
            )
            // Only the length is checked: "0123456789" passes and "012345678" fails. The number
            // input type sets the keyboard, but the lambda does not check that every character is
            // a digit.
            accountNumber.validation = {
                accountNumber.text.length == 10
            }
            allListItems.add(
                accountNumber.withKey(Keys.Account)
            )
            allListItems.add(TitleField(getAppString(R.string.select_bank), textColor = R.color.textTitleColor))

            val allBanksInSpinner = banks.map {
                SpinnerFieldData(
                    it.bank_name,
                    it.bank_name,
                    it.id,
                    it
                )
            }.toMutableList()

            // Banks are matched by exact name; if no bank in the list has that name, the position
            // is -1.
            val selectedIndex = banks.indexOfFirst { it.bank_name == businessAccount.bank_name }

            allListItems.add(
                SpinnerField(
                    items = allBanksInSpinner,
                    selectedPosition = selectedIndex
                ).withKey(Keys.Banks)
            )
        } else {
            // The create path builds the same field without a preset value. Its title below is a
            // literal with no textColor argument, while the edit path uses a resource string and a
            // set colour.
            val accountNumber = FormInputField(
                "Enter your 10 digit account number below",
                "e.g. 0123456789",
                inputType = InputType.TYPE_CLASS_NUMBER,
                required = true
            )
            accountNumber.validation = {
                accountNumber.text.length == 10
            }
            allListItems.add(
                accountNumber.withKey(Keys.Account)
            )
            allListItems.add(TitleField("Select Bank"))

            val allBanksInSpinner = banks.map {
                SpinnerFieldData(
                    it.bank_name,
                    it.bank_name,
                    it.id,
                    it
                )
            }.toMutableList()

            allListItems.add(
                SpinnerField(
                    items = allBanksInSpinner
                ).withKey(Keys.Banks)
            )
        }

        return allListItems
    }

    /**
     * Builds the BVN step: a row showing the account name from acctData, then a required numeric
     * field with max_length 11.
     */
    fun bvnForm(acctData: ResponseData.Finance.AccountData): List<UIField> {
        val allListItems = mutableListOf<UIField>()

        allListItems.add(AccountNameField(acctData.account_name))
        val bvnField = FormInputField(
            "Please enter your 11 digit BVN so we can verify that you actualy own this account",
            "e.g. 0123456789",
            max_length = 11,
            inputType = InputType.TYPE_CLASS_NUMBER,
            required = true
        )
        // Exactly 11 characters pass, so "12345678901" is valid and a 10-character entry is not.
        bvnField.validation = {
            bvnField.text.length == 11
        }
        allListItems.add(
            bvnField.withKey(Keys.BVN)
        )

        return allListItems
    }


}
