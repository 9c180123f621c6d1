/*
 * Backs the terminal settings screen. On creation it subscribes to the locally stored business
 * terminals, rebuilding uiFields from each emission, and starts a remote fetch of the business's
 * terminals whose states are posted to hardwareOps. Two helpers change an MPOSRowField nested
 * inside the "RecentlyPairedMPOSKey" card and refresh both the nested and the outer adapter. Key
 * setup runs in two steps: doKeyExchange downloads keys and posts MPOSKeyDownloaded, then
 * loadKeyIntoDevice injects given keys into the reader and posts success or failure. Every
 * subscription lives in compositeDisposable, which is cleared when the view model is.
 */
package co.renmeto.traction.main.pages.settings.vm

import android.app.Application
import android.bluetooth.BluetoothDevice

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.MPOSConfigFailed
import co.renmeto.domain.states.MPOSConfigSuccessful
import co.renmeto.domain.states.MPOSKeyDownloaded
import co.renmeto.domain.states.TMSStates
import co.renmeto.domain.useCases.HardwareUseCase
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.MPOSRowField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.pageFactory.HardwareSettingsFactory
import co.renmeto.traction.main.pages.settings.hardware.mpos.utils.TMSUtils
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.etop.domain.usecase.PosFunctionUseCase
import co.renmeto.traction.utils.etop.models.PosKeys

import com.mf.mpos.pub.Controler

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

class TerminalListVM(
    private val hardwareUseCase: HardwareUseCase,
    private val mApplication: Application,
    private val posFunctionUseCase: PosFunctionUseCase
) : AndroidViewModel(mApplication) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the current local-terminal subscription on its own, so that posTerminalList can drop
     * it before subscribing again and only one stream writes to uiFields.
     */
    var terminalDisposable: Disposable? = null

    val uiFields = MediatorLiveData<List<UIField>>()

    val hardwareOps = SingleLiveDataEvent<DataStates>()

    init {
        posTerminalList()
        fetchBusinessTerminals()
    }

    fun posTerminalList() {
        // CompositeDisposable.remove also disposes the subscription it removes, so the old stream
        // stops before the new one starts.
        terminalDisposable?.run {
            compositeDisposable.remove(this)
        }
        // Each emission replaces the whole field list; postValue lets the callback deliver from
        // any thread.
        terminalDisposable = hardwareUseCase.localBusinessTerminals().standard().subscribe { posTerminals ->
            uiFields.postValue(HardwareSettingsFactory.buildMPOSList(posTerminals))
        }
        terminalDisposable?.run {
            compositeDisposable.add(this)
        }
    }

    fun openCloseActionMenu(
        factoryAdapter: UIFactoryAdapter,
        fieldKey: String,
        isOpenMenu: Boolean
    ) {
        // The outer card's index is read first so the card can be refreshed at the end, whether or
        // not the nested row was found.
        val recentlyPairedIndex = factoryAdapter.fieldIndexWithKey(
            "RecentlyPairedMPOSKey"
        )
        val recentlyPairedMpos = factoryAdapter.fieldWithKey(
            "RecentlyPairedMPOSKey"
        )
        recentlyPairedMpos?.let {
            val recyclerCardField = it as? RecyclerCardField
            recyclerCardField?.adapter?.let {adapter ->
                val field = adapter.fieldWithKey(fieldKey)
                val index = adapter.fieldIndexWithKey(fieldKey)
                // A field of any other type is left unchanged, but its row is still notified
                // below.
                val mposRowField = if(field is MPOSRowField) field else null

                mposRowField?.apply {
                    this.isOpened = isOpenMenu
                }

                adapter.notifyItemChanged(index)
            }
        }

        // Runs even when the card is missing or has no nested adapter.
        factoryAdapter.notifyItemChanged(recentlyPairedIndex)

    }

    fun updateDeviceConnectionStatus(
        factoryAdapter: UIFactoryAdapter,
        uiFieldKey: String,
        isConnected: Boolean
    ) {
        val recentlyPairedIndex = factoryAdapter.fieldIndexWithKey(
            "RecentlyPairedMPOSKey"
        )
        val recentlyPairedMpos = factoryAdapter.fieldWithKey(
            "RecentlyPairedMPOSKey"
        )
        recentlyPairedMpos?.let {
            val recyclerCardField = it as? RecyclerCardField
            recyclerCardField?.adapter?.let {adapter ->
                val field = adapter.fieldWithKey(uiFieldKey)
                val index = adapter.fieldIndexWithKey(uiFieldKey)
                val mposRowField = if(field is MPOSRowField) field else null
                Timber.e("updateDeviceConnectionStatus method >>>> isConnected $isConnected")

                mposRowField?.apply {
                    this.isConnected = isConnected
                }

                adapter.notifyItemChanged(index)
            }
        }

        // As in openCloseActionMenu, the outer card is refreshed whether or not the nested row was
        // updated.
        factoryAdapter.notifyItemChanged(recentlyPairedIndex)

    }

    fun doKeyExchange(mPOS: TractionPOSTerminal?, macAddress: String) {
        mPOS?.run {

            // Writes the chosen terminal's id and serial into the global configParam before the
            // download reads it; a null mPOS skips the whole exchange.
            RenmeTo.configParam = RenmeTo.configParam.copy(terminalId = this.assignment.terminalId, serialNo = this.assignment.serialNo)

            compositeDisposable.addAll(
                posFunctionUseCase.keyDownload(
                    RenmeTo.configParam,
                    RenmeTo.configKeyParam
                )
                    .standard().subscribe { keyResponse, t ->
                        keyResponse?.run {
                            // On success the downloaded keys are posted together with macAddress,
                            // so the device the keys were fetched for travels with them.
                            hardwareOps.postValue(
                                MPOSKeyDownloaded(
                                    this.clearMasterKey,
                                    this.encryptedPinKey,
                                    this.sessionKey,
                                    macAddress
                                )
                            )
                        }
                        // On error the throwable's message is used, or a default text when the
                        // message is null.
                        t?.run {
                            hardwareOps.postValue(
                                MPOSConfigFailed(this.message ?: "Key download failed, try again")
                            )
                        }
                    }
            )
        }
    }

    fun loadKeyIntoDevice(posKeys: PosKeys?, device: BluetoothDevice) {
        posKeys?.run {
            compositeDisposable.addAll(
                Single.fromCallable<TMSStates> {
                    // Steps run in a fixed order: reset the reader, inject the keys, then
                    // initialise the terminal config.
                    Controler.ResetPos()
                    var isSuccessful = true
                    var isConfigured = true
                    isSuccessful = TMSUtils.posInjectKeys(this)
                    // Config is initialised only when TMSUtils.updatedTags is empty; otherwise
                    // isConfigured keeps its true value.
                    if (TMSUtils.updatedTags.size == 0) {
                        isConfigured = TMSUtils.posInitializeTerminalConfig()
                    }

                    when {
                        // Key failure is checked first, so if both injection and config fail, the
                        // posted message is about key loading.
                        !isSuccessful -> {
                            MPOSConfigFailed("Key loading failed, try again")
                        }
                        !isConfigured -> {
                            MPOSConfigFailed("Device configuration failed, try again")
                        }
                        else -> {
                            MPOSConfigSuccessful(device)
                        }
                    }
                }.standard().subscribe { tmsStates, t ->
                    hardwareOps.postValue(tmsStates ?: MPOSConfigFailed(t?.message ?: "Key loading failed, try again"))
                }
            )
        }
    }

    fun fetchBusinessTerminals() {
        // myBusiness supplies the business whose id drives the terminal fetch, and each state from
        // that fetch is posted to hardwareOps.
        compositeDisposable.addAll(
            hardwareUseCase.myBusiness().flatMapObservable { business ->
                hardwareUseCase.fetchBusinessTerminals(business.id)
            }.standard(hardwareOps).subscribe {
                 hardwareOps.postValue(it)
            }
        )
    }

    override fun onCleared() {
        // Disposes every subscription added above, including terminalDisposable, before the base
        // class cleanup.
        compositeDisposable.clear()
        super.onCleared()
    }

}
