/*
 * Supplies ViewModelProvider with InvoiceListVM, built with a new InvoiceUsecaseImpl, and throws
 * IllegalArgumentException for any other requested class.
 */
package co.renmeto.traction.main.pages.invoices.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.InvoiceUsecaseImpl

object InvoiceListVMFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes of InvoiceListVM, and for those the
            // unchecked cast to T still holds.
            modelClass.isAssignableFrom(InvoiceListVM::class.java) ->
                InvoiceListVM(
                    InvoiceUsecaseImpl()
                ) as T
            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        }
    }
}
