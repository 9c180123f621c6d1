/*
 * Supplies ViewModelProvider with InvoiceVM, built with new invoice, settings and store use-case
 * implementations; any other requested class throws IllegalArgumentException naming that class.
 */
package co.renmeto.traction.main.pages.invoices.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.InvoiceUsecaseImpl
import co.renmeto.domain.implementations.SettingsUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl

object InvoiceVMFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The object holds no state, so each matching create call builds three new use-case
            // instances.
            modelClass.isAssignableFrom(InvoiceVM::class.java) ->
                InvoiceVM(
                    InvoiceUsecaseImpl(),
                    SettingsUseCaseImpl(), StoreUseCaseImpl()
                ) as T
            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        }
    }
}
