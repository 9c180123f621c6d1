/*
 * Declares the Retrofit endpoints for access-control features and business roles, each returned as
 * an RxJava Observable. Every path starts with a slash, so Retrofit resolves it from the host root
 * of the base URL and drops any path the base URL carries.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AccessControlApi {

    @GET("/acl/features")
    fun businessFeatures(): Observable<NetworkResponses.BusinessFeatureResponse>

    @GET("/acl/roles/{business_id}")
    fun businessRoles(
        @Path("business_id") businessId: String
    ): Observable<NetworkResponses.BusinessRoleResponse>

    @POST("/acl/roles")
    fun createRole(
        @Body role: NetworkRequest.CreateBusinessRole
    ): Observable<NetworkResponses.CreateRoleResponse>

    @HTTP(method = "DELETE", path = "/acl/roles/{business_id}", hasBody = true)
    fun deleteBusinessRole(
        @Path("business_id") businessId: String,
        @Body role: NetworkRequest.DeleteBusinessRole
    ): Observable<NetworkResponses.DeleteRoleResponse>

    @PATCH("/acl/roles")
    fun updateBusinessRole(
        @Body role: NetworkRequest.UpdateBusinessRole
    ): Observable<NetworkResponses.CreateRoleResponse>

}
