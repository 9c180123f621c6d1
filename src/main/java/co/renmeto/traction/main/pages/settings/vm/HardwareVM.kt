/*
 * Drives the hardware settings screens and the loading of terminal keys into POS devices. The
 * three builder methods post field lists from HardwareSettingsFactory into uiFields, and
 * obtainSelectedTerminalType reads the chosen terminal type back out of the rendered adapter. Key
 * refresh runs from refreshPOSDeviceKeys into loadKeyIntoPOSDevice, which takes either the Aisino
 * download-and-inject path or the NetPOSHelper path, while configureMPOS sends keys to an mPOS
 * device through TMSUtils. Outcomes reach the UI as DataStates on hardwareOps, and every Rx
 * subscription is held in compositeDisposable until onCleared disposes it.
 */
package co.renmeto.traction.main.pages.settings.vm

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KeyExchanged
import co.renmeto.domain.useCases.HardwareUseCase
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.pageFactory.HardwareSettingsFactory
import co.renmeto.traction.main.pages.settings.enums.TerminalTypeEnum
import co.renmeto.traction.main.pages.settings.hardware.mpos.utils.TMSUtils
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.etop.AisinoTerminal
import co.renmeto.traction.utils.etop.domain.usecase.PosFunctionUseCase
import co.renmeto.traction.utils.etop.models.PosKeys

import com.google.gson.Gson
import com.garnedor.nibssclient.models.ConfigurationParams

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class HardwareVM(
    private val mApplication: Application,
    private val hardwareUseCase: HardwareUseCase,
    private val posFunctionUsecase: PosFunctionUseCase
) : AndroidViewModel(mApplication) {

    /**
     * Holds every subscription this VM starts; it is disposed rather than cleared in onCleared, so
     * anything added after that point is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Whole-list model for the current screen; each builder call replaces the entire list through
     * postValue, which may be called from any thread.
     */
    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData()
    /**
     * Result channel for key operations: FailedOperation with a message, or KeyExchanged after a
     * successful injection. It is also passed to NetPOSHelper.downloadAndLoadKeys.
     */
    val hardwareOps = SingleLiveDataEvent<DataStates>()


    fun hardwareSettings() {
        uiFields.postValue(HardwareSettingsFactory.buildHardwareSettings())
    }

    fun printersAndScanners() {
        uiFields.postValue(HardwareSettingsFactory.printersAndScanners())
    }


    fun selectNewTerminal() {
        uiFields.postValue(HardwareSettingsFactory.buildSelectedTerminal())
    }

    /**
     * Walks two adapter levels: the card field keyed SelectTerminalsCardKey, then the spinner
     * keyed TerminalTypeSpinnerFieldKey inside that card's own adapter. Returns null when the card
     * field is absent, is not a RecyclerCardField, or has no adapter; otherwise the spinner's
     * selected data is returned as a TerminalTypeEnum.
     */
    fun obtainSelectedTerminalType(factoryAdapter: UIFactoryAdapter): TerminalTypeEnum? {
        val recyclerCardField = factoryAdapter.fieldWithKey("SelectTerminalsCardKey") as? RecyclerCardField
        val recyclerAdapter = recyclerCardField?.adapter
        return recyclerAdapter?.let { innerRecyclerAdapter ->
            val spinnerField = innerRecyclerAdapter.fieldWithKey("TerminalTypeSpinnerFieldKey") as? SpinnerField
            val spinnerFieldData = spinnerField?.value as SpinnerFieldData
            return spinnerFieldData.data as TerminalTypeEnum
        }
    }

    /**
     * Finds the terminal whose serialNo equals deviceSerial among the locally stored business
     * terminals and starts key loading for it. A null list or no match posts FailedOperation, with
     * the serial formatted into the key_refresh_operation_failed string.
     */
    fun refreshPOSDeviceKeys(deviceSerial: String) {
        compositeDisposable.add(
            hardwareUseCase.localBusinessTerminals()
                .standard()
                .subscribe { data ->
                    val singleTerminal = data?.find { it.serialNo == deviceSerial }
                    if (singleTerminal == null) {
                        hardwareOps.postValue(FailedOperation(mApplication.getString(R.string.key_refresh_operation_failed).format(deviceSerial)))
                        return@subscribe
                    } else {
                        loadKeyIntoPOSDevice(singleTerminal)
                    }
                }
        )
    }

    @SuppressLint("CheckResult")
    private fun loadKeyIntoPOSDevice(singleTerminal: TractionPOSTerminal) {
        // Only the non-Aisino branch below reads these params; the Aisino branch reads the shared
        // RenmeTo.configParam instead.
        val configParams = ConfigurationParams(
                singleTerminal.assignment.terminalId,
                singleTerminal.serialNo
        )

        // The shared RenmeTo.configParam is overwritten before the download reads it. Later
        // users of configParam therefore see this terminal's ID and serial.
        RenmeTo.configParam = RenmeTo.configParam.copy(
                terminalId = singleTerminal.assignment.terminalId,
                serialNo = singleTerminal.serialNo,
        )
        Timber.e(Gson().toJson(RenmeTo.configParam))
        // Aisino devices download keys through posFunctionUsecase with the shared params just
        // updated and then inject them locally; other devices hand both download and loading to
        // NetPOSHelper, whose returned disposable is tracked here too.
        if(AisinoHelper.isAisinoPOSDevice()) {
            compositeDisposable.add(
                posFunctionUsecase.keyDownload(
                    RenmeTo.configParam,
                    RenmeTo.configKeyParam
                ).standard()
                    .subscribe { value, throwable ->
                        value?.let { loadKeyIntoDevice(it) }
                        // The subscriber receives either a value or a throwable; a download error
                        // posts its message, or a default text when the message is null.
                        throwable?.let { hardwareOps.postValue(FailedOperation(it.message ?: "Key download failed, try again")) }
                    }
            )

        }else{
            compositeDisposable.add(
                NetPOSHelper.downloadAndLoadKeys(mApplication.applicationContext, hardwareOps, configParams)
            )

        }
    }

    /**
     * Injects downloaded keys into the Aisino terminal and records the outcome with
     * updateTerminalIsConfigured. A false return or any thrown Throwable marks the terminal
     * unconfigured and posts FailedOperation; only a true return posts KeyExchanged and marks it
     * configured.
     */
    private fun loadKeyIntoDevice(data: PosKeys) {
        try {
            val loadKeyResponse = AisinoTerminal.injectKeys(data)
            if (loadKeyResponse) {
                hardwareOps.postValue(KeyExchanged)
                AisinoTerminal.updateTerminalIsConfigured(true)
            } else {
                Timber.e("Failed here >>>>>")
                hardwareOps.postValue(FailedOperation("Key loading failed, try again"))
                AisinoTerminal.updateTerminalIsConfigured(false)
            }
        } catch (throwable: Throwable) {
            Timber.e(Gson().toJson(throwable))
            AisinoTerminal.updateTerminalIsConfigured(false)
            hardwareOps.postValue(FailedOperation("Key loading Failure, try again"))
        }
    }

    /**
     * Unlike loadKeyIntoPOSDevice, this passes a copy of configParam and leaves the shared
     * RenmeTo.configParam unchanged. The log above prints the shared value, not the copy.
     */
    fun configureMPOS(terminalId: String, terminalSerial: String) {
        Timber.e(Gson().toJson(RenmeTo.configParam))
        compositeDisposable.addAll(
            posFunctionUsecase.keyDownload(
                RenmeTo.configParam.copy(
                    terminalId = terminalId,
                    serialNo = terminalSerial,
                ),
                RenmeTo.configKeyParam
            ).standard()
                .subscribe { value, throwable ->
                    value?.let { loadKeyIntoMposDevice(it) }
                    // As in the Aisino path, a download error posts its message, or a default text
                    // when the message is null.
                    throwable?.let { hardwareOps.postValue(FailedOperation(it.message ?: "Key download failed, try again")) }
                }
        )
    }

    /**
     * Unlike loadKeyIntoDevice, this records no configured flag and catches no exception from the
     * injection; a false result posts FailedOperation and a true one KeyExchanged.
     */
    private fun loadKeyIntoMposDevice(data: PosKeys) {
        val response = TMSUtils.posInjectKeys(data)
        if (!response) {
            hardwareOps.postValue(FailedOperation("Key loading failed, try again"))
            return
        }
        if (response) {
            hardwareOps.postValue(KeyExchanged)
        }
    }

    override fun onCleared() {
        // Disposing ends any download or terminal lookup still running, so none of them posts to
        // hardwareOps after the VM is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
