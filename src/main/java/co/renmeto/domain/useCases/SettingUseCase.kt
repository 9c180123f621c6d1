/*
 * Declares the settings operations: user and business details, company image and info updates,
 * roles and features, employees, payment accounts, bank lookup, BVN resolution and wallet OTP
 * validation. Calls that return model types come back as Maybe, Flowable or Observable. Logout is
 * a Completable, and the remaining calls return Observable of DataStates. sendWalletOtp and
 * validateAccount both take businessId, and validateAccount takes the otp together with the
 * account and bvn fields.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionBusinessFeatures
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.data.room.objects.TractionUser
import co.renmeto.domain.states.DataStates

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

interface SettingUseCase {
    fun userDetails(businessId: String): Observable<TractionUser>
    /**
     * A Completable signals only completion or error, so logout gives the caller no value.
     */
    fun logout(): Completable
    fun myBusiness(): Maybe<TractionBusiness>
    fun paymentAccountById(accountId: String): Maybe<TractionBusinessAccount>
    /**
     * The image is passed as an OkHttp MultipartBody.Part, so the caller must build the multipart
     * part before calling.
     */
    fun updateCompanyImage(
        business: TractionBusiness,
        file: MultipartBody.Part
    ): Observable<DataStates>

    fun updateCompanyInfo(
        business: TractionBusiness,
        name: String,
        email: String,
        phone: String,
        image: String,
        website: String,
        address: String,
        town: String,
        state: String
    ): Observable<DataStates>

    fun listBusinessFeatures(): Observable<List<TractionBusinessFeatures>>

    /**
     * tractionBusinessRole is nullable. The stores list uses SharedResponse.NameAndId entries, the
     * same type taken by createEmployees and updateEmployee.
     */
    fun createOrUpdateBusinessRole(
        tractionBusinessRole: TractionBusinessRole?,
        businessId: String,
        name: String,
        features: List<NetworkRequest.RoleFeature>,
        stores: List<SharedResponse.NameAndId>
    ): Observable<DataStates>

    fun fetchBusinessEmployees(businessId: String): Observable<DataStates>
    fun fetchBusinessAccounts(businessId: String): Observable<DataStates>
    fun localBusinessAccounts(): Maybe<List<TractionBusinessAccount>>
    fun createEmployees(
        businessId: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        password: String,
        role: String,
        stores: List<SharedResponse.NameAndId>
    ): Observable<DataStates>

    /**
     * stores is nullable here but not in createEmployees, so an employee update may be sent
     * without a store list.
     */
    fun updateEmployee(
        tractionEmployee: TractionEmployee,
        stores: List<SharedResponse.NameAndId>?
    ): Observable<DataStates>

    fun deleteBusinessRole(businessId: String, role: TractionBusinessRole): Observable<DataStates>
    fun listEmployees(businessId: String): Observable<List<TractionEmployee>>
    fun businessRoles(businessId: String): Flowable<List<TractionBusinessRole>>
    fun inviteEmployee(email: String, firstName: String): Observable<DataStates>
    fun banks(): Observable<List<TractionBanks>>
    fun queryBankAccount(
        accountNumber: String,
        bankName: String,
        bankCode: String
    ): Observable<DataStates>

    fun resolveBVN(bvn: String): Observable<DataStates>
    fun sendWalletOtp(
        businessId: String,
        verificationType: String,
        reference: String
    ): Observable<DataStates>

    /**
     * accountId is the only nullable parameter, so the account id may be absent while the otp,
     * phone and bank details are always supplied.
     */
    fun validateAccount(
        businessId: String,
        accountId: String?,
        otp: String,
        phone: String,
        accountName: String,
        bankName: String,
        accountNumber: String,
        bvn: String
    ): Observable<DataStates>
}
