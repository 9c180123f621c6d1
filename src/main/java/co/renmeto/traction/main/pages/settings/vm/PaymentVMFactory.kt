/*
 * A single shared factory that builds the payment-related view models, giving each one new
 * use-case implementations. The when picks the first class that fits the requested type. Any other
 * type throws IllegalArgumentException naming it. The result is cast to T unchecked.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.PaymentMethodUseCaseImpl
import co.renmeto.domain.implementations.PaymentUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl

object PaymentVMFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {
            modelClass.isAssignableFrom(PaymentMethodVM::class.java) -> {
                PaymentMethodVM(PaymentUseCaseImpl())
            }
            modelClass.isAssignableFrom(FixedAccountListVM::class.java) -> {
                FixedAccountListVM(PaymentMethodUseCaseImpl())
            }
            modelClass.isAssignableFrom(FixedAccountVM::class.java) -> {
                // FixedAccountVM is the only one that also needs store data.
                FixedAccountVM(PaymentMethodUseCaseImpl(), StoreUseCaseImpl())
            }
            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        } as T
    }
}
