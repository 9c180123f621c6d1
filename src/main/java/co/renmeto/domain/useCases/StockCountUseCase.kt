/*
 * Declares stock count operations: local reads of all counts or one by id, local caching and
 * deletion, and remote fetch, create and update. Create and update take the same
 * NetworkRequest.CreateStockCount body, and update also takes the count id.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface StockCountUseCase {
    fun myBusiness(): Maybe<TractionBusiness>
    fun allStockCounts(): Flowable<List<TractionStockCount>>
    fun stockCountById(countId: String): Maybe<TractionStockCount>
    /**
     * Returns nothing, so callers get no completion or error signal from this write; the same
     * holds for deleteStockCount.
     */
    fun cacheStockCount(count: TractionStockCount)
    fun fetchStockCounts(businessId: String): Observable<DataStates>
    fun deleteStockCount(countId: String)
    fun createStockCounts(businessId: String, stockCount: NetworkRequest.CreateStockCount):
        Observable<DataStates>

    fun updateStockCounts(
        businessId: String,
        countId: String,
        stockCount: NetworkRequest.CreateStockCount
    ): Observable<DataStates>
}
