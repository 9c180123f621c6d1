/*
 * Supplies every view model used by the settings pages, building each one with fresh use-case
 * objects instead of sharing instances between view models. The singleton holds no state of its
 * own, so any screen can pass it to a ViewModelProvider. Requests are matched against a fixed list
 * of view model classes. A class that matches none of them fails with an exception rather than
 * returning null.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.AuthUseCaseImpl
import co.renmeto.domain.implementations.HardwareUseCaseImpl
import co.renmeto.domain.implementations.InvoiceUsecaseImpl
import co.renmeto.domain.implementations.KycUsecaseImpl
import co.renmeto.domain.implementations.PaymentUseCaseImpl
import co.renmeto.domain.implementations.RequestTerminalUseCaseImpl
import co.renmeto.domain.implementations.SettingsUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl
import co.renmeto.domain.implementations.TMSUseCaseImpl
import co.renmeto.domain.implementations.TNotificationsUsecaseImpl
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.utils.etop.domain.usecase.NetplusUsecase

object SettingsVMFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order, and isAssignableFrom is true when the listed class is
        // modelClass or a subtype of it. Asking for ViewModel itself therefore matches the first
        // branch and yields a SettingsVM.
        return when {
            modelClass.isAssignableFrom(SettingsVM::class.java) -> {
                SettingsVM(SettingsUseCaseImpl(), InvoiceUsecaseImpl(), StoreUseCaseImpl(), AuthUseCaseImpl())
            }
            modelClass.isAssignableFrom(StoresVM::class.java) -> {
                StoresVM(StoreUseCaseImpl())
            }
            modelClass.isAssignableFrom(HardwareVM::class.java) -> {
                // Throws NullPointerException if RenmeTo.tApp has not been set before this
                // view model is requested.
                HardwareVM(RenmeTo.tApp!!, HardwareUseCaseImpl(), NetplusUsecase())
            }
            modelClass.isAssignableFrom(TerminalReasonVM::class.java) -> {
                TerminalReasonVM()
            }
            modelClass.isAssignableFrom(RequestTerminalVM::class.java) -> {
                RequestTerminalVM(RequestTerminalUseCaseImpl())
            }
            modelClass.isAssignableFrom(TerminalListVM::class.java) -> {
                // This branch has the same non-null requirement on RenmeTo.tApp as HardwareVM, but
                // here the application is the second argument, not the first.
                TerminalListVM(HardwareUseCaseImpl(), RenmeTo.tApp!!, NetplusUsecase())
            }
            modelClass.isAssignableFrom(POSTerminalVM::class.java) -> {
                POSTerminalVM(StoreUseCaseImpl(), HardwareUseCaseImpl(), TMSUseCaseImpl())
            }
            modelClass.isAssignableFrom(NotificationsVM::class.java) -> {
                NotificationsVM(TNotificationsUsecaseImpl())
            }
            modelClass.isAssignableFrom(KycVM::class.java) -> {
                KycVM(KycUsecaseImpl(), SettingsUseCaseImpl(), AuthUseCaseImpl(), PaymentUseCaseImpl())
            }
            modelClass.isAssignableFrom(SupportVM::class.java) -> {
                SupportVM()
            }
            modelClass.isAssignableFrom(PrinterVM::class.java) -> {
                PrinterVM()
            }
            modelClass.isAssignableFrom(SyncSettingsVM::class.java) -> {
                SyncSettingsVM()
            }
            else -> {
                // The message names only the simple class name, so two same-named classes in
                // different packages give the same text.
                throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
            }
        } as T
    }
}
