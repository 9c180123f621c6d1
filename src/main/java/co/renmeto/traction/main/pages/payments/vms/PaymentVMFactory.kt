/*
 * Maps each requested payments ViewModel class to a new instance built with fresh use-case
 * implementations. It is a single shared object that keeps no state of its own.
 */
package co.renmeto.traction.main.pages.payments.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.renmeto.domain.implementations.POSUsecaseImpl
import co.renmeto.domain.implementations.PaymentUseCaseImpl
import co.renmeto.domain.implementations.PayoutUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl

object PaymentVMFactory: ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked, but each branch returns an instance of the class it has just tested
     * with isAssignableFrom. Branches are tested from top to bottom and the first match wins. Any
     * other class throws IllegalArgumentException with its simple name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(PaymentVM::class.java) -> {
                PaymentVM(PaymentUseCaseImpl()) as T
            }

            modelClass.isAssignableFrom(PaymentDetailsVM::class.java) -> {
                PaymentDetailsVM(PaymentUseCaseImpl(), PayoutUseCaseImpl(), StoreUseCaseImpl()) as T
            }

            modelClass.isAssignableFrom(PayoutVM::class.java) -> {
                PayoutVM(PaymentUseCaseImpl(), PayoutUseCaseImpl()) as T
            }

            modelClass.isAssignableFrom(PaymentSupportVM::class.java) -> {
                PaymentSupportVM(POSUsecaseImpl(), PaymentUseCaseImpl()) as T
            }
            else -> {
                throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
            }
        }
    }
}
