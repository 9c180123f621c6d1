/*
 * Builds the home-area ViewModels by hand. create checks the requested class against four known
 * types in turn and constructs a fresh instance, passing newly created use-case implementations,
 * so no use case is shared between ViewModels. Any other class throws IllegalArgumentException
 * naming the class, so each new ViewModel needs its own branch here before a ViewModelProvider can
 * use this factory for it.
 */
package co.renmeto.traction.main.pages.home.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.renmeto.domain.implementations.AllDataUseCaseImpl
import co.renmeto.domain.implementations.HardwareUseCaseImpl
import co.renmeto.domain.implementations.InvoiceUsecaseImpl
import co.renmeto.domain.implementations.KycUsecaseImpl
import co.renmeto.domain.implementations.POSUsecaseImpl
import co.renmeto.domain.implementations.PaymentMethodUseCaseImpl
import co.renmeto.domain.implementations.PaymentUseCaseImpl
import co.renmeto.domain.implementations.ProductUsecaseImpl
import co.renmeto.domain.implementations.SettingsUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl
import co.renmeto.domain.implementations.TNotificationsUsecaseImpl
import co.renmeto.domain.implementations.WalletUseCaseImpl

object HomeVMFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom is true when the requested class is the branch's class or a supertype
        // of it, and branches are tried in order. A request for ViewModel itself therefore returns
        // a MoreServicesVM, and the unchecked cast to T relies on that match.
        return when{
            modelClass.isAssignableFrom(MoreServicesVM::class.java) ->{
                MoreServicesVM(
                    StoreUseCaseImpl(),
                    ProductUsecaseImpl()
                )as T
            }
            modelClass.isAssignableFrom(HomeVM::class.java) ->{
                HomeVM(
                    POSUsecaseImpl(),
                    InvoiceUsecaseImpl(),
                    PaymentUseCaseImpl(),
                    KycUsecaseImpl(),
                    ProductUsecaseImpl(),
                    PaymentMethodUseCaseImpl(),
                    HardwareUseCaseImpl(),
                    WalletUseCaseImpl(),
                ) as T
            }
            modelClass.isAssignableFrom(BaseHomeVM::class.java) ->{
                BaseHomeVM(
                    SettingsUseCaseImpl(),
                    AllDataUseCaseImpl(),
                    StoreUseCaseImpl(),
                    ProductUsecaseImpl(),
                    TNotificationsUsecaseImpl()
                ) as T
            }
            modelClass.isAssignableFrom(TransactionVM::class.java) ->{
                TransactionVM() as T
            }
            else -> throw IllegalArgumentException(
                "ViewModel - ${modelClass.simpleName} not found"
            )
        }
    }
}
