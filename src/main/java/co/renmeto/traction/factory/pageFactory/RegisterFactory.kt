/*
 * Builds the ordered lists of UIField rows for the register screens from register, store,
 * cash-movement and history records. These screens are the landing list, the create/edit form, a
 * single register page, its cash movements and its history. Each build method starts from an empty
 * list and appends rows in display order, so list order is screen order. Fields that callers must
 * find again are tagged with the Keys constants; history rows use their session id and settings
 * toggles use the enum key.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TRegisterCashMovement
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionRegisterHistory
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.traction.R
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.exts.toSlashedDate
import co.renmeto.traction.exts.toTimeInHours
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AddRemoveCashField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.DatePickerField
import co.renmeto.traction.factory.models.uiFields.HeaderField
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.LabelTextInfoField
import co.renmeto.traction.factory.models.uiFields.RegisterAmountField
import co.renmeto.traction.factory.models.uiFields.RegisterField
import co.renmeto.traction.factory.models.uiFields.RegisterHistoryField
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.main.pages.registers.enums.RegisterSettingsEnum

object RegisterFactory {

    private fun getAppString(id: Int) = DataPrefsApplication.renmeTo.getString(id) ?: ""

    /**
     * An empty list gives no rows at all. Otherwise both section headers appear even when a
     * section is empty: if every register is open, a "Closed Registers" header with no rows
     * follows. Each register row is followed by a 2-high grey spacer.
     */
    fun buildRegisterLandingPage(registerList: List<TractionSaleRegister>): List<UIField> {
        val fields = ArrayList<UIField>()
        if (registerList.isNotEmpty()) {
            val sectionedMap = getSectionedRegisterMap(registerList)
            sectionedMap.forEach { (key, registers) ->
                fields.add(HeaderField(key))
                registers.forEach {
                    // The row carries the register record itself as its data source, next to the
                    // formatted amount and open flag.
                    fields.add(RegisterField(it.name, toCurrencyAmount(it.amount), it.isOpened)
                        .withDataSource(it))
                    fields.add(SpaceItemField(2, R.color.bg_grey))
                }
            }
        }
        return fields
    }

    /**
     * A LinkedHashMap keeps insertion order, so "Open Registers" always comes before "Closed
     * Registers". Both keys are always present, even with an empty list.
     */
    private fun getSectionedRegisterMap(registerList: List<TractionSaleRegister>): Map<String, List<TractionSaleRegister>> {
        val sectionedMap = LinkedHashMap<String, List<TractionSaleRegister>>()
        val openRegs = ArrayList<TractionSaleRegister>()
        val closedRegs = ArrayList<TractionSaleRegister>()
        registerList.forEach {
            if (it.isOpened) {
                openRegs.add(it)
            } else {
                closedRegs.add(it)
            }
        }
        // newest first
        if (openRegs.size > 1) openRegs.sortByDescending { it.date.toMilliDate() }
        sectionedMap["Open Registers"] = openRegs
        if (closedRegs.size > 1) closedRegs.sortByDescending { it.date.toMilliDate() }
        sectionedMap["Closed Registers"] = closedRegs
        return sectionedMap
    }

    fun buildRegisterCreate(
        stores: List<TractionBusinessStore>?,
        registerData: TractionSaleRegister?,
        storeId: String?
    ): List<UIField> {
        val fields = ArrayList<UIField>()
        // When editing, the field is prefilled with the saved name. When creating, registerData is
        // null and the field starts empty.
        fields.add(InputField("Register name", registerData?.name ?: "")
            .withKey(Keys.RegisterNameKey)
            .errorMessage("Register name is required"))
        // spinner data
        val spinnerData = ArrayList<SpinnerFieldData>()
        // The spinner row index i equals the store's position in the list, so the index found next
        // can be used directly as the selection.
        stores?.forEachIndexed { i, it -> spinnerData.add(SpinnerFieldData(it.name, it.name.capitalize(), i, it)) }
        val selectedIndex = stores?.indexOfFirst { it._id == storeId } ?: 0  // - 1 = No selection ; 0,1,2,X = selected Row
        val spinnerField = SpinnerField(spinnerData, if (selectedIndex != -1) selectedIndex else 0, isEnabled = storeId == null)
            .withKey(Keys.RegisterLocationKey)
        fields.add(spinnerField)
        // settings permissions
        fields.add(HeaderField("Register settings"))
        // One toggle is added per enum value, in declaration order. Each toggle's initial state
        // comes from the saved flag whose key matches. Any other key, or a null registerData,
        // starts switched off.
        RegisterSettingsEnum.values().forEachIndexed { _, rse ->
            fields.add(SettingsPermissionField(rse.settingTxt, if (rse.key == RegisterSettingsEnum.EMAIL_REPORT.key) registerData?.reportOnClose ?: false
                else if (rse.key == RegisterSettingsEnum.CASH_MOVEMENT.key) registerData?.showCashMovement ?: false
                else if (rse.key == RegisterSettingsEnum.PRINT_REPORT.key) registerData?.printOnClose ?: false
                else false).withKey(rse.key))
        }
        return fields
    }

    fun buildRegister(registerData: TractionSaleRegister): List<UIField> {
        val fields = ArrayList<UIField>()
        // Rows appear in a fixed order: amount, opening float, add/remove cash control, "Records"
        // header, optional cash movement row, then history. The amount and cash control both get
        // the open flag.
        fields.add(RegisterAmountField(toCurrencyAmount(registerData.amount), registerData.isOpened))
        fields.add(LabelTextInfoField("Opening Float", R.color.ba_grey, true, text = toCurrencyAmount(registerData.openingFloat)))
        fields.add(AddRemoveCashField(registerData.isOpened))
        fields.add(HeaderField("Records"))
        // The cash movement row only appears when the register enables it. A closed register gets
        // a grey label instead of being hidden.
        if (registerData.showCashMovement) {
            if (registerData.isOpened) {
                fields.add(CategoryField("Cash Movement")
                    .withKey(Keys.CashMovementKey))
            } else {
                fields.add(CategoryField("Cash Movement", labelColor = R.color.ba_grey)
                    .withKey(Keys.CashMovementKey))
            }
        }
        // The history row is added whatever the register's state or settings.
        fields.add(CategoryField("Register History").withKey(Keys.RegisterHistoryKey))
        return fields
    }

    fun buildCashMovts(movts: List<TRegisterCashMovement>): List<UIField> {
        val fields = ArrayList<UIField>()
        movts.forEach {
            // Only an action equal to "addition" gets a "+" prefix and green text. Any other
            // value, such as "removal" with amount 50, shows as "- " plus the formatted 50 in red.
            // The movement's note becomes the subtext.
            fields.add(LabelTextInfoField(it.date.toTimeInHours(), text = if (it.action == "addition") "+ ${toCurrencyAmount(it.amount)}" else "- ${toCurrencyAmount(it.amount)}",
                                                    text_color = if (it.action == "addition") R.color.success_green else R.color.log_out_red, subText = it.note))
        }
        return fields
    }

    fun buildRegisterHistory(historyList: List<TractionRegisterHistory>): List<UIField> {
        val fields = ArrayList<UIField>()
        // The date picker and a 20-high spacer always lead the list, even with no history. Each
        // session row is then keyed by its sessionId.
        fields.add(DatePickerField())
        fields.add(SpaceItemField(20, R.color.grey_f9))
        historyList.forEach {
            fields.add(RegisterHistoryField(it.date.toSlashedDate(), toCurrencyAmount(it.amount))
                .withKey(it.sessionId)
                .withDataSource(it))
            fields.add(SpaceItemField(2, R.color.bg_grey))
        }
        return fields
    }

    /**
     * Plain string keys for the fields that callers look up again. Settings toggles in the create
     * form use the enum keys instead.
     */
    object Keys {
        val RegisterNameKey = "RegisterNameKey"
        val RegisterLocationKey = "RegisterLocationKey"
        val CashMovementKey = "CashMovementKey"
        val RegisterHistoryKey = "RegisterHistoryKey"
    }
}
