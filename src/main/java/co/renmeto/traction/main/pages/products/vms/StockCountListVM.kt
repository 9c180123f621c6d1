/*
 * Holds stock-count data for a list screen. Creating the view model starts a fetch of the
 * business's stock counts, and its states, starting with FetchingStockCounts, go to the one-shot
 * stockCountOps event. allStockCount must be called separately to fill productsData with UI fields
 * built from all stock counts. Every subscription is kept in one CompositeDisposable that
 * onCleared disposes, so results stop arriving once the view model is cleared.
 */
package co.renmeto.traction.main.pages.products.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FetchingStockCounts
import co.renmeto.domain.useCases.StockCountUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.ProductInventoryFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

open class StockCountListVM(private val stockCountUseCase: StockCountUseCase) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val productsData: MediatorLiveData<List<UIField>> = MediatorLiveData()

    val stockCountOps: SingleLiveDataEvent<DataStates> = SingleLiveDataEvent()

    init {
        fetchBusinessStockCounts()
    }

    private fun fetchBusinessStockCounts() {
        stockCountOps.postValue(FetchingStockCounts)
        // The business result is chained through flatMapObservable, so stock counts are requested
        // only after its id is known.
        compositeDisposable.add(stockCountUseCase.myBusiness().flatMapObservable {
            stockCountUseCase.fetchStockCounts(it.id)
        }.standard(stockCountOps).subscribe { stockCountOps.postValue(it) })
    }

    fun allStockCount() {
        compositeDisposable.add(stockCountUseCase.allStockCounts().standard().subscribe {
            productsData.postValue(ProductInventoryFactory.buildStockCountList(it))
        })
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
