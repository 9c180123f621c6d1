/*
 * View model for the main screen. It loads the current business and user into LiveData, exposes
 * the saved online flag, and signals logout. Every Rx subscription goes into one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package co.renmeto.traction.main.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.cache.AppPref
import co.renmeto.data.cache.LivePref
import co.renmeto.data.cache.LivePreference
import co.renmeto.domain.useCases.AuthUsecase
import co.renmeto.domain.useCases.SettingUseCase
import co.renmeto.domain.useCases.TNotificationsUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.data.PreviewFieldData

import io.reactivex.disposables.CompositeDisposable

open class MainVM(
    private val authUsecase: AuthUsecase,
    private val settingUseCase: SettingUseCase,
    private val tNotificationsUsecase: TNotificationsUsecase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()


    /**
     * Posted only by businessName(); nothing is posted until that call succeeds.
     */
    val businessNameLD = MediatorLiveData<String>()
    /**
     * The first value is the bare role; the second is display text, for example "Ada (owner)".
     */
    val userRoleLD = MediatorLiveData<Pair<String, String>>()

    /**
     * Reads the "isOnline" key from the app's shared preferences and defaults to true when the key
     * is absent.
     */
    val onlineStatus: LivePreference<Boolean>  =
        LivePref(AppPref.sharedPrefs).
            getBoolean("isOnline", true)

    val userLogout: MutableLiveData<Boolean> = MutableLiveData()


    fun businessName() {

        // The user lookup needs the business id, so the two calls are chained with
        // flatMapObservable rather than run in parallel. Errors are swallowed by the empty
        // handler, so both LiveData fields keep their old values.
        compositeDisposable.add(authUsecase.myBusiness().flatMapObservable { business ->

            authUsecase.userDetails(business.id).map {
                PreviewFieldData(
                    business = business, user = it
                )
            }

        }.standard().subscribe({ data ->
            val d = data as PreviewFieldData
            userRoleLD.postValue(d.user.role to "${d.user.name} (${d.user.role})")
            businessNameLD.postValue(d.business.name)

        }, { }))

    }


    fun logoutUser(){
        compositeDisposable.add(
                settingUseCase.logout()
                    .standard()
                    .subscribe({
                        // Success and failure both post true, so observers log the user out even
                        // if the remote logout fails.
                        userLogout.postValue(true)
                    }, {
                        userLogout.postValue(true)
                    }))
    }

    override fun onCleared() {
        // Disposing here stops any pending requests from posting to LiveData after the view model
        // is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }


}
