/*
 * Builds the sync settings page and applies a newly chosen sync frequency. Field lists come from
 * SyncSettingsFactory and are posted to uiFields. Frequency changes edit the already displayed row
 * in place and then restart scheduled background work.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SettingsField
import co.renmeto.traction.factory.pageFactory.SyncSettingsFactory
import co.renmeto.traction.utils.WorkManagerUtil

import io.reactivex.disposables.CompositeDisposable

class SyncSettingsVM : ViewModel() {
    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData()

    private val compositeDisposable = CompositeDisposable()

    fun syncSettings() {
        uiFields.postValue(SyncSettingsFactory.buildSyncSettings())
    }

    /**
     * The adapter must contain a SettingsField keyed SyncFrequencyKey, or the cast throws.
     */
    fun updateSyncFrequency(factoryAdapter: UIFactoryAdapter, selectedFreq: String) {
        val field = factoryAdapter.fieldWithKey("SyncFrequencyKey") as SettingsField
        val position = factoryAdapter.fieldIndex(field)

        field.subText = selectedFreq

        // subText is set first so the rebind shows the new frequency.
        factoryAdapter.notifyItemChanged(position)
        // All scheduled work is restarted on every call, even when the same frequency is chosen
        // again.
        WorkManagerUtil.reStartAllScheduledWork()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
