/*
 * Keeps stock counts in a local Room database in step with the remote stock-count API.
 * fetchStockCounts converts a successful response into TractionStockCount entities with
 * tractionStockCountFromResponse and writes them through the DAO inside doOnNext. That write
 * therefore happens only when a caller subscribes, and it runs before the response reaches
 * downstream observers. Local reads come straight from the DAO as Flowable or Maybe. Cache writes
 * and deletes are launched on the class's own coroutine scope, which uses Dispatchers.IO by
 * default.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.StockCountApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TStockCountProductData
import co.renmeto.data.room.objects.TractionStockCount
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class StockCountRepository(private val tractionDb: TractionDatabase = DataPrefsApplication.db, private val api: StockCountApi = ApiClient.retrofit.create(StockCountApi::class.java), override val coroutineContext: CoroutineContext = Dispatchers.IO) : BusinessRepository(), CoroutineScope {

    /**
     * Null input returns null rather than an empty list. Each count is mapped field by field, and
     * a count whose Products is null gets an empty mutable product list instead of null.
     */
    fun tractionStockCountFromResponse(stockCounts: List<ResponseData.ProductData.StockCount>?): List<TractionStockCount>? {
        return stockCounts?.map {
            val _id = it._id
            val date = it.date
            val name = it.name
            val location = it.location
            val locationId = it.locationId
            val business_id = it.business_id
            val paused = it.isPaused
            val link = it.link
            val products = it.Products?.map { product ->
                TStockCountProductData(productId = product.product_id, variantId = product.variant_id, expected = product.expected, counted = product.counted, category = product.category, name = product.name, reason = product.reason)
            }?.toMutableList() ?: mutableListOf()
            // The arguments are positional, so products sits between location and business_id, and
            // locationId follows paused; any reordering of TractionStockCount's parameters must be
            // mirrored here.
            TractionStockCount(_id, date, name, location, products, business_id, paused, locationId, link)
        }?.toMutableList()
    }

    fun createStockCount(businessId: String, stockCount: NetworkRequest.CreateStockCount): Observable<NetworkResponses.Responses<String>> {
        return api.createStockCount(businessId, stockCount).doOnNext {
            fetchStockCounts(businessId)
        }
    }

    fun updateStockCount(businessId: String, countId: String, stockCount: NetworkRequest.CreateStockCount): Observable<NetworkResponses.Responses<NetworkResponses.CountUpdateResponse>> {
        return api.updateStockCount(businessId, countId, stockCount)
    }

    fun fetchStockCounts(businessId: String): Observable<NetworkResponses.StockCountResponse> {
        return api.allStockCounts(businessId).doOnNext { response ->
            if (response.status) {
                // The cast of response.data is unchecked, and it is only attempted when status is
                // true.
                val stockCounts = response.data as List<ResponseData.ProductData.StockCount>?
                tractionStockCountFromResponse(stockCounts)?.let {
                    tractionDb.stockCountDao().createStockCounts(it)
                }
            }
        }
    }

    fun localStockCounts(): Flowable<List<TractionStockCount>> {
        return tractionDb.stockCountDao().savedStockCount()
    }

    fun cacheStockCount(count: List<TractionStockCount>) {
        // launch returns at once on the caller's thread with no completion signal, while the write
        // runs on this repository's coroutineContext.
        launch {
            tractionDb.stockCountDao().saveCount(count)
        }
    }

    fun deleteCachedCount(countId: String) {
        // Like cacheStockCount, this is fire-and-forget, so a caller cannot wait for the deletion
        // to finish.
        launch {
            tractionDb.stockCountDao().deleteStockCountById(countId)
        }
    }

    fun stockCountById(countId: String): Maybe<TractionStockCount> {
        return tractionDb.stockCountDao().stockCountById(countId)
    }
}
