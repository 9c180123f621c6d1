/*
 * Declares the Retrofit endpoints for phone verification, employee management, file upload, bank
 * and identity lookups and business payout accounts. Retrofit builds the implementation. Each
 * method returns a cold RxJava Observable, so no request is sent until something subscribes, and
 * each new subscription sends the request again. Every path starts with a slash, so it resolves
 * against the host root of the configured base URL and drops any path the base URL carries.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SettingsApi {

    @GET("/v1/auth/verification")
    fun verifyPhone(@Query("phone")phone:String):Observable<NetworkResponses.Responses<String>>

    /**
     * The OTP and the phone both go in the query string, and the server's answer comes back as a
     * Boolean inside the generic Responses wrapper.
     */
    @GET("/v1/auth/validate/otp")
    fun validateAccount(@Query("otp")otp:String,
                        @Query("phone")phone: String):Observable<NetworkResponses.Responses<Boolean>>

    @POST("/v1/businesses/{business_id}/employees")
    fun  createEmployees(@Path("business_id")business_id:String,
                         @Body employeeData: NetworkRequest.CreateEmployee):Observable<NetworkResponses.CreateEmployeeResponse>

    @GET("/v1/businesses/{business_id}/employees")
    fun employees(@Path("business_id") business_id: String):Observable<NetworkResponses.EmployeeResponse>

    /**
     * updateEmployee and updateEmployeeActiveState send a PATCH to the same path and differ only
     * in the body type, so which fields change depends on which serialized request object is sent.
     */
    @PATCH("/v1/auth/{user_id}")
    fun updateEmployee(@Path("user_id")user_id:String,
                       @Body user:NetworkRequest.UpdateEmployee):Observable<NetworkResponses.Responses<String>>
    @PATCH("/v1/auth/{user_id}")
    fun updateEmployeeActiveState(@Path("user_id")user_id:String,
                                  @Body user:NetworkRequest.EmployeeUser):Observable<NetworkResponses.Responses<String>>


    @POST("/v1/auth/invitation/send")
    fun sendInvitation(@Body authentication:NetworkRequest.Invite):Observable<NetworkResponses.InviteResponse>


    @Multipart
    @POST("/v1/uploads/")
    fun uploadFile(@Part file:MultipartBody.Part):Observable<NetworkResponses.Responses<String>>


    @GET("/v1/payments/resolve/bankaccount")
    fun resolveBankAccount(@Query("accountnumber")accountnumber:String,
                           @Query("bankcode")bankcode:String):Observable<NetworkResponses.AccountResponse>

    @GET("/v1/payments/resolve/bvn")
    fun bvn(@Query("bvn")bvn:String):Observable<NetworkResponses.BvnResponse>

    /**
     * Unlike the other paths in this interface, this one has no /v1 prefix.
     */
    @GET("/bank")
    fun banks():Observable<NetworkResponses.BankCodeResponse>


    @POST("/v1/payments/accounts/businesses/{business_id}")
    fun addBusinessAccount(@Path("business_id")business_id:String,
                           @Body businessData:NetworkRequest.BusinessAccount):Observable<NetworkResponses.CreateBusinessAccountResponse>

    @PATCH("/v1/payments/accounts/businesses/{business_id}")
    fun updateBusinessAccount(@Path("business_id")business_id:String,
                           @Body businessData:NetworkRequest.BusinessAccount):Observable<NetworkResponses.CreateBusinessAccountResponse>

    @GET("/v1/payments/accounts/businesses/{business_id}")
    fun businessAccount(@Path("business_id")business_id: String):Observable<NetworkResponses.BusinessAccountResponse>


    @DELETE("/v1/payments/accounts/{accountId}")
    fun deleteBusinessAccount(@Path("accountId")accountId: String):Observable<NetworkResponses.Responses<String>>
}
