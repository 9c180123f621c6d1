/*
 * Turns auth, business and order repository calls into RxJava streams of DataStates values for
 * callers. Sign-in first clears stored user data, then logs in, saves the token to AppPref, and
 * fetches the user's business to cache user, permission and business fields in AppPref. Sign-up
 * creates an account, stores its token, creates a business and then runs the same sign-in flow.
 * The other methods wrap a single repository call and turn its status flag into a success or
 * failure state.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.enums.PermissionType
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.AuthRepository
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.OrderRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionUser
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FailedToSendOtp
import co.renmeto.domain.states.GUserDetail
import co.renmeto.domain.states.InvalidOtp
import co.renmeto.domain.states.OtpSent
import co.renmeto.domain.states.OtpValidated
import co.renmeto.domain.states.authFailure
import co.renmeto.domain.states.authSuccess
import co.renmeto.domain.states.emailExist
import co.renmeto.domain.states.passwordResetted
import co.renmeto.domain.states.resetFailed
import co.renmeto.domain.states.validEmail
import co.renmeto.domain.useCases.AuthUsecase

import com.google.gson.Gson

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Each default argument builds a new repository, so a caller or test can pass its own instances
 * instead.
 */
class AuthUseCaseImpl(
    private val userRepo: AuthRepository = co.renmeto.data.repository.AuthRepository(),
    private val businessRepository: BusinessRepository = co.renmeto.data.repository.BusinessRepository(),
    private val orderRepository: OrderRepository =co.renmeto.data.repository.OrderRepository()
) :
    AuthUsecase {


    override fun myBusiness(): Maybe<TractionBusiness> {
        return businessRepository.myBusiness()
    }

    /**
     * The login uses the email of the cached business. If myBusiness completes empty,
     * flatMapObservable emits nothing, and the stream completes without any state.
     */
    override fun verifyPassword(password: String): Observable<DataStates> {
        return myBusiness()
            .flatMapObservable {
                userRepo.verify(
                    NetworkRequest.Login(
                        email = it.email,
                        password = password

                    )
                )
            }
            .map {

                if (it.status) {
                    // A success with no data or token stores an empty string as the token.
                    AppPref.token = it.data?.token ?: ""
                    authSuccess
                } else {
                    authFailure(it.message)
                }
            }
    }

    override fun validateOtp(otp: String, phone: String): Observable<DataStates> {
        return userRepo.validateOTP(otp, phone).map {
            if (it.status) {
                OtpValidated
            } else {
                InvalidOtp(it.message)
            }

        }
    }

    override fun verifyPhone(phone: String): Observable<DataStates> {
        return userRepo.verifyPhone(phone).map {
            if (it.status) {
                OtpSent
            } else {
                FailedToSendOtp(it.message)
            }
        }
    }

    override fun getGUserDetail(): Observable<DataStates> {
        return userRepo.getGUserDetail()
            .flatMap {
                Observable.just(it)
            }
            .retryAuth()
            .map {
                if (!it.status) {
                    // A failure keeps both the message and the error from the response.
                    FailedOperation(it.message, it.error)
                } else {
                    GUserDetail(it)
                }
            }
    }


    /**
     * concat subscribes to the remote fetch only after the cached read completes. Cached data
     * comes first (none if no user is saved), then the fetched user, which is saved too.
     */
    override fun userDetails(userid: String): Observable<TractionUser> {
        return Observable.concat(
            userRepo.me().toObservable(),
            userRepo.getUserDetails(userid).retryAuth()
        )
    }



    override fun signInUser(email: String, password: String): Observable<DataStates> {
        // andThen subscribes to the login only after clearing completes. Data from a previous user
        // is therefore gone before any new values are written.
        return userRepo.clearAllUserData()
            .andThen(userRepo.auth(NetworkRequest.Login(email, password))
                .flatMap { auth ->

                    if (auth.status) {
                        AppPref.token = auth.data?.token ?: ""
                        // The final state depends only on the login response, because auth is
                        // re-emitted whatever the business lookup returns.
                        businessRepository.businessByUser()
                            .flatMap {

                                    it.data?.let {  bData->
                                        cacheLoggedUserData(bData._id,auth.data?.user)
                                        cacheBusinessInfo(bData)
                                        Observable.just(auth)
                                    } ?: Observable.just(auth)


                            }
                    } else {
                        // A failed login skips the business lookup and goes straight to the
                        // mapping below.
                        Observable.just(auth)
                    }
                })
            .map {
                if (it.status) {
                    authSuccess
                } else {
                    authFailure(it.message)
                }
            }
    }


    private fun cacheLoggedUserData(businessId: String,user: ResponseData.UserData.User?) {
        // Gson turns a null value into the text "null", so a missing user stores "null" in these
        // three prefs.
        AppPref.permissions = Gson().toJson(user?.permissions)
        AppPref.userStores = Gson().toJson(user?.stores)
        AppPref.paymentOptions = Gson().toJson(user?.payment_option)
        AppPref.userId = user?._id ?: ""
        // The user's online catalog flag is handed to the order repository, keyed by the business
        // id.
        orderRepository.updateCatalogStatus(businessId, user?.online_catalog)
        AppPref.userName = user?.name?.trim() ?: ""
        AppPref.userRole = user?.role?.trim() ?: ""

        updateFixedAccountPref(user?.payment_option)
    }

    private fun updateFixedAccountPref(paymentOptions: List<String>?) {
        // A null list leaves enabledFixedAccount at its previous value. For example, ["card",
        // "fixed_account"] sets it to true, and ["card"] sets it to false.
        paymentOptions?.let {
            AppPref.enabledFixedAccount = it.contains("fixed_account")
        }
    }

    private fun cacheBusinessInfo(business: ResponseData.Business.BusinessData) {
        AppPref.businessId = business._id
        // userGUID receives the business id, so it always matches businessId after caching.
        AppPref.userGUID = business._id
        AppPref.businessCreated = business.created_at
        AppPref.businessName = business.name
    }

    override fun emailVerification(email: String): Observable<DataStates> {
        return userRepo.emailExist(email)
            .map {
                // A true status means the address is already registered. A false status means the
                // address is free for sign-up.
                if (it.status) {
                    emailExist()
                } else {
                    validEmail
                }

            }
    }


    override fun signUpUser(
        password: String,
        first_name: String,
        last_name: String,
        name: String,
        category: String,
        phone: String,
        email: String,
        businessDesc: String,
        posUseCase: Boolean,
        invoiceUseCase: Boolean,
        onlineUseCase: Boolean,
        referral: String?
    ): Observable<DataStates> {
        // Every account created here gets the Admin permission name.
        return userRepo.signUp(
            NetworkRequest.SignUp(
                email, password, first_name, last_name, PermissionType.Admin.name
            )
        ).flatMap {
            if (it.status) {


                AppPref.token = it.data?.token ?: ""

                // The business address is fixed to Nigeria and Lagos, with two empty fields passed
                // before the description. A null referral becomes an empty string.
                businessRepository.createBusiness(
                        NetworkRequest.CreateBusiness(
                            name,
                            category,
                            phone,
                            email,
                            "",
                            "",
                            businessDesc,
                            NetworkRequest.BusinessUseCase(
                                posUseCase,
                                invoiceUseCase,
                                onlineUseCase
                            ),
                            SharedResponse.Address(
                                "Nigeria","","Lagos",""
                            ),
                            referral ?: ""
                        )
                    )
                    .retryAuth()

            } else {
                // A failed signup passes its response on so the next step can report its message.
                Observable.just(it)
            }
        }
            .flatMap {
                // A successful signup step triggers a full sign-in with the same credentials.
                // That sign-in clears cached user data and then re-caches the user and business.
                if (it.status) {
                    signInUser(email, password)
                } else {
                    // A failure from either the signup or the business creation reaches the caller
                    // as authFailure with that response's message.
                    Observable.just(authFailure(it.message))
                }
            }


    }

    override fun recoverPassword(email: String): Observable<DataStates> {
        return userRepo
            .recoverPassword(email)
            .map {
                if (it.status) {
                    passwordResetted
                } else {

                    // Unlike the other failure states here, the reset failure carries no server
                    // message.
                    resetFailed()
                }
            }
    }

}
