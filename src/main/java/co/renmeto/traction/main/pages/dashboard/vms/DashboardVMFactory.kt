/*
 * Builds DashboardVM with new store, dashboard and all-data use cases.
 */
package co.renmeto.traction.main.pages.dashboard.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.AllDataUseCaseImpl
import co.renmeto.domain.implementations.DashboardUsecaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl

object DashboardVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: every request receives a DashboardVM.
        return DashboardVM(StoreUseCaseImpl(), DashboardUsecaseImpl(), AllDataUseCaseImpl()) as T
    }
}
