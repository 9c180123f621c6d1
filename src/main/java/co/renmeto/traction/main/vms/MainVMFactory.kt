/*
 * Builds MainVM with new AuthUseCaseImpl, SettingsUseCaseImpl and TNotificationsUsecaseImpl
 * instances.
 */
package co.renmeto.traction.main.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.AuthUseCaseImpl
import co.renmeto.domain.implementations.SettingsUseCaseImpl
import co.renmeto.domain.implementations.TNotificationsUsecaseImpl

object MainVMFactory: ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a MainVM whatever modelClass asks for; the cast to T is unchecked.
        return MainVM(
            AuthUseCaseImpl(),
            SettingsUseCaseImpl(),
            TNotificationsUsecaseImpl()
        ) as T
    }
}
