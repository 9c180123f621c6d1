/*
 * Supplies a RegisterVM built with new use-case implementations and ignores modelClass.
 */
package co.renmeto.traction.main.pages.registers.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.POSUsecaseImpl
import co.renmeto.domain.implementations.RegisterUsecaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl

object RegisterVMFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast means this factory must only be used to request RegisterVM.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RegisterVM(
        RegisterUsecaseImpl(),
        POSUsecaseImpl(),
        StoreUseCaseImpl()
    ) as T
}
