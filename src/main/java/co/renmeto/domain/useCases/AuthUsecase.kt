/*
 * Declares sign-up, sign-in, verification and recovery operations, most of which return an
 * Observable of DataStates. The stored business comes back as a Maybe, which may complete without
 * a value, and user details come back as an Observable of TractionUser.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionUser
import co.renmeto.domain.states.DataStates

import io.reactivex.Maybe
import io.reactivex.Observable

interface AuthUsecase {
    fun myBusiness() : Maybe<TractionBusiness>
    fun validateOtp(otp:String,phone: String) : Observable<DataStates>
    fun userDetails(userid: String) : Observable<TractionUser>
    /**
     * Sign-up carries the business profile together with the user's own details. The three Boolean
     * use-case flags are independent of each other. referral is the only nullable argument, so it
     * alone may be passed as null.
     */
    fun signUpUser(
        password:String,
        first_name:String,
        last_name:String,
        name:String,
        category:String,
        phone: String,
        email:String,
        businessDesc: String,
        posUseCase: Boolean,
        invoiceUseCase: Boolean,
        onlineUseCase: Boolean,
        referral:String?,
    ) : Observable<DataStates>

    fun getGUserDetail() : Observable<DataStates>
    fun emailVerification(email:String) : Observable<DataStates>
    fun verifyPhone(phone:String) : Observable<DataStates>
    fun signInUser(email:String,password:String) : Observable<DataStates>
    fun recoverPassword(email:String) : Observable<DataStates>
    fun verifyPassword(password:String) : Observable<DataStates>
}
