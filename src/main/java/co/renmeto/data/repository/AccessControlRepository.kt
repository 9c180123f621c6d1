package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.AccessControlApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionBusinessFeatures
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.data.room.objects.TractionBusinessRoleFeature

import io.reactivex.Flowable
import io.reactivex.Observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Defaults bind to the app database, the shared Retrofit client and Dispatchers.IO, so the
 * coroutines started here run on IO. Pass other values to swap the storage, the API or the
 * dispatcher.
 */
open class AccessControlRepository(
        internal val tractionDb: TractionDatabase = DataPrefsApplication.db,
        private val api: AccessControlApi =
                ApiClient.retrofit.create(AccessControlApi::class.java),
        override val coroutineContext: CoroutineContext = Dispatchers.IO
) : SettingsRepository(), CoroutineScope {

    /**
     * @param roles
     * Save a give [BusinessRoles]
     */
    private fun saveBusinessRoles(roles: List<ResponseData.Business.BusinessRoles>) {
        // Each role becomes a Room entity. Only the name, method and route of each of its features
        // are kept.
        tractionDb.roleDao().createRoles(roles.map {
            TractionBusinessRole(it._id,
                    it.businessid,
                    it.features.map { feature ->
                        TractionBusinessRoleFeature(name = feature.name,
                                method = feature.method,
                                route = feature.route)
                    }.toMutableList(),
                    it.role,
                    it.stores)
        }.toMutableList())
    }

    /**
     * @param features
     * Save a give [Features]
     */
    private fun saveFeatures(features: List<ResponseData.Business.Features>) {
        tractionDb.featureDao().createFeatures(features.map {
            TractionBusinessFeatures(it._id, it.Feature, it.Method, it.Route)
        }.toMutableList())
    }

    /**
     * @param businessRole
     * Contacts the backend to create a new [businessRole]
     * from the Host Business's store in [businessRole]
     */
    fun createBusinessRole(businessRole: NetworkRequest.CreateBusinessRole): Observable<NetworkResponses.CreateRoleResponse> {
        return api.createRole(businessRole)
                .doOnNext {
                    // This runs before subscribers get the response, so the new role is already
                    // stored when they do. A null data skips the save but still passes the
                    // response on.
                    if (it.data != null) saveBusinessRoles(mutableListOf(it.data))
                }
    }

    /**
     * Fetches all the available features from which certain roles can be associated.
     * A role is nothing but the collection of these [TractionBusinessFeatures].
     */
    fun fetchBusinessFeatures(): Observable<NetworkResponses.BusinessFeatureResponse> {
        return api.businessFeatures().doOnNext {
            if (it.data != null) saveFeatures(it.data)
        }
    }


    /**
     * Returns a list of available local business features
     *
     * @return Observable<List<TractionBusinessFeatures>>
     */
    fun localBusinessFeatures(): Observable<List<TractionBusinessFeatures>> =
            tractionDb.featureDao().allBusinessFeatures().toObservable()

    /**
     * Fetch all available Roles
     * @param businessId
     */
    fun fetchBusinessRoles(businessId: String): Observable<NetworkResponses.BusinessRoleResponse> {
        return api.businessRoles(businessId).doOnNext {
            if (it.data != null) saveBusinessRoles(it.data)
        }
    }

    /**
     * Submit an updated Business Role
     * @param businessRole
     */
    fun updateBusinessRole(businessRole: NetworkRequest.UpdateBusinessRole): Observable<NetworkResponses.CreateRoleResponse> {
        return api.updateBusinessRole(businessRole).doOnNext {
            if (it.data != null) saveBusinessRoles(mutableListOf(it.data))
        }
    }

    /**
     * @param businessId
     * @param role
     * Starts a request to delete a given business [role]
     */
    fun deleteBusinessRole(businessId: String,
                           role: TractionBusinessRole): Observable<NetworkResponses.DeleteRoleResponse> {
        // The backend identifies the role by its role field, while the local row is removed by its
        // id.
        val deletableRole = NetworkRequest.DeleteBusinessRole(role = role.role)
        return api.deleteBusinessRole(businessId, deletableRole)
                .doOnNext {
                    // The local row is deleted only when the backend reports success. The delete
                    // runs in a separate coroutine, so subscribers may get the response before the
                    // row is gone.
                    if (it.status) launch {
                        tractionDb.roleDao().deleteRole(role.id)
                    }
                }
    }

    /**
     * Return a Flowable list of TractionBusinessRole
     *
     * @return Flowable<List<TractionBusinessRole>>
     */
    fun localBusinessRoles(): Flowable<List<TractionBusinessRole>> =
            tractionDb.roleDao().allBusinessRoles()

}
