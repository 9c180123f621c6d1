/*
 * Builds the ordered lists of UIField descriptors that the hardware settings screens render: the
 * settings menu rows, the registered POS terminal list, the add or edit terminal form, the MPOS
 * picker and the Bluetooth device lists. Each public builder starts a fresh list and appends
 * fields in display order. Many fields are tagged with a key from Keys so the screen can find them
 * again, and some carry a data source object, such as a terminal, store, enum constant or
 * BluetoothDevice, so a handler gets that object back. Card builders call private sub-builders and
 * wrap their results in RecyclerCardField items. Bluetooth lists are filtered by device name and
 * major device class before rows are made.
 */
package co.renmeto.traction.factory.pageFactory

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.traction.R
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.factory.models.uiFields.EmptyStateField
import co.renmeto.traction.factory.models.uiFields.IconTextHorizontalCardField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.MPOSRowField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.factory.models.uiFields.NewBlueToothCardField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.PrintingDeviceField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SettingsField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.settings.enums.TerminalTypeEnum
import co.renmeto.traction.utils.aisino.AisinoHelper
import com.mf.mpos.pub.Controler

object HardwareSettingsFactory {

    /**
     * Every label is resolved through the application instance held by DataPrefsApplication, so no
     * builder needs a Context passed in.
     */
    private fun getAppString(stringId: Int): String = DataPrefsApplication.renmeTo.getString(stringId)


    // START - HARDWARE SETTINGS FIELDS
    fun buildHardwareSettings(): List<UIField> {
        // Two menu rows in a fixed order; the field key, not the position, is what tells the
        // screen which row was tapped.
        val list = arrayListOf<UIField>()

        // POS Terminal
        list.add(SettingsField(
                iconId = R.drawable.ic_terminal_colored,
                text = getAppString(R.string.pos_terminal)
        ).withKey(Keys.POSTerminalKey))

        // Request New Terminal
        list.add(SettingsField(
                iconId = R.drawable.ic_mpos_terminal,
                text = getAppString(R.string.request_a_new_terminal)
        ).withKey(Keys.NewTerminalKey))

        return list
    }

    /**
     * Uses the same pattern as the hardware menu: each row is keyed with a Keys constant.
     */
    fun printersAndScanners(): List<UIField> {
        val list = arrayListOf<UIField>()

        // Barcode Scanner
        list.add(SettingsField(
                iconId = R.drawable.ic_terminal_colored,
                text = getAppString(R.string.barcode_scanner)
        ).withKey(Keys.BarcodeScannerKey))

        // Printers
        list.add(SettingsField(
                iconId = R.drawable.ic_printer_colored,
                text = getAppString(R.string.printers)
        ).withKey(Keys.PrintersKey))

        return list
    }
    // END - HARDWARE SETTINGS FIELDS


    // START - REGISTERED POS TERMINAL
    fun buildRegisteredTerminals(terminals: List<TractionPOSTerminal>): MutableList<UIField> {
        // Terminal rows get no key, only the terminal as their data source, so a tap handler has
        // to read the object to know which terminal was chosen.
        val list = arrayListOf<UIField>()

        // An empty input still yields one item, the empty-state field, so the caller never
        // receives an empty list.
        if (terminals.isEmpty()) {
            list.add(EmptyStateField(R.string.no_device_registered_yet))
        } else {
            terminals.forEach {
                list.add(EmployeeInfoField(
                        header = it.assignment.serialNo,
                        info = it.assignment.storeName.capitalize()
                ).withDataSource(it))
            }
        }

        return list
    }
    // END - REGISTERED POS TERMINAL


    // START - ADD NEW POS TERMINAL FIELD

    fun buildAddNewTerminal(posTerminal: TractionPOSTerminal?,terminalType: TerminalTypeEnum,stores: List<TractionBusinessStore>?): MutableList<UIField> {
        // A non-null posTerminal means editing. Its serial number and store preselect the form
        // fields, and the button reads update. A null posTerminal gives a blank form with a done
        // button.
        val list = arrayListOf<UIField>()

        // DEVICE DETAILS
        list.add(RecyclerCardField(items = buildDeviceInfo(posTerminal,terminalType))
                .withKey(Keys.DeviceDetailsCardKey))

        // DEVICE ASSIGNMENT
        list.add(RecyclerCardField(items = buildDeviceAssignment(posTerminal, stores))
                .withKey(Keys.DeviceAssignmentCardKey))

        list.add(SpaceItemField(height = 25))

        // ADD BUTTON
        val title = if (posTerminal != null) {
            getAppString(R.string.update)
        } else {
            getAppString(R.string.done)
        }
        // The button has no key, unlike the two cards above it.
        list.add(MediumButtonField(label = title))
        return list
    }

    // TERMINAL TYPE FIELD
    fun buildSelectedTerminal(): MutableList<UIField> {
        // Lists every terminal type for the user to choose from, under a title.
        val list = arrayListOf<UIField>()

        list.add(SpaceItemField(height = 25))
        list.add(TitleField(
                getAppString(R.string.select_terminal_type),
                16f,
                R.color.black_333
        ))

        // One card per enum constant, in declaration order. The constant's key becomes the field
        // key and the constant itself is the data source, so the selection handler gets the enum
        // value back directly.
        for (i in TerminalTypeEnum.values()) {
            list.add(IconTextHorizontalCardField(
                    iconRes = i.imageRes,
                    label = i.type,
                    labelColor = R.color.textTitleColor,
                    labelTextSize = R.dimen.text_14,
                    showRightIcon = true,
                    rightIconRes = R.drawable.ic_chevron_right_blue,
                    enableRightIconClick = false
            ).withKey(i.key).withDataSource(i))
        }

        return list
    }

    // AISINO CARD INFORMATION
    private fun buildDeviceInfo(posTerminal: TractionPOSTerminal?, terminalType: TerminalTypeEnum): MutableList<UIField> {
        val list = arrayListOf<UIField>()

        list.add(TitleField(
                text = getAppString(R.string.device_details),
                textColor = R.color.black_333,
                backgroundColor = R.color.header_grey_bg
        ))

        list.add(SpaceItemField(height = 25))

        // Serial number precedence: it starts empty and is replaced by the device's own serial
        // when running on an Aisino POS device. It is then replaced again by the stored terminal
        // serial when editing and that serial is non-null. For example, editing a terminal whose
        // serialNo is null on an Aisino device keeps the device serial.
        var serialNumber = ""

        if (AisinoHelper.isAisinoPOSDevice()) {
            serialNumber = AisinoHelper.deviceSerialNo
        }

        // A terminal with a null serialNo leaves the earlier value in place rather than clearing
        // it.
        if (posTerminal != null){
            posTerminal.serialNo?.let { serialNumber = it }
        }

        // ENTER MANUALLY SERIAL NUMBER
        list.add(RoundedCornerInputField(
                hint = getAppString(R.string.serial_number),
                text = serialNumber,
                inputType = 1,
                required = true,
                formInfo = getAppString(R.string.where_is_the_serial_no)
        ).withKey(Keys.SerialNoKey).errorMessage("Serial no cannot be empty"))

        list.add(SpaceItemField(height = 16))

        // SHOW SELECT MPOS FIELD
        if (terminalType == TerminalTypeEnum.MPOS) {
            // Only MPOS terminals get this field. It is read-only, starts empty and is marked
            // required, so the form cannot pass its required check until something sets its text.
            list.add(OutlineInputField(
                    hint = getAppString(R.string.select_mpos),
                    text = "",
                    required = true,
                    endIconRes = R.drawable.ic_chevron_right_7_14,
                    isEditable = false
            ).withKey(Keys.SelectMPOSKey).errorMessage("MPOS Device is required"))
        }

        return list
    }

    private fun buildDeviceAssignment(posTerminal: TractionPOSTerminal?, stores: List<TractionBusinessStore>?): MutableList<UIField> {
        val list = arrayListOf<UIField>()

        list.add(TitleField(
                text = getAppString(R.string.assignment),
                textColor = R.color.black_333,
                backgroundColor = R.color.header_grey_bg
        ))

        list.add(SpaceItemField(height = 25))

        // Spinner positions: position 0 is the placeholder, followed by one entry per store in
        // list order. Each store entry's id is its index in stores, so store i sits at spinner
        // position i + 1.
        val values = arrayListOf<SpinnerFieldData>()

        // The placeholder's id is negative, so it can never equal a store entry's id, which is
        // always a non-negative index.
        values.add(0, SpinnerFieldData(
                name = "- select store -",
                desc = "- select store -",
                id = -1563449891
        ))

        // A null store list leaves only the placeholder in the spinner.
        stores?.forEachIndexed { index, store ->
            values.add(SpinnerFieldData(
                    id = index,
                    name = store.name.capitalize(),
                    desc = store.name.capitalize(),
                    data = store
            ))
        }

        // Preselection matches the store whose _id equals the terminal's assigned storeId. For
        // example, with stores [A, B, C] and a terminal assigned to B, the index is 1 and the
        // spinner opens at position 2. With no match, or no terminal, the index is null and the
        // spinner opens on the placeholder at 0.
        val selectedStore = stores?.find { it._id == posTerminal?.assignment?.storeId }
        val selectedIndex = if (selectedStore != null) stores?.indexOf(selectedStore) else null

        // First spinner entry is the placeholder, so store positions are shifted by one
        val selectedValue = if (selectedIndex == null) 0 else selectedIndex + 1

        // SHOW STORES
        list.add(SpinnerField(
                items = values,
                selectedPosition = selectedValue,
                zeroIndexedValidation = true,
                title = getAppString(R.string.store)
        ).withKey(Keys.StoreKey).errorMessage("Invalid store selected"))

        return list
    }
    // END - ADD NEW POS TERMINAL FIELD


    // START - SELECT MPOS DEVICES
    fun buildMPOSList(terminals: List<TractionPOSTerminal>): MutableList<UIField> {
        val list = arrayListOf<UIField>()

        // Partition keeps the input order within each group. The first group holds terminals whose
        // terminalType equals the MPOS enum key, and the second holds every other terminal.
        val pairs = terminals.partition {
            it.terminalType == TerminalTypeEnum.MPOS.key
        }

        // Only the MPOS card gets a key; the other registered terminals card is added without one.
        val pairedFirst = pairs.first
        val pairedSecond = pairs.second

        // RECENTLY PAIRED DEVICES
        list.add(RecyclerCardField(buildRecentlyPairedTerminals(pairedFirst))
                .withKey(Keys.RecentlyPairedMPOSKey))

        // OTHER REGISTERED TERMINALS
        list.add(RecyclerCardField(buildOtherRegisteredTerminals(pairedSecond)))

        return list
    }

    private fun buildRecentlyPairedTerminals(posDevices: List<TractionPOSTerminal>): MutableList<UIField> {
        val list = arrayListOf<UIField>()

        // Unlike the other-terminals card, this card adds no spacer between its title and its
        // rows.
        list.add(TitleField(
                text = getAppString(R.string.recently_paired_terminals),
                textColor = R.color.black_333,
                typeface = TractionTypefaceEnum.SEMIBOLD
        ))

        // With no MPOS terminals, the card shows its title and a single empty-state field.
        if (posDevices.isEmpty()) {
            // MPOS Terminal
            list.add(EmptyStateField(R.string.no_device_found, R.drawable.ic_mpos_terminal))
        } else {
            // A row shows as connected only when all three hold: a connected MPOS address is
            // stored, Controler reports a live connection, and the stored address equals this
            // device's MAC. The preference is read again for every device. Rows are keyed by MAC
            // address.
            posDevices.forEachIndexed { position, device ->
                val hasDeviceConnected = AppPref.getConnectedMPOS().isNotEmpty()
                        && Controler.posConnected()
                        && AppPref.getConnectedMPOS() == device.macAddress

                // PAIRED DEVICES
                list.add(MPOSRowField(
                        title = device.serialNo,
                        isConnected = hasDeviceConnected
                ).withKey(device.macAddress).withDataSource(device))

                // Dividers go only between rows, never after the last one. Three devices give row,
                // divider, row, divider, row.
                if (position != posDevices.lastIndex) {
                    list.add(LineDividerField(lineColor = R.color.divider, marginVertical = R.dimen.margin_2))
                }
            }
        }

        return list
    }

    private fun buildOtherRegisteredTerminals(posDevices: List<TractionPOSTerminal>): MutableList<UIField> {
        // Has the same layout as the paired card, but its rows reuse the employee info layout: the
        // serial number as header and the store name as info.
        val list = arrayListOf<UIField>()

        // OTHER REGISTERED TERMINALS
        list.add(TitleField(
                text = getAppString(R.string.other_registered_terminals),
                textColor = R.color.black_333,
                typeface = TractionTypefaceEnum.SEMIBOLD
        ))

        list.add(SpaceItemField(height = 25))

        // TERMINAL LIST
        if (posDevices.isEmpty()) {
            list.add(EmptyStateField(R.string.no_device_found, R.drawable.ic_mpos_terminal))
        } else {
            // Rows are keyed by serial number and carry the terminal as their data source.
            // Dividers follow the same between-rows rule as the paired list.
            posDevices.forEachIndexed { index, device ->
                list.add(EmployeeInfoField(
                        header = device.serialNo,
                        info = device.assignment.storeName.capitalize()
                ).withKey(device.serialNo).withDataSource(device))

                if (index != posDevices.lastIndex) {
                    list.add(LineDividerField(lineColor = R.color.divider, marginVertical = R.dimen.margin_2))
                }
            }
        }

        return list
    }
    // END - SELECT MPOS DEVICES


    // START - BLUETOOTH DEVICES
    fun buildBluetoothDevices(pairedDevices: Set<BluetoothDevice>?, isBluetoothEnabled: Boolean, isPrintingDevices: Boolean): MutableList<UIField> {
        // A disabled Bluetooth adapter returns an empty list. A null paired set is treated as
        // empty.
        val list = arrayListOf<UIField>()

        // ONLY SHOW DEVICES ONLY IF BLUETOOTH IS ENABLED
        if (isBluetoothEnabled) {
            // DISPLAY PAIRED DEVICES
            val devices = pairedDevices ?: setOf()

            // DISPLAY BLUETOOTH DEVICES
            if (devices.isNotEmpty()) {
                // The recently connected card is added only when there are paired devices. Those
                // rows use the default isNewDevices value of false, so they are marked as already
                // known devices.
                list.add(RecyclerCardField(items = printingDevices(devices.toMutableList(), R.string.connected_recently, isPrintingDevices = isPrintingDevices))
                        .withKey(Keys.RecentlyPairedPrintersKey))
            }

            // AVAILABLE CONNECTIONS
            list.add(NewBlueToothCardField(
                    getAppString(R.string.available_connections),
                    true,
                    buildDevicesFields(arrayListOf(), isNewDevices = true, isPrintingDevices = isPrintingDevices)
            ).withKey(Keys.AvailableBLEDeviceKey))
        }

        return list
    }

    /**
     * cardTitle is a string resource id. The card is a title, a spacer, then whatever
     * buildDevicesFields returns for the same flags.
     */
    fun printingDevices(pairedDevices: List<BluetoothDevice>, cardTitle: Int, isNewDevices: Boolean = false, isPrintingDevices: Boolean = true): MutableList<UIField> {
        val list = arrayListOf<UIField>()

        list.add(TitleField(
                text = getAppString(cardTitle),
                textColor = R.color.black_333,
                typeface = TractionTypefaceEnum.REGULAR
        ))

        list.add(SpaceItemField(height = 25))

        list.addAll(buildDevicesFields(pairedDevices, isNewDevices, isPrintingDevices))

        return list
    }

    fun buildDevicesFields(pairedDevices: List<BluetoothDevice>, isNewDevices: Boolean = false, isPrintingDevices: Boolean = true): MutableList<UIField> {
        val list = arrayListOf<UIField>()

        // isPrintingDevices picks both the row icon and the empty-state message. The same
        // noDevices instance serves both of the empty cases below.
        val defaultImage = if (isPrintingDevices) {
            R.drawable.ic_printer_colored
        } else {
            R.drawable.ic_mpos_terminal
        }

        val noDevices = if (isPrintingDevices) {
            EmptyStateField(R.string.no_printer_found, R.drawable.ic_printer_colored)
        } else {
            EmptyStateField(R.string.no_device_found, R.drawable.ic_mpos_terminal)
        }

        // The empty-state field shows in two cases: when no devices are passed, and when every
        // device is filtered out. For example, two paired devices that both have blank names give
        // one empty-state field.
        if (pairedDevices.isEmpty()) {

            list.add(noDevices)
        } else {
            // FILTER VALID DEVICES
            val devices = if (isPrintingDevices) {
                pairedDevices.filter { !it.name.isNullOrBlank() && deviceIsPhoneOrPrinter(it) }
            } else {
                pairedDevices.filter { !it.name.isNullOrBlank() && deviceIsMPOS(it) }
            }

            if (devices.isNotEmpty()) {
                // Rows are keyed by Bluetooth address and carry the device itself, so a tap yields
                // the BluetoothDevice to connect to.
                devices.forEachIndexed { index, device ->

                    list.add(PrintingDeviceField(
                            title = device.name,
                            isNewDevice = isNewDevices,
                            printIcon = defaultImage
                    ).withKey(device.address).withDataSource(device))

                    if (index != devices.lastIndex) {
                        list.add(LineDividerField(lineColor = R.color.divider, marginVertical = R.dimen.margin_2))
                    }
                }
            } else {
                list.add(noDevices)
            }
        }

        return list
    }

    /**
     * Counts a device as a printer candidate when its major device class is MISC or IMAGING.
     */
    private fun deviceIsPhoneOrPrinter(device: BluetoothDevice) =
            device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.MISC
                    || device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.IMAGING

    /**
     * Requires the AUDIO_VIDEO major class and a name starting with "mp" in any letter case.
     * Callers in this object drop null and blank names before calling it.
     */
    private fun deviceIsMPOS(device: BluetoothDevice): Boolean {
        if (device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
            val name = device.name
            return name.startsWith(prefix = "mp", ignoreCase = true)
        }

        return false
    }
    // END - BLUETOOTH DEVICES


    object Keys {
        /**
         * String keys passed to withKey so screens can find specific fields or cards in a built
         * list. Each value is spelled the same as its constant name.
         */
        const val POSTerminalKey: String = "POSTerminalKey"
        const val NewTerminalKey: String = "NewTerminalKey"
        const val AccelerexKeyDownload: String = "AccelerexKeyDownload"
        const val BarcodeScannerKey: String = "BarcodeScannerKey"
        const val PrintersKey: String = "PrintersKey"
        const val AvailableBLEDeviceKey: String = "AvailableBLEDeviceKey"
        const val RecentlyPairedPrintersKey: String = "RecentlyPairedPrintersKey"
        const val DeviceDetailsCardKey: String = "DeviceDetailsCardKey"
        const val SerialNoKey: String = "SerialNoKey"
        const val SelectMPOSKey: String = "SelectMPOSKey"
        const val DeviceAssignmentCardKey: String = "DeviceAssignmentCardKey"
        const val StoreKey: String = "StoreKey"
        const val SelectTerminalsCardKey: String = "SelectTerminalsCardKey"
        const val TerminalTypeSpinnerFieldKey: String = "TerminalTypeSpinnerFieldKey"
        const val RecentlyPairedMPOSKey: String = "RecentlyPairedMPOSKey"
        const val DeviceNameKey: String = "DeviceNameKey"
        const val ProviderKey: String = "ProviderKey"
    }
}
