/*
 * Declares, as a Retrofit interface, the HTTP calls behind identity checks: sending and verifying
 * OTPs, verifying documents, BVN and bank accounts, creating a wallet, listing banks and looking
 * up account names, reading and updating the settlement type, uploading a file and validating or
 * setting a wallet PIN. Retrofit builds the implementation at runtime, and every method returns an
 * RxJava Observable, so no request is sent until something subscribes. The parsed body then
 * arrives as one item, and a failure arrives as an error. Calls that take a business id put it in
 * the URL path, where Retrofit URL-encodes it.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface KycApi {

    @POST("/v1/kyc/otp/send")
    fun sendOtp(@Body sendOtp: NetworkRequest.CreateSendOtp): Observable<NetworkResponses.KycResponse>

    /**
     * Takes the same CreateSendOtp body and returns the same response type as sendOtp; only the
     * path differs.
     */
    @POST("/v1/kyc/otp/send/wallet")
    fun sendWalletOtp(@Body sendOtp: NetworkRequest.CreateSendOtp): Observable<NetworkResponses.KycResponse>

    @POST("/v1/kyc/verify/phoneemail")
    fun verifyPhoneEmail(@Body phoneEmail: NetworkRequest.CreateVerifyOtp): Observable<NetworkResponses.KycResponse>

    @POST("/v1/kyc/otp/verify/wallet")
    fun verifyWalletOtp(@Body phoneEmail: NetworkRequest.CreateVerifyOtp): Observable<NetworkResponses.KycResponse>

    @POST("/v1/kyc/verify/{business_id}")
    fun verifyDocument(@Path("business_id") businessId: String, @Body verifyDocument: NetworkRequest.CreateVerifyDocument): Observable<NetworkResponses.KycResponse>

    @POST("/v1/kyc/verify/{business_id}/account")
    fun verifyBankDetails(@Path("business_id") businessId: String, @Body verifyBankDetails: NetworkRequest.CreateVerifyBankDetails): Observable<NetworkResponses.KycVerifyBankResponse>

    /**
     * Reuses the CreateVerifyDocument body type of verifyDocument but has no business id in the
     * path, and its reply is parsed into a BVN-specific response type.
     */
    @POST("/v1/kyc/verify/bvn")
    fun verifyBvn(@Body bvn: NetworkRequest.CreateVerifyDocument): Observable<NetworkResponses.KycVerifyBvnResponse>

    @GET("/v1/kyc/verify/{business_id}/status")
    fun getVerificationStatus(@Path("business_id") businessId: String): Observable<NetworkResponses.KycVerificationStatusResponse>

    @POST("/v1/payments/wallet/create")
    fun createWallet(@Body pin: NetworkRequest.KycCreateWallet): Observable<NetworkResponses.KycCreateWalletResponse>

    @GET("/v1/payments/gettractionbanklist")
    fun kycBanks(): Observable<NetworkResponses.KycBankResponse>

    @GET("/v1/payments/gettractionnameenquiry/bankcode/{bankCode}/account/{accountNumber}")
    fun verifyBankName(@Path("bankCode") bankCode: String, @Path("accountNumber") accountNumber: String): Observable<NetworkResponses.KycBankNameEnquiryResponse>

    @GET("/api/EWTraction/accountdetailsbyuserguid/{business_id}")
    fun getWalletAccountDetailByGUID(@Path("business_id") business_id:String): Observable<NetworkResponses.BusinessWalletDetailsResponse>

    @GET("/v1/businesses/settlement/gettype/{business_id}")
    fun getSettlementType(@Path("business_id") businessId: String): Observable<NetworkResponses.Responses<String>>

    @POST("/v1/businesses/settlement/updatetype/{business_id}")
    fun updateSettlementType(@Path("business_id") businessId: String, @Body settlement_type: NetworkRequest.KycSettlementPrefType): Observable<NetworkResponses.Responses<String>>

    @Multipart
    @POST("/v1/uploads/")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<NetworkResponses.Responses<String>>

    /**
     * Unlike the slash-led paths above, this relative path resolves against the base URL's own
     * path instead of the host root. Both the business id and the PIN are path segments, and no
     * body is sent.
     */
    @POST("api/EWUsers/validateUserPinAsync/{business_id}/{pin}")
    fun validateWalletPin(@Path("business_id")  businessId: String, @Path("pin") pin:String): Observable<NetworkResponses.CreateNewPinResponse>

    @POST("api/EWUsers/setUserPinAsync/{business_id}/{pin}")
    fun changeWalletPin(@Path("business_id")  businessId: String, @Path("pin") pin:String): Observable<NetworkResponses.KycWalletPinChangedResponse>
}
