/*
 * Declares payment method and fixed account operations. Creating accounts and reading or updating
 * payment methods return an Observable of DataStates, and stored fixed accounts are paged through
 * a Flowable.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionFixedAccount
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface PaymentMethodUseCase {
    fun myBusiness() : Maybe<TractionBusiness>
    fun createFixedAccount(businessId: String,acctName: String,storeId:String): Observable<DataStates>
    fun businessPaymentMethods(businessId: String): Observable<DataStates>
    /**
     * paymentOptions is a single String rather than a list.
     */
    fun updateBusinessPaymentMethods(businessId: String,paymentOptions:String): Observable<DataStates>
    fun fetchBusinessFixedAccounts(businessId: String): Observable<DataStates>
    /**
     * filterText is nullable, so callers can page without any filter, using limit and offset.
     */
    fun pagedLocalFixedAccounts(
        filterText: String?,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionFixedAccount>>
}
