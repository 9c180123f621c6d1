/*
 * Declares payment queries and settings. Local payments are read through Flowable streams for
 * paged lists and totals, a Maybe for a single payment and a Single for end-of-day data.
 * Remote-style actions report through DataStates, and the support ticket call returns a Single
 * that yields exactly one DataStates value or an error.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentUseCase {

    fun updateBusinessPaymentMethods(businessId: String,paymentOptions:String): Observable<DataStates>
    fun businessPaymentMethods(businessId: String): Observable<DataStates>
    fun pagedLocalPayments(paymentMethod: String,filterStatus: List<String>,filterStores: List<String>,startDate: String,endDate: String,limit: Int,offset:Int): Flowable<List<TractionPayment>>
    fun localPaymentsByDate(startDate: String,endDate: String,): Flowable<List<TractionPayment>>
    fun paymentById(paymentId: String): Maybe<TractionPayment>
    /**
     * businessAccount and businessAccountMaybe return the same element type. The Flowable can emit
     * repeatedly, while the Maybe gives at most one list and completes.
     */
    fun businessAccount(): Flowable<List<TractionBusinessAccount>>
    fun businessAccountMaybe(): Maybe<List<TractionBusinessAccount>>
    fun fetchBusinessPayments(businessId: String): Flowable<DataStates>
    fun createSupportTicket(lastName: String,email: String,subject: String,channel: String,description: String,priority: String,status: String): Single<DataStates>
    fun myBusiness(): Maybe<TractionBusiness>
    /**
     * Takes the same filters and paging values as pagedLocalPayments, with the first filter named
     * paymentChannel rather than paymentMethod. It returns a DoubleIntPair instead of a list.
     */
    fun totalPayments(
        paymentChannel: String,
        filterStatus: List<String>,
        filterStores: List<String>,
        startDate: String,
        endDate: String,
        limit: Int,
        offset: Int
    ): Flowable<DoubleIntPair>

    /**
     * A Single, so an end-of-day read yields exactly one list or an error.
     */
    fun eodPaymentsByDate(
        startDate: String,
        endDate: String
    ): Single<List<TractionPayment>>
}
