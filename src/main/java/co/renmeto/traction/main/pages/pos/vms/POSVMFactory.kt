/*
 * Builds the POS screens' ViewModels by matching the requested class against a fixed list and
 * constructing that model with new use-case implementations. Card and terminal models also get the
 * application instance from RenmeTo.tApp. Any class not in the list is rejected with an exception.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.renmeto.domain.implementations.AuthUseCaseImpl
import co.renmeto.domain.implementations.CategoryUsecaseImpl
import co.renmeto.domain.implementations.HardwareUseCaseImpl
import co.renmeto.domain.implementations.POSUsecaseImpl
import co.renmeto.domain.implementations.PaymentUseCaseImpl
import co.renmeto.domain.implementations.ProductUsecaseImpl
import co.renmeto.domain.implementations.RegisterUsecaseImpl
import co.renmeto.domain.implementations.SalesTicketUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl
import co.renmeto.domain.implementations.TMSUseCaseImpl
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.utils.etop.domain.usecase.NetplusUsecase

/**
 * Declared as an object, so every caller shares one factory. It has no state of its own, only the
 * create logic.
 */
object POSVMFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked from the top. A branch matches when the requested class is that
        // model's class or one of its supertypes, so a broad request such as ViewModel would get
        // POSVM from the first branch.
        return when {
            modelClass.isAssignableFrom(POSVM::class.java) -> {
                // POSVM and CalculatorVM receive the same seven use cases in the same constructor
                // order.
                POSVM(
                    AuthUseCaseImpl(),
                    POSUsecaseImpl(),
                    RegisterUsecaseImpl(),
                    PaymentUseCaseImpl(),
                    CategoryUsecaseImpl(),
                    SalesTicketUseCaseImpl(),
                    StoreUseCaseImpl()
                ) as T
            }
            modelClass.isAssignableFrom(POSCompleteVM::class.java) -> {
                POSCompleteVM(
                    POSUsecaseImpl(),
                    SalesTicketUseCaseImpl()
                ) as T
            }
            modelClass.isAssignableFrom(POSMainVM::class.java) -> {
                POSMainVM(
                    StoreUseCaseImpl(),
                    ProductUsecaseImpl()
                ) as T
            }
            modelClass.isAssignableFrom(NewPOSVM::class.java) -> {
                NewPOSVM(
                    POSUsecaseImpl(),
                    ProductUsecaseImpl()
                ) as T
            }
            // The card and terminal models each take the application object plus a new
            // NetplusUsecase.
            modelClass.isAssignableFrom(POSCardVM::class.java) -> {
                POSCardVM(
                    RenmeTo.tApp,
                    TMSUseCaseImpl(),
                    NetplusUsecase()
                ) as T
            }
            modelClass.isAssignableFrom(NetPOSPaymentVM::class.java) -> {
                NetPOSPaymentVM(
                    RenmeTo.tApp,
                    HardwareUseCaseImpl(),
                    NetplusUsecase()
                ) as T
            }
            modelClass.isAssignableFrom(AisinoPOSPaymentVM::class.java) -> {
                AisinoPOSPaymentVM(
                    RenmeTo.tApp,
                    HardwareUseCaseImpl(),
                    NetplusUsecase()
                ) as T
            }
            modelClass.isAssignableFrom(PaymentCollectVM::class.java) -> {
                PaymentCollectVM(
                    POSUsecaseImpl(),
                    StoreUseCaseImpl()
                )as T
            }
            // Every create call makes new use-case instances, so models built here share none of
            // them.
            modelClass.isAssignableFrom(POSPagedVM::class.java) -> {
                POSPagedVM(
                    POSUsecaseImpl(),
                    StoreUseCaseImpl()
                )as T
            }
            modelClass.isAssignableFrom(PaymentDeclinedVM::class.java) -> {
                PaymentDeclinedVM(
                    HardwareUseCaseImpl()
                )as T
            }
            modelClass.isAssignableFrom(CalculatorVM::class.java) -> {
                CalculatorVM(
                    AuthUseCaseImpl(),
                    POSUsecaseImpl(),
                    RegisterUsecaseImpl(),
                    PaymentUseCaseImpl(),
                    CategoryUsecaseImpl(),
                    SalesTicketUseCaseImpl(),
                    StoreUseCaseImpl()
                ) as T
            }
            else -> {
                // An unknown class fails at once, and the message carries its simple name.
                throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
            }
        }
    }
}
