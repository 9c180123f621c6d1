/*
 * Backs a POS terminal settings screen. It builds the add-terminal form from the business's stores
 * and writes a picked Bluetooth device or serial number into fields nested inside the device
 * details card. It then reads those nested fields back to create or update the terminal, and it
 * can start a key exchange for a terminal. Form lists go out through uiFields, and every operation
 * state goes to hardwareOps. The update and create methods find fields by key in the adapter, so
 * the form from createNewPOSTerminal must already be shown.
 */
package co.renmeto.traction.main.pages.settings.vm

import android.bluetooth.BluetoothDevice

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.HardwareUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.domain.useCases.TMSUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.pageFactory.HardwareSettingsFactory
import co.renmeto.traction.main.pages.settings.enums.TerminalTypeEnum
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class POSTerminalVM(private val storeUseCase: StoreUseCase, private val hardwareUseCase: HardwareUseCase, private val tmsUseCase: TMSUseCase) : ViewModel() {

    /**
     * Holds every subscription so onCleared can drop them; clear, unlike dispose, leaves the
     * container usable.
     */
    private val compositeDisposable = CompositeDisposable()
    val uiFields = MediatorLiveData<List<UIField>>()
    /**
     * Gets the states handed to standard and also every value that reaches the subscribe
     * callbacks.
     */
    val hardwareOps = SingleLiveDataEvent<DataStates>()

    /**
     * Loads all stores, then asks the factory for the form fields using the given terminal and
     * type; the list is posted to uiFields.
     */
    fun createNewPOSTerminal(posTerminal: TractionPOSTerminal?, terminalType: TerminalTypeEnum) {
        compositeDisposable.add(
            storeUseCase.allStores()
                .standard(hardwareOps)
                .subscribe { business ->
                    val uiFields = HardwareSettingsFactory.buildAddNewTerminal(posTerminal, terminalType, business)
                    // The qualifier is needed because the local uiFields shadows the property.
                    this.uiFields.postValue(uiFields)
                })
    }

    /**
     * The device name is only for display; the BluetoothDevice itself is kept as dataSource so
     * createTerminalDevice can later read its MAC address.
     */
    fun updateSelectedMPOSName(factoryAdapter: UIFactoryAdapter, mpos: BluetoothDevice) {
        // Update the selected mPOS field in the device details card
        val deviceCardDetailsIndex = factoryAdapter.fieldIndexWithKey("DeviceDetailsCardKey")
        val deviceCardDetails = factoryAdapter.fieldWithKey("DeviceDetailsCardKey") as? RecyclerCardField
        val anAdapter = deviceCardDetails?.adapter
        anAdapter?.run {
            val bType = anAdapter.fieldWithKey("SelectMPOSKey") as? OutlineInputField
            val bTypeIndex = anAdapter.fieldIndexWithKey("SelectMPOSKey")
            bType?.let {
                bType.text = mpos.name
                bType.dataSource = mpos
            }
            // The nested row is refreshed in the card's own adapter, then the card row is
            // refreshed in the outer adapter so both show the new value.
            anAdapter.notifyItemChanged(bTypeIndex)
        }
        factoryAdapter.notifyItemChanged(deviceCardDetailsIndex)
    }

    /**
     * Same nested update as updateSelectedMPOSName, but only the field text changes.
     */
    fun updateSerialNoField(factoryAdapter: UIFactoryAdapter, serialNo: String) {
        // Update the serial number field in the device details card
        val deviceCardDetailsIndex = factoryAdapter.fieldIndexWithKey("DeviceDetailsCardKey")
        val deviceCardDetails = factoryAdapter.fieldWithKey("DeviceDetailsCardKey") as? RecyclerCardField
        val anAdapter = deviceCardDetails?.adapter
        anAdapter?.run {
            val bSerialNo = anAdapter.fieldWithKey("SerialNoKey") as? RoundedCornerInputField
            val bSerialNoIndex = anAdapter.fieldIndexWithKey("SerialNoKey")
            bSerialNo?.let { bSerialNo.text = serialNo }
            anAdapter.notifyItemChanged(bSerialNoIndex)
        }
        factoryAdapter.notifyItemChanged(deviceCardDetailsIndex)
    }

    /**
     * Does nothing when the type is null or the details card has no adapter. Otherwise it collects
     * the serial number, the store chosen in the separate assignment card and, for MPOS only, the
     * device MAC. It then fetches the business and creates or updates the terminal under that
     * business id.
     */
    fun createTerminalDevice(posTerminal: TractionPOSTerminal?, terminalType: TerminalTypeEnum?, factoryAdapter: UIFactoryAdapter) {
        if (terminalType == null) return

        val deviceCardDetails = factoryAdapter.fieldWithKey("DeviceDetailsCardKey") as? RecyclerCardField
        val deviceCardDetailsAdapter = deviceCardDetails?.adapter

        val deviceAssignmentCard = factoryAdapter.fieldWithKey("DeviceAssignmentCardKey") as? RecyclerCardField
        val deviceAssignmentAdapter = deviceAssignmentCard?.adapter

        deviceCardDetailsAdapter?.run {
            // Basic info
            val bSerialNo = fieldWithKey("SerialNoKey") as RoundedCornerInputField
            val bSerialNoValue = bSerialNo.value as String

            // Assignment info
            val bStore = deviceAssignmentAdapter?.fieldWithKey("StoreKey") as SpinnerField
            val bStoreValue = bStore.value as SpinnerFieldData
            val store = bStoreValue.data as TractionBusinessStore
            val storeId = store._id
            val storeName = store.name

            // Types other than MPOS send this value unchanged.
            var macAddress = ""
            if (terminalType == TerminalTypeEnum.MPOS) {
                val mpos = fieldWithKey("SelectMPOSKey") as? OutlineInputField
                // Depends on updateSelectedMPOSName having stored the BluetoothDevice in this
                // field.
                val dataSource = mpos?.dataSource as BluetoothDevice
                macAddress = dataSource.address ?: ""
            }

            // myBusiness must resolve first because its id is an argument to
            // updateOrCreateTerminal.
            compositeDisposable.addAll(hardwareUseCase.myBusiness()
                .flatMapObservable {
                    hardwareUseCase.updateOrCreateTerminal(posTerminal, it.id, storeId, storeName, bSerialNoValue, terminalType.key, macAddress)
                }.standard(hardwareOps)
                .subscribe { hardwareOps.postValue(it) })
        }
    }

    /**
     * Runs the key exchange for the given terminal id and posts each resulting state to
     * hardwareOps.
     */
    fun doMPOSKeyExchange(terminalId: String) {
        compositeDisposable.addAll(tmsUseCase.doKeyExchange(terminalId)
            .standard(hardwareOps)
            .subscribe { hardwareOps.postValue(it) })
    }

    /**
     * Clearing stops pending requests so their callbacks no longer post once the screen is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
