/*
 * View model exposing uiFields; construction runs the private moreServices step, which assigns
 * nothing.
 */
package co.renmeto.traction.main.pages.home.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.traction.factory.models.UIField

class TransactionVM : ViewModel() {
    val uiFields = MediatorLiveData<List<UIField>>()

    init {
        moreServices()
    }

    private fun moreServices() {
    }
}
