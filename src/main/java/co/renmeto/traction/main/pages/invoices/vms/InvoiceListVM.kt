/*
 * Loads one page of filtered invoices from local storage and posts it to invoiceFields. For the
 * first page it also loads the business record and the outstanding balance and count for the same
 * filter. Creating the view model starts a remote fetch of the business's invoices, and its states
 * go to invoiceOp. All subscriptions sit in one CompositeDisposable that is disposed when the view
 * model is cleared. The list query and the balance query each keep their latest handle, so a new
 * request removes, and so disposes, the previous one.
 */
package co.renmeto.traction.main.pages.invoices.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.InvoicesLoading
import co.renmeto.domain.useCases.InvoiceUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.InvoiceFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Rows per page. Page n starts at offset n * 25, so page 2 starts at row 50.
 */
private const val PAGE_SIZE = 25

class InvoiceListVM(private val invoiceUseCase: InvoiceUsecase) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val invoiceFields = SingleLiveDataEvent<List<UIField>>()
    val invoiceOp = MutableLiveData<DataStates>()
    val tractionBusinessData = SingleLiveDataEvent<TractionBusiness>()
    val balanceCountPairLivedata = SingleLiveDataEvent<DoubleIntPair>()
    var invoiceDispose: Disposable? = null
    private var amountCountDispose: Disposable? = null

    fun invoices(filter: InvoiceFilter, searchQuery: String, currentPage: Int) {
        val offSet = currentPage * PAGE_SIZE

        // Stops the previous list query so its emissions cannot overwrite the newly requested
        // page.
        invoiceDispose?.let { compositeDisposable.remove(it) }
        // Balance and count depend on filter and query but not on the page, so they are reloaded
        // only for page 0.
        if (currentPage == 0) updateAmountAndCount(filter = filter, searchQuery = searchQuery)
        val loadInvoiceDispose = invoiceUseCase.pagedLocalInvoices(
            searchQuery = searchQuery, filter = filter, limit = PAGE_SIZE, offset = offSet
        )
            .standard()
            .subscribe {
                // Each emission of the local query posts a fresh field list built from that page's
                // invoices.
                invoiceFields.postValue(InvoiceFactory.myInvoice(it))
            }
        // Keeps the handle of this list query, so a later call cancels it before the next page
        // or filter is loaded.
        invoiceDispose = loadInvoiceDispose
        invoiceDispose?.let { compositeDisposable.add(it) }
    }

    private fun updateAmountAndCount(filter: InvoiceFilter, searchQuery: String) {
        amountCountDispose?.let { compositeDisposable.remove(it) }

        // Pairs the business record with each balance-and-count emission, so both LiveData values
        // are posted from the same result.
        val updateDispose = invoiceUseCase.myBusiness()
            .flatMapPublisher { tBiz ->
                return@flatMapPublisher invoiceUseCase
                    .outstandingBalanceWithCount(searchQuery = searchQuery, filter = filter)
                    .map {
                        return@map Pair(tBiz, it)
                    }
            }
            .standard()
            .subscribe {
                balanceCountPairLivedata.postValue(it.second)
                tractionBusinessData.postValue(it.first)
            }
        amountCountDispose = updateDispose
        amountCountDispose?.let { compositeDisposable.add(it) }
    }

    fun fetchBusinessInvoice() {
        // Loading is posted before the business lookup starts; each later state from the fetch is
        // posted to the same LiveData.
        invoiceOp.postValue(InvoicesLoading)
        compositeDisposable.add(
            invoiceUseCase.myBusiness()
                .flatMapPublisher {
                    return@flatMapPublisher invoiceUseCase.fetchBusinessInvoice(it.id)
                }
                .standard(dataState = invoiceOp)
                .subscribe {
                    invoiceOp.postValue(it)
                }
        )
    }

    override fun onCleared() {
        // Ends every subscription still running, including those tracked by invoiceDispose and
        // amountCountDispose.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * This block comes after the property declarations, so compositeDisposable and invoiceOp
     * already exist when the fetch starts.
     */
    init {
        fetchBusinessInvoice()
    }


}
