/*
 * Backs the payouts screen in the same pattern. Creation posts a fetching state and starts a
 * remote payout sync whose states go to opsState. payoutView pages through payouts and posts their
 * list fields and the pending total. All subscriptions share one CompositeDisposable that
 * onCleared clears, and paymentDisposable keeps only the latest paged query so that a new query
 * replaces it.
 */
package co.renmeto.traction.main.pages.payments.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FetchingBusinessPayments
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.PayoutUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.PaymentFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PayoutVM(private val paymentUseCase: PaymentUseCase, private val payoutUseCase: PayoutUseCase): ViewModel() {

    private var paymentDisposable: Disposable? = null
    /**
     * A MediatorLiveData keeps its last posted list, so an observer that attaches later still
     * receives the current page.
     */
    val uiFields = MediatorLiveData<List<UIField>>()
    private val compositeDisposable = CompositeDisposable()
    val opsState = SingleLiveDataEvent<DataStates>()
    val totalPendingPayouts = SingleLiveDataEvent<Double>()

    init {
        // Fetching data
        opsState.postValue(FetchingBusinessPayments)

        fetchRemotePayouts()
    }

    /**
     * With 25 rows a page, page 1 starts at offset 25.
     */
    fun payoutView(amountPaid: String, filterPaymentStatus: List<String>, startDate: String, endDate: String, currentPage: Int) {
        val offset = currentPage * 25

        paymentDisposable?.let { compositeDisposable.remove(it) }

        // The total is requested without a limit or offset, so the same filters give the same
        // total on every page; only the list changes with currentPage.
        paymentDisposable = payoutUseCase.pagedLocalPayouts(amountPaid, filterPaymentStatus, startDate, endDate, 25, offset)
            .flatMap { payoutUseCase.totalPendingPayouts(amountPaid, filterPaymentStatus, startDate, endDate).map { total ->  Pair(it, total) } }
            .standard()
            .subscribe {
                totalPendingPayouts.postValue(it.second.totalAmount)
                uiFields.postValue(PaymentFactory.buildPayouts(it.first))
            }.also { compositeDisposable.add(it) }
    }

    fun fetchRemotePayouts() {
        compositeDisposable.add(payoutUseCase.myBusiness()
            .flatMapPublisher {
                payoutUseCase.fetchBusinessPayouts(it.id)
            }
            .standard(opsState)
            .subscribe {
                opsState.postValue(it)
            })
    }

    /**
     * Disposes every held subscription before the ViewModel is released.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
