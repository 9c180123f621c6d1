/*
 * Wraps the KYC endpoints a business goes through: sending and checking OTPs, bank and identity
 * checks, document upload, wallet creation, PIN handling and settlement preference. Most methods
 * hand back the API Observable unchanged. getVerificationStatus and getSettlementType add a
 * doOnNext side effect that stores successful results, the first in the Room KycStatus table and
 * the second in AppPref. verifyDocument chains a file upload ahead of verification when a file is
 * given. Reads of the business, the bank list and the saved status come straight from Room DAOs.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.KycApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.KycBanks
import co.renmeto.data.room.objects.KycStatus
import co.renmeto.data.room.objects.TractionBusiness

import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

/**
 * api and appleTechApi are both KycApi instances created from the same Retrofit client by default;
 * the wallet PIN calls go through appleTechApi and every other network call goes through api.
 */
class KycRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    val api: KycApi = ApiClient.retrofit.create(KycApi::class.java),
    val appleTechApi: KycApi = ApiClient.retrofit.create(KycApi::class.java)
) {

    fun myBusiness(): Maybe<TractionBusiness> {
        return tractionDb.businessDao().myBusiness()
    }

    /**
     * sendOtp and sendWalletOtp build the same CreateSendOtp body and differ only in the endpoint
     * they call; the two verify methods below split the same way.
     */
    fun sendOtp(businessId: String, verificationType: String, reference: String): Observable<NetworkResponses.KycResponse> {
        return api.sendOtp(NetworkRequest.CreateSendOtp(businessId, verificationType, reference))
    }

    fun sendWalletOtp(businessId: String, verificationType: String, reference: String): Observable<NetworkResponses.KycResponse> {
        return api.sendWalletOtp(NetworkRequest.CreateSendOtp(businessId, verificationType, reference))
    }

    fun verifyEmailPhone(businessId: String, verificationCode: String): Observable<NetworkResponses.KycResponse> {
        return api.verifyPhoneEmail(NetworkRequest.CreateVerifyOtp(businessId, verificationCode))
    }

    fun verifyWalletOtp(businessId: String, verificationCode: String): Observable<NetworkResponses.KycResponse> {
        return api.verifyWalletOtp(NetworkRequest.CreateVerifyOtp(businessId, verificationCode))
    }

    /**
     * Sends the business id and PIN as separate arguments to appleTechApi rather than wrapping
     * them in a request object.
     */
    fun changeWalletPin(businessId: String, pin: String): Observable<NetworkResponses.KycWalletPinChangedResponse> {
        return appleTechApi.changeWalletPin(businessId, pin)
    }

    fun validateWalletPin(businessId: String, pin: String): Observable<NetworkResponses.CreateNewPinResponse> {
        return appleTechApi.validateWalletPin(businessId, pin)
    }

    fun verifyBankDetails(businessId: String, accountNumber: String, bankName: String, bankCode: String, accountOwner: String): Observable<NetworkResponses.KycVerifyBankResponse> {
        // The first field of the request is always the fixed value ACCOUNT; callers only supply
        // the account and bank details.
        return api.verifyBankDetails(businessId, NetworkRequest.CreateVerifyBankDetails("ACCOUNT", accountNumber, bankName, bankCode, accountOwner))
    }

    fun verifyBankName(bankCode: String, accountNumber: String): Observable<NetworkResponses.KycBankNameEnquiryResponse> {
        return api.verifyBankName(bankCode, accountNumber)
    }

    /**
     * Sends the ID type and number, date of birth and photo URL as a CreateVerifyDocument body to
     * the same verifyDocument endpoint that document checks use.
     */
    fun verifyBvn(businessId: String, userId: String, idType: String, idNumber: String, dob: String, photoUrl: String): Observable<NetworkResponses.KycResponse> {
        return api.verifyDocument(businessId, NetworkRequest.CreateVerifyDocument(userId, idType, idNumber, dob, photoUrl))
    }

    fun kycBanks(): Observable<NetworkResponses.KycBankResponse> {
        return api.kycBanks()
    }

    fun verifyDocument(
        businessId: String,
        file: MultipartBody.Part?,
        document: NetworkRequest.CreateVerifyDocument
    ): Observable<NetworkResponses.KycResponse> {

        // Upload the file first and attach its URL to the document, if a file is given
        return file?.let {
            // The return inside let exits verifyDocument with the chained Observable, so the elvis
            // branch runs only when file is null. Verification starts only after the upload emits,
            // and an upload error ends the stream without any verification call.
            return api.uploadFile(file).flatMap {
                // Sets the URL on the caller's own document object, so that object still holds it
                // afterwards; a null upload result is stored as an empty string instead.
                document.documentUrl = it.data ?: ""
                return@flatMap api.verifyDocument(businessId, document)
            }
        } ?: api.verifyDocument(businessId, document)
    }

    /**
     * Performs the upload on its own, with no verification call after it.
     */
    fun uploadImage(file: MultipartBody.Part): Observable<NetworkResponses.Responses<String>> {
        return api.uploadFile(file)
    }

    fun getVerificationStatus(businessId: String): Observable<NetworkResponses.KycVerificationStatusResponse> {
        return api.getVerificationStatus(businessId)
            .doOnNext {
                // A successful status is written to Room before subscribers receive it; null data
                // skips the write.
                if (it.status)
                    it.data?.let { data ->
                        saveKycStatus(data)
                    }
            }
    }

    /**
     * Returns the bank list stored in Room as an Observable from the DAO, whereas kycBanks above
     * fetches the list from the network.
     */
    fun banksList(): Observable<List<KycBanks>> {
        return tractionDb.kycBanksDao().banks()
    }


    fun kycStatus(): Maybe<KycStatus> {
        return tractionDb.kycStatusDao().status()
    }


    /**
     * Only the PIN goes in the request body; no business id is passed with it.
     */
    fun createWallet(pin: String): Observable<NetworkResponses.KycCreateWalletResponse> {
        return api.createWallet(NetworkRequest.KycCreateWallet(pin))
    }

    fun updateSettlementPreference(businessId: String, settlementType: String): Observable<NetworkResponses.Responses<String>> {
        return api.updateSettlementType(businessId, NetworkRequest.KycSettlementPrefType(settlementType))
    }

    fun getSettlementType(businessId: String): Observable<NetworkResponses.Responses<String>> {
        // On success the settlement data is converted to text and kept in AppPref before the
        // response reaches subscribers.
        return api.getSettlementType(businessId).doOnNext {
            if (it.status)
                AppPref.setSettlementPref(it.data.toString())
        }
    }


    /**
     * Converts the API bank list into KycBanks rows and inserts them all in a single DAO call.
     */
    private fun saveKycBanks(kycBanks: List<ResponseData.Kyc.KycBanks>) {
        tractionDb.kycBanksDao().insertBanks(kycBanksFromResponse(kycBanks))
    }

    private fun kycBanksFromResponse(kycBanks: List<ResponseData.Kyc.KycBanks>) = kycBanks.map {
        KycBanks(
            bankCode = it.bank_code,
            bankName = it.name
        )
    }.toMutableList()

    private fun saveKycStatus(kycStatus: ResponseData.Kyc.KycVerificationStatus) {
        tractionDb.kycStatusDao().insertStatus(kycStatusFromResponse(kycStatus))
    }

    /**
     * Every saved status carries the same id, "1", whichever business the data came from.
     */
    private fun kycStatusFromResponse(kycStatus: ResponseData.Kyc.KycVerificationStatus) = KycStatus(
        id = "1",
        phone = kycStatus.phone,
        email = kycStatus.email,
        account = kycStatus.account,
        document = kycStatus.document
    )
}
