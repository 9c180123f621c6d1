/*
 * Declares payout queries. Paged payouts and a pending total are Flowable streams over the same
 * filters, a single payout comes back as a Maybe, and fetchBusinessPayouts reports through a
 * Flowable of DataStates.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayout
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe

interface PayoutUseCase {
    fun myBusiness() : Maybe<TractionBusiness>
    fun pagedLocalPayouts(amountPaid: String, filterStatus: List<String>, startDate: String, endDate: String, limit: Int, offset:Int): Flowable<List<TractionPayout>>
    /**
     * Same filters as pagedLocalPayouts without limit and offset, returning one DoubleIntPair
     * instead of a list.
     */
    fun totalPendingPayouts(
        amountPaid: String,
        filterStatus: List<String>,
        startDate: String,
        endDate: String
    ): Flowable<DoubleIntPair>
    fun payoutById(payoutId: String): Maybe<TractionPayout>
    fun fetchBusinessPayouts(businessId: String): Flowable<DataStates>
}
