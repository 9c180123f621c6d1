/*
 * Declares the Retrofit endpoints for login, sign-up, token refresh, password recovery and reset,
 * phone verification and user records, each returned as an RxJava Observable. Login, sign-up and
 * token refresh share AuthResponse. The calls that only report an outcome decode into
 * Responses<String>.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthenticationApi {

    @GET("/v1/auth/{user_id}")
    fun getUserDetails(
        @Path("user_id") user_id: String
    ): Observable<NetworkResponses.UserDetailsResponse>

    /**
     * This reads the same /v1/businesses/users/ path as BusinessApi.businessByUser, but it decodes
     * the reply into GUserResponse instead of BusinessResponse.
     */
    @GET("/v1/businesses/users/")
    fun getGUserDetail(): Observable<NetworkResponses.GUserResponse>

    @POST("/v1/auth/login")
    fun login(
        @Body authentication: NetworkRequest.Login
    ): Observable<NetworkResponses.AuthResponse>

    @PATCH("/v1/auth/recover/password")
    fun recoverPassword(
        @Body recoverEmail: NetworkRequest.RecoverPassword
    ): Observable<NetworkResponses.Responses<String>>

    @PUT("/v1/auth/refresh/token")
    fun refreshToken(
        @Body resetData: NetworkRequest.RefreshToken
    ): Observable<NetworkResponses.AuthResponse>

    @PATCH("/v1/auth/reset/password")
    fun resetPassword(
        @Body resetData: NetworkRequest.ResetPassword
    ): Observable<NetworkResponses.Responses<String>>

    @POST("/v1/auth/signup")
    fun signUp(
        @Body authentication: NetworkRequest.SignUp
    ): Observable<NetworkResponses.AuthResponse>

    @PATCH("/v1/auth/{user_id}")
    fun updateUserDetails(
        @Path("user_id") user_id: String,
        @Body user: ResponseData.UserData.User
    ): Observable<NetworkResponses.Responses<String>>

    /**
     * The address becomes a path segment, so Retrofit percent-encodes it before building the URL.
     */
    @GET("/v1/auth/check/{email}")
    fun userByEmail(
        @Path("email") email: String
    ): Observable<NetworkResponses.Responses<String>>

    /**
     * Both values go into the query string in declared order. For example, otp 1234 and phone 555
     * give /v1/auth/validate/otp?otp=1234&phone=555.
     */
    @GET("/v1/auth/validate/otp")
    fun validateOtp(
        @Query("otp") otp: String,
        @Query("phone") phone: String
    ): Observable<NetworkResponses.Responses<String>>

    @GET("/v1/auth/verification")
    fun verifyPhone(
        @Query("phone") phone: String
    ): Observable<NetworkResponses.Responses<String>>

}
