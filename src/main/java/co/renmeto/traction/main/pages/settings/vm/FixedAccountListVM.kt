/*
 * Backs a paged, searchable list of the business's fixed accounts. Creating the view model runs
 * fetchFixedAccount, which resolves the business and fetches its fixed accounts, posting
 * FetchingFixedAccounts first and then each emitted state to fixedAccountOps. fixedAccounts reads
 * one local page of 25 matching accounts and posts them to uiFields as fields built by
 * PaymentMethodFactory. Both calls put their subscriptions in one CompositeDisposable, which is
 * cleared in onCleared.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.domain.states.FetchingFixedAccounts
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.PaymentMethodUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.PaymentMethodFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FixedAccountListVM(
    private val paymentMethodUseCase: PaymentMethodUseCase
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData()
    val fixedAccountOps = SingleLiveDataEvent<DataStates>()
    /**
     * Holds the subscription for the current page query so that the next query can drop it.
     */
    var accountDispose: Disposable? = null

    fun fixedAccounts(searchQuery: String, currentPage: Int) {
        // The page size is fixed at 25, so page 0 starts at offset 0 and page 3 starts at offset
        // 75.
        val offset = currentPage * 25
        if (accountDispose != null) {
            // CompositeDisposable.remove also disposes the old subscription, so results from an
            // earlier query stop overwriting uiFields.
            compositeDisposable.remove(accountDispose!!)
        }
        accountDispose = paymentMethodUseCase.pagedLocalFixedAccounts(searchQuery, 25, offset)
            .standard()
            .subscribe {
                // Each emission replaces the whole list with the current page only, and pages are
                // not appended.
                uiFields.postValue(
                    PaymentMethodFactory.buildBusinessFixedAccounts(
                        it
                    )
                )
            }
        accountDispose?.let { compositeDisposable.add(it) }
    }

    fun fetchFixedAccount() {
        fixedAccountOps.postValue(FetchingFixedAccounts)
        compositeDisposable.addAll(
            paymentMethodUseCase.myBusiness()
                .flatMapObservable { paymentMethodUseCase.fetchBusinessFixedAccounts(it.id) }
                .standard(fixedAccountOps)
                .subscribe {
                    fixedAccountOps.postValue(it)
                }
        )
    }

    init {
        // The fetch starts as soon as the view model is built, before any observer is attached.
        fetchFixedAccount()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
