/*
 * Ignores modelClass and always returns a new AuthVM built on fresh use-case implementations, so
 * it should only be asked for AuthVM.
 */
package co.renmeto.traction.onboarding.auth.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.AuthUseCaseImpl
import co.renmeto.domain.implementations.KycUsecaseImpl
import co.renmeto.domain.implementations.SettingsUseCaseImpl

object AuthVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthVM(AuthUseCaseImpl(), SettingsUseCaseImpl(), KycUsecaseImpl()) as T
    }
}
