/*
 * Loads orders for the business through OrderUseCase and publishes them on two LiveData channels:
 * uiFields for sectioned list rows and orderOps for state events. Every subscription is held in
 * compositeDisposable, which onCleared disposes. loadPagedOrders swaps orderDispose, so only its
 * latest paged query stays subscribed.
 */
package co.renmeto.traction.main.pages.orders.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.room.filters.CommerceFilter
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FetchingOrders
import co.renmeto.domain.useCases.OrderUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.OrderFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class OrderListVM(private val orderUseCase: OrderUseCase): ViewModel() {

    var orderDispose: Disposable? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val uiFields = MutableLiveData<List<UIField>>()
    val orderOps = SingleLiveDataEvent<DataStates>()

    /**
     * Posting FetchingOrders before the fetch starts gives observers a loading state first.
     */
    init {
        orderOps.postValue(FetchingOrders)
        fetchLatestOrders()
    }

    fun loadPagedOrders(
        filter: CommerceFilter,
        searchQuery: String,
        currentPage: Int
    ) {
        // Pages are 25 orders long, so page 0 starts at 0 and page 2 at 50. The same 25 is passed
        // as the limit below.
        var start = currentPage * 25

        // Removing from a CompositeDisposable also disposes the earlier query, so rows from an
        // older filter or search can no longer be posted.
        orderDispose?.also {
            compositeDisposable.remove(it)
        }

        orderDispose =
                orderUseCase.myBusiness().flatMapPublisher { singleBusiness ->
                    orderUseCase.fetchLocalBusinessOrders(filter, searchQuery, 25, start)
                }.standard(orderOps).subscribe { orders ->
                    uiFields.postValue(OrderFactory.buildSectionedOrderList(orders))
                }

        orderDispose?.also {
            this.compositeDisposable.add(it)
        }
    }

    fun fetchLatestOrders(){
        compositeDisposable.add(orderUseCase.myBusiness().flatMapPublisher {business->
            orderUseCase.fetchBusinessOrdersByTimestamp(business.id)
        }.standard(orderOps).subscribe {
            // Results of the timestamp fetch go to orderOps, not to uiFields.
            orderOps.postValue(it)
        })
    }

    override fun onCleared() {
        // Disposing the composite ends both the latest-orders stream and any paged query still
        // registered.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
