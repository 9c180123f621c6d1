/*
 * Declares the Retrofit calls for cash registers: listing a store's registers and employees,
 * creating, fetching, updating and deleting a register, opening and closing it, adding or removing
 * cash and switching its user. Most calls are parsed into CreateRegisterResponse. Each one sends
 * its request only once the returned Observable is subscribed.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RegisterApi {

    /**
     * Besides the business id in the path, store_id is always appended as a query, for example
     * ?store_id=s1.
     */
    @GET("/v1/registries/businesses/{business_id}")
    fun businessRegisters(@Path("business_id") businessId: String,
                          @Query("store_id") storeId: String): Observable<NetworkResponses.RegisterResponse>

    @POST("/v1/registries/")
    fun createRegister(
        @Body register:
        NetworkRequest.CreateRegister): Observable<NetworkResponses.CreateRegisterResponse>

    @DELETE("/v1/registries/{register_id}")
    fun deleteRegister(@Path("register_id") registerId: String): Observable<NetworkResponses.Responses<String>>

    @GET("/v1/registries/{register_id}")
    fun registerById(@Path("register_id") registerId: String): Observable<NetworkResponses.CreateRegisterResponse>

    @GET("/v1/registries/businesses/{business_id}/employees")
    fun registerEmployees(@Path("business_id") businessId: String): Observable<NetworkResponses.EmployeeResponse>

    /**
     * Open, close and the two cash calls are PUTs on sub-paths of one register. Opening and
     * closing share the OpenCloseRegister body, and the cash calls share AddRemoveCash.
     */
    @PUT("/v1/registries/{register_id}/open")
    fun openRegister(
        @Path("register_id") registerId: String,
        @Body business: NetworkRequest.OpenCloseRegister): Observable<NetworkResponses.CreateRegisterResponse>

    @PUT("/v1/registries/{register_id}/close")
    fun closeRegister(
        @Path("register_id") registerId: String,
        @Body business: NetworkRequest.OpenCloseRegister): Observable<NetworkResponses.CreateRegisterResponse>

    @PUT("/v1/registries/{register_id}/cash/add")
    fun addCash(
        @Path("register_id") registerId: String,
        @Body business: NetworkRequest.AddRemoveCash): Observable<NetworkResponses.CreateRegisterResponse>

    @PUT("/v1/registries/{register_id}/cash/remove")
    fun removeCash(
        @Path("register_id") registerId: String,
        @Body business: NetworkRequest.AddRemoveCash): Observable<NetworkResponses.CreateRegisterResponse>

    @PATCH("/v1/registries/{register_id}")
    fun updateRegister(
        @Body business: NetworkRequest.CreateRegister,
        @Path("register_id") registerId: String): Observable<NetworkResponses.CreateRegisterResponse>

    @PATCH("/v1/registries/{register_id}")
    fun switchUser(
        @Path("register_id") registerId: String,
        @Body register: ResponseData.Register.RegisterData): Observable<NetworkResponses.CreateRegisterResponse>

}
