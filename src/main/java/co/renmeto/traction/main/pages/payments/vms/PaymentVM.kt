/*
 * Backs the payments screen. On creation it posts a fetching state and starts a remote payment
 * sync whose states feed opsState. businessPayments and loadEODPayments query the use case and
 * post their results to observable events. Every subscription goes into one CompositeDisposable,
 * which onCleared clears. businessPayments also keeps its latest subscription in
 * paymentDisposable, so a new query replaces the old one.
 */
package co.renmeto.traction.main.pages.payments.vms

import androidx.lifecycle.ViewModel
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FetchingBusinessPayments
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.PaymentFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PaymentVM(private val paymentUseCase: PaymentUseCase): ViewModel() {

    /**
     * Holds the current paged query so the next businessPayments call can remove it, which also
     * disposes it, before subscribing again; a late result for an old page then cannot overwrite a
     * newer one.
     */
    private var paymentDisposable: Disposable? = null
    val uiFields = SingleLiveDataEvent<List<UIField>>()
    private val compositeDisposable = CompositeDisposable()
    val opsState = SingleLiveDataEvent<DataStates>()
    val totalPayments = SingleLiveDataEvent<Double>()
    val eodBusinessPaymentsPair = SingleLiveDataEvent<Pair<TractionBusiness, List<TractionPayment>>>()

    init {
        // Fetching data
        opsState.postValue(FetchingBusinessPayments)

        fetchRemotePayments()
    }

    fun businessPayments(
        customerName: String,
        filterPaymentStatus: List<String>,
        filterStores: List<String>,
        startDate: String,
        endDate: String,
        currentPage: Int) {

        // Pages hold 25 rows, so page 0 starts at offset 0 and page 2 at offset 50.
        val offset = currentPage * 25

        paymentDisposable?.let { compositeDisposable.remove(it) }

        // The page is loaded first, then the total for the same filters, and the two are paired so
        // they are posted together: first is the page, second the total.
        paymentDisposable = paymentUseCase.pagedLocalPayments(customerName, filterPaymentStatus, filterStores, startDate, endDate, 25, offset)
            .flatMap { paymentUseCase.totalPayments(customerName, filterPaymentStatus, filterStores, startDate, endDate, 25, offset).map { total ->  Pair(it, total) }}
            .standard()
            .subscribe {
                totalPayments.postValue(it.second.totalAmount)
                uiFields.postValue(PaymentFactory.buildPayments(it.first))
            }.also { compositeDisposable.add(it) }
    }

    /**
     * Pairs the business from myBusiness with its end-of-day payments for the date range; each
     * call adds a new subscription, and none is removed before onCleared.
     */
    fun loadEODPayments(startDate: String, endDate: String) {
        compositeDisposable.addAll(paymentUseCase.myBusiness()
            .flatMapSingle { business ->
                paymentUseCase.eodPaymentsByDate(startDate, endDate)
                    .map { Pair(business, it) }
            }
            .standard()
            .subscribe { pair ->
                eodBusinessPaymentsPair.postValue(pair)
            })
    }

    /**
     * Each state emitted by fetchBusinessPayments for the business id is posted to opsState in
     * order.
     */
    fun fetchRemotePayments() {
        compositeDisposable.add(paymentUseCase.myBusiness()
            .flatMapPublisher {
                paymentUseCase.fetchBusinessPayments(it.id)
            }
            .standard(opsState)
            .subscribe {
                opsState.postValue(it)
            })
    }

    /**
     * Clearing disposes every subscription still held, including paymentDisposable, so no result
     * is posted after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
