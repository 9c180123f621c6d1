/*
 * Wraps StockCountRepository for stock-count screens. Creates and updates go to the server first,
 * then trigger a refresh of all counts for the business, and finally re-emit the original write
 * response mapped to a DataStates value. Reads come from the local cache as Flowable or Maybe
 * streams. Caching and deleting act on the local store only.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.repository.StockCountRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.CountCreated
import co.renmeto.domain.states.CountUpdated
import co.renmeto.domain.states.CountsFetched
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.StockCountUseCase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

open class StockCountUseCaseImpl(
    private val stockCountRepository: StockCountRepository = StockCountRepository()
) : StockCountUseCase {

    override fun myBusiness(): Maybe<TractionBusiness> = stockCountRepository.myBusiness()

    /**
     * The create response is emitted once for each item the refresh emits. Since fetchStockCounts
     * turns failures into FailedOperation instead of an error, a failed refresh still lets the
     * create result through.
     */
    override fun createStockCounts(businessId: String, stockCount: NetworkRequest.CreateStockCount): Observable<DataStates> {
        // Refresh the counts, then pass on the original create response
        val rq = stockCountRepository.createStockCount(businessId, stockCount)
            .flatMap { createRes ->
                fetchStockCounts(businessId)
                    .flatMap { Observable.just(createRes) }
            }
        // retryAuth wraps the whole chain, the write plus the refresh, not the create call alone.
        return rq.retryAuth()
            .map { if (it.status) CountCreated(it.data as String) else FailedOperation(it.error?.toString() ?: it.message) }
    }

    override fun updateStockCounts(businessId: String, countId: String, stockCount: NetworkRequest.CreateStockCount): Observable<DataStates> {
        // Refresh the counts, then pass on the original update response
        val rq = stockCountRepository.updateStockCount(businessId, countId, stockCount)
            .flatMap { updateRes ->
                fetchStockCounts(businessId)
                    .flatMap { Observable.just(updateRes) }
            }
        return rq.retryAuth()
            .map { if (it.status) CountUpdated else FailedOperation(it.error?.toString() ?: it.message) }
    }

    override fun fetchStockCounts(businessId: String): Observable<DataStates> =
        stockCountRepository.fetchStockCounts(businessId)
            .map { if (it.status) CountsFetched else FailedOperation(it.message) }

    override fun allStockCounts(): Flowable<List<TractionStockCount>> = stockCountRepository.localStockCounts()

    override fun stockCountById(countId: String): Maybe<TractionStockCount> = stockCountRepository.stockCountById(countId)

    override fun cacheStockCount(count: TractionStockCount) {
        // The single count is wrapped in a one-element list because the repository caches lists.
        stockCountRepository.cacheStockCount(mutableListOf(count))
    }

    override fun deleteStockCount(countId: String) {
        // This removes only the cached local count; no remote call is made.
        stockCountRepository.deleteCachedCount(countId)
    }
}
