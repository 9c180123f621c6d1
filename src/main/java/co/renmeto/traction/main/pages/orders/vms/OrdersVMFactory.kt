/*
 * Builds the orders view models by class, giving each a fresh OrderUseCaseImpl. Any other class
 * raises IllegalArgumentException naming it.
 */
package co.renmeto.traction.main.pages.orders.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.renmeto.domain.implementations.OrderUseCaseImpl

object OrdersVMFactory: ViewModelProvider.NewInstanceFactory() {

    /**
     * isAssignableFrom also matches requests for a supertype of OrdersVM, and the first matching
     * branch wins.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(OrdersVM::class.java) -> {
                return OrdersVM(OrderUseCaseImpl()) as T
            }
            modelClass.isAssignableFrom(OrderListVM::class.java) -> {
                OrderListVM(OrderUseCaseImpl()) as T
            }
            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        }
    }
}
