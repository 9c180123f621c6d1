/*
 * Builds the wallet ViewModels, giving WalletVM and WalletAccountDetailsVM new WalletUseCaseImpl
 * and PaymentUseCaseImpl instances on every call.
 */
package co.renmeto.traction.main.pages.wallets.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.PaymentUseCaseImpl
import co.renmeto.domain.implementations.WalletUseCaseImpl
import co.renmeto.traction.main.pages.wallets.transaction.vms.TransactionDetailsVm

object WalletVMFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom matches when the requested class is the named ViewModel or one of its
        // supertypes, so the first matching branch wins. An unknown class throws, and the result
        // is cast to T unchecked.
        return when{
            modelClass.isAssignableFrom(WalletVM::class.java) -> WalletVM(WalletUseCaseImpl(), PaymentUseCaseImpl())
            modelClass.isAssignableFrom(WalletAccountDetailsVM::class.java) -> WalletAccountDetailsVM(WalletUseCaseImpl(), PaymentUseCaseImpl())
            modelClass.isAssignableFrom(TransactionDetailsVm::class.java) -> TransactionDetailsVm()
            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        } as T
    }
}
