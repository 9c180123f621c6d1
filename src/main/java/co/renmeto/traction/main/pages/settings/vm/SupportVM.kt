/*
 * Publishes the support page content built by SupportFactory through uiFields. Each call replaces
 * the whole field list.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.SupportFactory

import io.reactivex.disposables.CompositeDisposable

class SupportVM : ViewModel() {
    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The permission map is handed unchanged to the tour-guide builder.
     */
    fun tourGuide(permissionMap: Map<String, Boolean>) {
        uiFields.postValue(SupportFactory.buildTourGuide(permissionMap))
    }

    fun support() {
        uiFields.postValue(SupportFactory.buildSupport())
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
