/*
 * Mirrors the remote store API into a local Room store table. A successful create, update or fetch
 * response has its store data mapped by saveStores and written through createOrUpdateStore, and a
 * successful delete removes the local row. All syncing happens in doOnNext, so it runs only when
 * the caller subscribes, and it runs before downstream observers see the response. Responses with
 * status false leave the local table untouched. Reads and deleteLocalStores go straight to the
 * DAO.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.StoreApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionBusinessStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

open class StoreRepository(private val tractionDb: TractionDatabase = DataPrefsApplication.db, private val api: StoreApi = ApiClient.retrofit.create(StoreApi::class.java)) {

    private fun saveStores(stores: List<ResponseData.Store.StoreData>) {
        tractionDb.storeDao().createOrUpdateStore(stores.map {
            val _id = it._id
            val businessId = it.business_id
            val businessName = it.business_name
            val name = it.name
            val phone = it.phone
            val email = it.email
            val city = it.city
            val town = it.town
            val state = it.state
            // The two address parts are joined with no separator, and the trim below removes only
            // leading and trailing whitespace.
            val address = it.address_1s + it.address_2
            val registerId = it.register
            // The arguments are positional and must follow TractionBusinessStore's parameter
            // order.
            TractionBusinessStore(_id, businessId, businessName, name, phone, email, city, town, state, address.trim(), registerId)
        }.toMutableList())
    }

    fun createStore(store: NetworkRequest.CreateStore): Observable<NetworkResponses.CreateStoreResponse> {
        return api.createStore(store).doOnNext { store ->
            if (store.status) {
                // The single returned store is wrapped in a list so it can reuse the same mapping
                // and upsert path as fetchStores.
                store.data?.let { saveStores(mutableListOf(it)) }
            }
        }
    }

    fun updateStore(storeId: String, store: NetworkRequest.CreateStore): Observable<NetworkResponses.CreateStoreResponse> {
        return api.updateStore(storeId, store).doOnNext { store ->
            if (store.status) {
                store.data?.let { saveStores(mutableListOf(it)) }
            }
        }
    }

    fun deleteStore(storeId: String): Observable<NetworkResponses.CreateStoreResponse> {
        return api.deleteStore(storeId).doOnNext {
            if (it.status) {
                // The row is removed by the id the caller passed in, not by anything in the
                // response body.
                tractionDb.storeDao().deleteStoreById(storeId)
            }
        }
    }

    fun fetchStores(businessId: String): Observable<NetworkResponses.StoresResponse> {
        return api.stores(businessId).doOnNext { response ->
            if (response.status) {
                response.data?.let { stores -> saveStores(stores) }
            }
        }
    }

    fun deleteLocalStores(): Completable {
        // Returned as a Completable, so nothing is deleted until a subscriber subscribes.
        return tractionDb.storeDao().deleteAll()
    }

    fun allStores(): Observable<List<TractionBusinessStore>> {
        return tractionDb.storeDao().businessStores()
    }

    fun storeById(storeId: String): Maybe<TractionBusinessStore> {
        return tractionDb.storeDao().storeById(storeId)
    }

}
