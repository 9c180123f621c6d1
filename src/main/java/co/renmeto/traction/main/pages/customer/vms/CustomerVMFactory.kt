/*
 * Builds the customer ViewModels, giving each new instance its own new CustomerUsecaseImpl and
 * POSUsecaseImpl.
 */
package co.renmeto.traction.main.pages.customer.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.CustomerUsecaseImpl
import co.renmeto.domain.implementations.POSUsecaseImpl

 object CustomerVMFactory: ViewModelProvider.NewInstanceFactory(){
    @Suppress("Unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = when{
            // isAssignableFrom is also true for any superclass of CustomerVM, so asking for a
            // supertype such as ViewModel returns a CustomerVM.
            modelClass.isAssignableFrom(CustomerVM::class.java) -> CustomerVM(CustomerUsecaseImpl(), POSUsecaseImpl())
            modelClass.isAssignableFrom(CustomerListVM::class.java) -> CustomerListVM(CustomerUsecaseImpl())
            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        }
        // The cast is unchecked, but each branch above only matches a class that the built object
        // can be assigned to.
        return vm as T
    }
}
