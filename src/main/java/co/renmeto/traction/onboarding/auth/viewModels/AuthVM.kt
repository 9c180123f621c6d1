/*
 * Wraps the auth, settings and KYC use cases for the onboarding screens. Each public method starts
 * one Rx stream, passes it through standard with the LiveData it reports to, and posts every
 * emitted DataStates to that LiveData. All subscriptions go into one CompositeDisposable, so
 * onCleared stops any still running. Email checks, password checks and the wallet OTP all post to
 * authOperation, so a screen observing it sees states from whichever of these ran last.
 */
package co.renmeto.traction.onboarding.auth.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.AuthUsecase
import co.renmeto.domain.useCases.KycUsecase
import co.renmeto.domain.useCases.SettingUseCase
import co.renmeto.traction.exts.standard

import io.reactivex.disposables.CompositeDisposable

/**
 * Sign in, sign up, password reset and password checks. Sign-in and sign-up states go to
 * [authentication], email and password checks to [authOperation], recovery to [resetPassword].
 */
class AuthVM(
    private val authUsecase: AuthUsecase,
    private val settingUseCase: SettingUseCase,
    private val kycUsecase: KycUsecase
) : ViewModel() {

    /**
     * Holds every subscription started here; disposing it in onCleared stops streams still in
     * flight, so none posts after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    val authentication = MutableLiveData<DataStates>()
    val authOperation = MutableLiveData<DataStates>()
    val resetPassword = MutableLiveData<DataStates>()

    fun authUser(email: String, password: String) {
        compositeDisposable.add(authUsecase.signInUser(email, password).standard(authentication)
            .subscribe { authentication.postValue(it) })
    }

    fun getGUserDetail() {
        compositeDisposable.add(authUsecase.getGUserDetail().standard(authentication)
            .subscribe { authentication.postValue(it) })
    }

    /** Clears the local data and session left by a failed sign-in. */
    fun resetLocalAccount() {
        // Takes no LiveData and has an empty subscribe, so no screen is told how the logout went.
        compositeDisposable.add(settingUseCase.logout().standard().subscribe())
    }

    fun validateEmailAddress(email: String) {
        compositeDisposable.add(authUsecase.emailVerification(email).standard(authOperation)
            .subscribe { authOperation.postValue(it) })
    }

    fun resetPassword(email: String) {
        compositeDisposable.add(authUsecase.recoverPassword(email).standard(resetPassword)
            .subscribe { resetPassword.postValue(it) })
    }

    fun verifyPassword(password: String) {
        compositeDisposable.add(authUsecase.verifyPassword(password).standard(authOperation)
            .subscribe { authOperation.postValue(it) })
    }

    /** Sends the wallet OTP to the phone stored on the business. */
    fun sendWalletOtp() {
        // flatMapObservable starts the OTP stream only after myBusiness yields its result, so the
        // request uses the business id and phone; if the lookup fails, no OTP request is made.
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.sendWalletOtp(business.id, "PHONE", business.phone)
        }.standard(authOperation).subscribe { authOperation.postValue(it) })
    }

    /** profileURL carries the business category (the sign-up pages key it "profile"). */
    fun registerUserAndBusiness(
        password: String?,
        firstName: String?,
        lastName: String?,
        bizName: String?,
        email: String?,
        phoneNumber: String?,
        bizDescription: String?,
        profileURL: String?,
        isPosUseCase: Boolean?,
        isInvoiceUseCase: Boolean?,
        isOnlineUseCase: Boolean?,
        referralCode: String?
    ) {
        // Null strings become empty and null flags become false before the call; only referralCode
        // is passed as it is, null included. profileURL is the fifth argument, after bizName.
        compositeDisposable.add(
            authUsecase.signUpUser(
                password.orEmpty(), firstName.orEmpty(), lastName.orEmpty(), bizName.orEmpty(), profileURL.orEmpty(),
                phoneNumber.orEmpty(), email.orEmpty(), bizDescription.orEmpty(),
                isPosUseCase ?: false, isInvoiceUseCase ?: false, isOnlineUseCase ?: false, referralCode
            ).standard(authentication).subscribe { authentication.postValue(it) })
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
