/*
 * Declares identity verification, bank details, wallet PIN and OTP, and settlement preference
 * operations. Almost all return an Observable of DataStates. banksList instead returns KycBanks
 * lists, and the stored business and KYC status come back as a Maybe, which may complete without a
 * value. File inputs are OkHttp MultipartBody.Part values.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.KycBanks
import co.renmeto.data.room.objects.KycStatus
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates

import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

interface KycUsecase {
    /**
     * All identity data, including the date of birth and the photo URL, is passed as plain
     * Strings. Any format rules therefore live with the caller and the implementation.
     */
    fun verifyBvn(userId: String, businessId: String, idType: String, idNumber: String, photoUrl: String, dob: String): Observable<DataStates>
    /**
     * banksList yields KycBanks lists directly, while fetchBanks reports only through DataStates.
     */
    fun banksList(): Observable<List<KycBanks>>
    fun fetchBanks(): Observable<DataStates>
    fun myBusiness(): Maybe<TractionBusiness>
    fun verifyBankName(accountNumber: String, bankCode: String): Observable<DataStates>
    fun verifyBankDetails(
        businessId: String,
        accountNumber: String,
        bankName: String,
        bankCode: String,
        accountOwner: String,
    ): Observable<DataStates>

    fun kycStatus(): Maybe<KycStatus>
    fun getBusiness(): Observable<DataStates>
    fun createWallet(pin: String): Observable<DataStates>
    fun validateWalletPin(businessId: String, pin: String): Observable<DataStates>
    fun verifyWalletOtp(businessId: String, verificationCode: String): Observable<DataStates>
    fun changeWalletPin(businessId: String, pin: String): Observable<DataStates>
    /**
     * sendOtp and sendWalletOtp take identical parameters, so only the method chosen separates the
     * two calls.
     */
    fun sendOtp(businessId: String, verificationType: String, reference: String): Observable<DataStates>
    fun sendWalletOtp(businessId: String, verificationType: String, reference: String): Observable<DataStates>
    fun getSettlementType(businessId: String): Observable<DataStates>
    fun updateKycSettlementPrefType(
        businessId: String,
        settlementType: String,
    ): Observable<DataStates>
    fun getKycStatusByBusinessId(businessId: String): Observable<DataStates>
    /**
     * file is nullable here but not in uploadImage, so a document check can be requested without
     * an attached part.
     */
    fun verifyDocument(
        file: MultipartBody.Part?,
        businessId: String,
        userId: String,
        idType: String,
        idNumber: String,
        dob: String,
        selfieUrl: String,
    ): Observable<DataStates>

    fun verifyPhoneEmail(businessId: String, verificationCode: String): Observable<DataStates>

    fun uploadImage(file: MultipartBody.Part): Observable<DataStates>
}
