/*
 * Declares Retrofit endpoints for wallet PINs, virtual accounts, KYC documents, transaction
 * history, beneficiaries, transfers, and airtime and data purchases. Paths with a leading slash
 * resolve against the base URL's host root. Paths without one are appended to the base URL's own
 * path. One endpoint names an absolute URL that bypasses the base URL entirely. Each method
 * returns a cold Observable that sends its request when subscribed.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Observable

import java.math.BigInteger

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {

    /**
     * Both the user GUID and the PIN are inserted as URL-encoded path segments, and validatePin
     * below uses the same shape against a different path.
     */
    @POST("/api/EWUsers/setUserPinAsync/{userGUID}/{Pin}")
    fun createNewPin(@Path("userGUID") guid: String, @Path("Pin") pin: String):Observable<NetworkResponses.CreateNewPinResponse>

    @POST("/api/EWUsers/validateUserPinAsync/{userGUID}/{Pin}")
    fun validatePin(@Path("userGUID") guid: String, @Path("Pin") pin: String):Observable<NetworkResponses.CreateNewPinResponse>

    @GET("/api/EWTraction/virtualaccountdetails/{accountNumber}")
    fun getWalletAccountDetail(@Path("accountNumber") accountNumber:String):Observable<NetworkResponses.WalletAccountDetailResponse>

    /**
     * The absolute URL makes Retrofit ignore the base URL for this call, and the caller supplies
     * the Authorization header value on each call.
     */
    @POST("https://backend.example/v1/payments/accounts/businesses/{businessID}/walletfixedaccount")
    fun createWalletFixedAccount(
        @Path("businessID")businessID:String,
        @Header("Authorization") authHeader:String
    ):Observable<NetworkResponses.CreateWalletFixedAccountResponse>


    /**
     * With no leading slash, this path is appended to the base URL's own path, and its businessID
     * segment is bound to the parameter named userGUID.
     */
    @POST("api/EWTraction/createAccount/{businessID}")
    fun createVirtualAccount(@Body customer: NetworkRequest.CreateVirtualAccount,
                             @Path("businessID")userGUID: String):Observable<NetworkResponses.CreateVirtualAccountResponse>

    /**
     * Retrofit binds path values by name, not by argument order, so id fills the last segment even
     * though it is the first argument.
     */
    @Multipart
    @POST("/api/KYC/addKYCDocument/{userguid}/{id}")
    fun uploadFile(@Path("id") id:String,
                   @Path("userguid") userGUID:String,
                   @Part file: MultipartBody.Part):Observable<NetworkResponses.CreateNewPinResponse>

    @GET("/api/KYC/getKYCDocumentTypes")
    fun getKYCDocumentTypes():Observable<NetworkResponses.GetKYCDocumentTypeResponse>

    @GET("/api/KYC/getUserKYCrDocuments/{userguid}")
    fun getKYCDocument(@Path("userguid") userGUID:String):Observable<NetworkResponses.GetKYCDocumentResponse>

    /**
     * Three methods share this path. This overload takes a BigInteger account number, written into
     * the path in its string form, and an Int count, and it maps to a different response type than
     * the String overloads.
     */
    @GET("api/EWTraction/transactions/{accountNumber}")
    fun getTransactionList(@Path("accountNumber") accountNumber:BigInteger,
                           @Query("transCount") count:Int ): Observable<NetworkResponses.TransactionResponse>

    /**
     * The Boolean isCredit is sent as the query text true or false, and getAllTransaction below
     * leaves this parameter out.
     */
    @GET("api/EWTraction/transactions/{accountNumber}")
    fun getTransactionList(@Path("accountNumber") accountNumber:String,
                           @Query("transCount") count:String,
                           @Query("isCredit") isCredit:Boolean,
                           @Query("days") days: String): Observable<NetworkResponses.TransactionListResponse>

    @GET("api/EWTraction/transactions/{accountNumber}")
    fun getAllTransaction(@Path("accountNumber") accountNumber:String,
                          @Query("transCount") count:String,
                          @Query("days") days: String): Observable<NetworkResponses.TransactionListResponse>

    /**
     * The parameter named accountNumber fills the guid path segment.
     */
    @GET("/api/EWTraction/accountdetailsbyuserguid/{guid}")
    fun walletDetailsByBusinessId(@Path("guid") accountNumber: String): Observable<NetworkResponses.BusinessWalletDetailsResponse>

    @POST("/api/EWTraction/mapVirtualAcountToWallet/{walletId}")
    fun mapVirtualAccountToWallet(@Path("walletId")walletId:String,
                                  @Body request: NetworkRequest.MapVirtualAccountToWallet): Observable<NetworkResponses.BusinessWalletDetailsResponse>

    /**
     * The bank list is fetched with POST because the request object travels as the body.
     */
    @POST("/api/EWTraction/banklist")
    fun getBankList(@Body request:NetworkRequest.BankList ): Observable<NetworkResponses.BankListResponse>

    @GET("/api/EWTraction/telcoms")
    fun getTelecomsList(): Observable<NetworkResponses.GetTelecomsListResponse>

    @GET("/api/EWTraction/mobiledata/{telcosName}")
    fun getDataPlan(@Path("telcosName") telcosName:String): Observable<NetworkResponses.GetDataPlanResponse>

    @POST("/api/EWTraction/transferFunds/{trAccount}")
    fun transferMoney(@Body request:NetworkRequest.TransferMoney, @Path("trAccount") trAccount:String): Observable<NetworkResponses.TransferMoneyResponse>

    @POST("/api/Beneficiary/addBeneficiary")
    fun addBeneficiary(@Body request:NetworkRequest.AddBeneficiary): Observable<NetworkResponses.AddBeneficiaryResponse>

    @GET("/api/beneficiary/getBeneficiaryByUser/{userguid}")
    fun beneficiaryList(@Path("userguid") userGUID:String): Observable<NetworkResponses.BeneficiaryListResponse>

    @POST("/api/EWTraction/SearchBeneficiary")
    fun searchBeneficiary(@Body request:NetworkRequest.SearchBeneficiary): Observable<NetworkResponses.SearchBeneficiaryDataResponse>

    /**
     * purchaseMobileData and purchaseAirTime take the virtual account number in the path and share
     * the GetPurchasePlanResponse type.
     */
    @POST("/api/EWTraction/product/mobiledata/{virtualNumber}")
    fun purchaseMobileData(@Body request: NetworkRequest.PurchaseMobileData,@Path("virtualNumber") virtualNumber:String): Observable<NetworkResponses.GetPurchasePlanResponse>

    @POST("/api/EWTraction/product/airtime/{virtualNumber}")
    fun purchaseAirTime(@Body request: NetworkRequest.PurchaseAirTime,@Path("virtualNumber") virtualNumber:String): Observable<NetworkResponses.GetPurchasePlanResponse>

    /**
     * This DELETE carries both identifiers in the query string and has no body, and the trailing
     * slash stays in the URL.
     */
    @DELETE("/api/Beneficiary/deleteBeneficiary/")
    fun deleteBeneficiary(@Query("beneficiaryId") beneficiaryGUID:String,@Query("userGuid") userGUId:String):Observable<NetworkResponses.DeleteBeneficiaryResponse>
}
