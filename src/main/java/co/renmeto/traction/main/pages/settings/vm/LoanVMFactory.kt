/*
 * Creates LoanAccessVM instances, each with a new LoanAccessUseCaseImpl, for ViewModelProvider; as
 * an object it is one shared factory, and requesting any other ViewModel class throws
 * IllegalArgumentException naming that class.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.LoanAccessUseCaseImpl
import co.renmeto.traction.main.pages.loans.vms.LoanAccessVM

object LoanVMFactory : ViewModelProvider.NewInstanceFactory() {

    override fun<T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoanAccessVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoanAccessVM(loanAccessUseCase = LoanAccessUseCaseImpl()) as T
        }
        throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
    }

}
