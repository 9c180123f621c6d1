/*
 * Declares wallet operations: bank and beneficiary lists, setting and verifying a PIN, telecom and
 * data plan lookups, airtime and data purchases, money transfers, wallet details and transactions,
 * KYC documents, virtual accounts and fixed accounts. Every call except bankList and myBeneficiary
 * returns an Observable of DataStates, so callers read results as state emissions. Several calls
 * take a guid, userGUID or virtualNumber alongside their request body.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.domain.states.DataStates

import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

interface WalletUseCase {
    fun bankList(): Observable<List<TractionBanks>>
    fun setNewPin(
        pin: String,
        guid: String
    ): Observable<DataStates>

    fun getTelecomsList(): Observable<DataStates>
    fun getDataPlanList(telecomsName: String): Observable<DataStates>
    /**
     * amount is a String here, unlike the Int amounts in the register use case, so the caller
     * formats it as text before calling.
     */
    fun transferMoney(
        amount: String,
        narration: String,
        crAccountName: String,
        bankName: String,
        drAccountName: String,
        crAccount: String,
        bankCode: String,
        trAccount: String
    ): Observable<DataStates>

    fun purchaseMobileData(
        request: NetworkRequest.PurchaseMobileData,
        virtualNumber: String
    ): Observable<DataStates>

    fun getWalletDetail(accountNumber: String): Observable<DataStates>
    fun getKycDocument(guid: String): Observable<DataStates>
    fun getKycDocumentType(): Observable<DataStates>
    fun transactionsByWallet(
        accountNumber: String,
        transactionCount: String,
        days: String
    ): Observable<DataStates>

    /**
     * Takes the same inputs as transactionsByWallet plus isCredit; transactionCount and days are
     * passed as Strings, not numbers.
     */
    fun getTransactions(
        accountNumber: String,
        transactionCount: String,
        isCredit: Boolean,
        days: String
    ): Observable<DataStates>

    fun getTransaction(accountNumber: String): Observable<DataStates>
    /**
     * file is nullable, so the call can be made without a document part.
     */
    fun uploadKYCDocument(file: MultipartBody.Part?): Observable<DataStates>
    fun createVirtualAccount(
        requestData: NetworkRequest.CreateVirtualAccount,
        userGUID: String
    ): Observable<DataStates>

    fun mapVirtualAccountToWallet(
        requestData: NetworkRequest.MapVirtualAccountToWallet,
        walletId: String
    ): Observable<DataStates>

    fun myBeneficiary(): Maybe<TractionMyBeneficiary>
    fun beneficiaryList(userGUID: String): Observable<DataStates>
    fun deleteBeneficiary(beneficiaryGuid: String, userGUID: String): Observable<DataStates>
    fun walletDetailByBusinessId(businessId: String): Observable<DataStates>
    fun searchBeneficiary(
        accountNumber: String?,
        bankCode: String?
    ): Observable<DataStates>

    /**
     * Every parameter is nullable and defaults to null, so callers can pass only the fields they
     * have by name.
     */
    fun addBeneficiary(
        accountNumber: String? = null,
        accountName: String? = null,
        kyc: String? = null,
        bvn: String? = null,
        bankCode: String? = null,
        isDefault: Boolean? = null,
        userId: String? = null
    ): Observable<DataStates>

    fun purchaseAirtime(request: NetworkRequest.PurchaseAirTime, virtualNumber: String):
        Observable<DataStates>

    fun verifyPin(pin: String, guid: String): Observable<DataStates>
    fun createWalletFixedAccount(businessId: String, token: String): Observable<DataStates>
}
