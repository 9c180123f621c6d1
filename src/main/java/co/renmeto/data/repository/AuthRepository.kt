package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.AuthenticationApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionUser

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Defaults bind to the app database and the shared Retrofit client. Tests can pass their own.
 */
open class AuthRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    val api: AuthenticationApi = ApiClient.retrofit.create<AuthenticationApi>(
        AuthenticationApi::class.java
    )
) {

    /**
     * Get the User saved in Room
     */
    fun me(): Maybe<TractionUser> {
        return tractionDb.userDao().me()
    }

    /**
     * Observe a User live comes from Room as Long as there is an observable binding
     */
    fun liveUser(): Observable<TractionUser> {
        return tractionDb.userDao().liveMe()
    }

    /**
     * Update the user's token in the background
     */
    fun refreshToken(): Observable<NetworkResponses.AuthResponse> {
        // The token is read from AppPref at call time. The new token in the response is not stored
        // here, so the caller has to persist it.
        return api.refreshToken(NetworkRequest.RefreshToken(AppPref.token))
    }

    /**
     * Get User Detail from a third party app
     */
    fun getGUserDetail(): Observable<NetworkResponses.GUserResponse> {
        return api.getGUserDetail()
    }

    /**
     * @param credential
     * Authenticate a user based on the fields in [credential]
     */
    fun auth(credential: NetworkRequest.Login): Observable<NetworkResponses.AuthResponse> {
        return api.login(credential).doOnNext {
            // Only a response that carries both data and a user is saved. The email comes from the
            // submitted credential, not the response. Every store is tagged with the user's
            // business.
            if (it.data != null && it.data.user != null)
                it.data.user.run {
                    tractionDb.userDao().createUser(
                        TractionUser(
                            id = _id,
                            email = credential.email,
                            name = name.trim(),
                            role = role,
                            validated = validated,
                            stores = stores.map { obj ->
                                TractionBusinessStore(
                                    _id = obj.id,
                                    business_id = business,
                                    name = obj.name,
                                    has_register = obj.register
                                )
                            }.toMutableList()
                        )
                    )
                }
        }
    }

    /**
     * Authenticate a user
     */
    fun verify(credential: NetworkRequest.Login): Observable<NetworkResponses.AuthResponse> {
        // This is the same login call as auth, but nothing is written locally.
        return api.login(credential)
    }

    /**
     * @param signUpRequest
     * User data are used as there request body
     */
    fun signUp(signUpRequest: NetworkRequest.SignUp): Observable<NetworkResponses.AuthResponse> {
        return api.signUp(signUpRequest).doOnNext {
            // The user is stored without stores, so the stores field keeps the TractionUser
            // default until a later auth.
            if (it.data != null && it.data.user != null)
                it.data.user.run {
                    tractionDb.userDao().createUser(
                        TractionUser(
                            id = _id,
                            email = email,
                            name = name.trim(),
                            role = role,
                            validated = validated
                        )
                    )
                }
        }
    }

    /**
     * @param email
     * Ask the backed to send a recovery link to a users [email] address
     * if one exist
     */
    fun recoverPassword(email: String): Observable<NetworkResponses.Responses<String>> {
        return api.recoverPassword(NetworkRequest.RecoverPassword(email))
    }

    /**
     * @param email
     * Ask the backed to check if the [email] passed exist in the associated
     * cluster or not
     */
    fun emailExist(email: String): Observable<NetworkResponses.Responses<String>> {
        return api.userByEmail(email)
    }

    /**
     * @param otp
     * @param phone
     * Dispatch a request to validate and to update the user's phone number
     */
    fun validateOTP(
        otp: String, phone: String
    ): Observable<NetworkResponses.Responses<String>> {
        return api.validateOtp(otp, phone)
    }

    /**
     * @param phone
     * Takes In a number and dispatch the data to the backend which responds with an code
     * to be sent through SMS to the correspondence user
     */
    fun verifyPhone(phone: String): Observable<NetworkResponses.Responses<String>> {
        return api.verifyPhone(phone)
    }

    /**
     * Get the stores of the local [TractionUser]
     */
    fun tractionUserStores() = tractionDb.userDao()
        .me()
        .map { it.stores }

    /**
     * Fetch a user's details and save them locally
     */
    fun getUserDetails(userid: String): Observable<TractionUser> {
        // This builds its own AuthenticationApi from ApiClient.retrofit, so an api passed to the
        // constructor does not apply to this call.
        return ApiClient.retrofit.create(AuthenticationApi::class.java)
            .getUserDetails(userid)
            .map {
                val data = it.data?.run {
                    // This record replaces whatever createUser keeps for that id, so it carries the
                    // name, email and stores as auth saves them.
                    val user = TractionUser(
                        _id,
                        email,
                        name.trim(),
                        role,
                        validated,
                        stores.map { obj ->
                            TractionBusinessStore(_id = obj.id, business_id = business, name = obj.name, has_register = obj.register)
                        }
                    )
                    ///Persist user to the local database
                    tractionDb.userDao().createUser(user)
                    user
                }
                // With no data, an unsaved default TractionUser is emitted, and the stream does
                // not fail.
                data ?: TractionUser()
            }
    }

    /**
     * Delete all the user data saved locally
     */
    fun clearAllUserData() = tractionDb.clearAll()
}
