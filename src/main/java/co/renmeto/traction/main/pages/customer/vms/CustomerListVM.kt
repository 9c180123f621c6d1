/*
 * Holds the customer list screen's data and runs its customer operations through CustomerUsecase.
 * On construction it posts FetchingCustomers and starts a remote customer fetch for the current
 * business, posting each resulting state to customerOps. customersList turns a page of locally
 * stored customers into UI fields, and deleteCustomer removes the customer shown at an adapter
 * position. Every subscription is kept in one CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package co.renmeto.traction.main.pages.customer.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FetchingCustomers
import co.renmeto.domain.useCases.CustomerUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CustomerField
import co.renmeto.traction.factory.pageFactory.CustomerFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CustomerListVM(private val customerUsecase: CustomerUsecase): ViewModel(){

    private val compositeDisposable = CompositeDisposable()
    /**
     * Keeps the latest page-query subscription so that the next query can cancel it.
     */
    var customerDispose: Disposable? = null

    val uiFields = MutableLiveData<List<UIField>>()
    val business = SingleLiveDataEvent<TractionBusiness>()
    val customerOps = SingleLiveDataEvent<DataStates>()

    fun customersList(searchQuery: String, currentPage: Int) {
        // Removing it from the CompositeDisposable also disposes it, so an older query's results
        // cannot overwrite a newer one.
        customerDispose?.let {
            compositeDisposable.remove(it)
        }
        // Pages hold 25 rows each, with offset currentPage * 25; page 0 reads rows 0–24, and page
        // 2 reads rows 50–74.
        customerDispose = customerUsecase.pagedLocalCustomers(searchQuery,
            25, currentPage * 25).standard()
            .subscribe { customers -> uiFields.postValue(CustomerFactory.customerList(customers)) }.apply {
                compositeDisposable.add(this)
            }
    }

    init {
        // Posted before the fetch starts, so observers see the fetching state first.
        customerOps.postValue(FetchingCustomers)
        fetchCustomerUpdates()
    }

    fun fetchCustomerUpdates() {
        // The business is resolved first because fetchCustomers needs its id, and every state the
        // fetch emits is then forwarded to customerOps.
        compositeDisposable.add(
            customerUsecase.myBusiness().flatMapPublisher { business: TractionBusiness ->
                customerUsecase.fetchCustomers(business.id)
            }.standard(customerOps).subscribe { message ->
                customerOps.postValue(message)
            })

    }

    fun deleteCustomer(factorAdapter: UIFactoryAdapter, position: Int) {
        // position must point to a CustomerField in the adapter's items; otherwise indexing or the
        // cast throws.
        val uiField = factorAdapter.items()[position] as CustomerField
        uiField.dataSource.let {customer ->
            customer as TractionCustomer
            customerUsecase.myBusiness().flatMapObservable { business ->
                customerUsecase.deleteCustomer(business.id, customer.id)
            }.standard().apply {
                compositeDisposable.add(subscribe { message ->
                    customerOps.postValue(message)
                })
            }
        }
    }

    override fun onCleared() {
        // Disposes the customer fetch, every delete, and the current page query, so none of them
        // can post after the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
