/*
 * Creates the sales view models with their use cases: SalesVM gets a new POSUsecaseImpl, and
 * SalesHistoryVM gets a new POSUsecaseImpl and StoreUseCaseImpl.
 */
package co.renmeto.traction.main.pages.sales.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.renmeto.domain.implementations.POSUsecaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl

object SalesVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Branches are checked in order and the first match wins; any other class throws
            // IllegalArgumentException naming the class.
            modelClass.isAssignableFrom(SalesVM::class.java) ->
                SalesVM(
                    POSUsecaseImpl()
                ) as T

            modelClass.isAssignableFrom(SalesHistoryVM::class.java) ->
                SalesHistoryVM(
                    POSUsecaseImpl(),
                    StoreUseCaseImpl()
                ) as T

            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        }
    }
}
