/*
 * Turns payout calls on PayoutRepository into DataStates or local data streams. The payout fetch
 * goes through retryAuth, and its status flag is then mapped to BusinessPayoutUpdated or to
 * FailedOperation with the server message. Totals, pages and single-payout lookups are passed
 * straight from the repository.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.repository.PayoutRepository
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayout
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.BusinessPayoutUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.PayoutUseCase

import io.reactivex.Flowable
import io.reactivex.Maybe

class PayoutUseCaseImpl(
    private val payoutRepository: PayoutRepository = PayoutRepository()
) : PayoutUseCase {

    override fun myBusiness(): Maybe<TractionBusiness> {
        return payoutRepository.myBusiness()
    }

    override fun fetchBusinessPayouts(businessId: String): Flowable<DataStates> {
        return payoutRepository
            .businessPayouts(businessId)
            .retryAuth()
            .map { response ->
                when (response.status) {
                    true -> BusinessPayoutUpdated
                    else -> FailedOperation(response.message)
                }
            }
    }

    override fun totalPendingPayouts(
        amountPaid: String, filterStatus: List<String>,
        startDate: String, endDate: String
    ): Flowable<DoubleIntPair> {
        // Returns the repository's total-and-count pair for the same filters that
        // pagedLocalPayouts takes, with no paging applied.
        return payoutRepository.totalPendingPayoutsWithCount(amountPaid, filterStatus, startDate, endDate)
    }

    override fun pagedLocalPayouts(
        amountPaid: String, filterStatus: List<String>,
        startDate: String, endDate: String, limit: Int, offset: Int
    ): Flowable<List<TractionPayout>> {
        // limit and offset pick the page. For example, limit 10 with offset 20 asks for the third
        // page of ten.
        return payoutRepository.pagedBusinessPayouts(
            amountPaid, filterStatus,
            startDate, endDate, limit, offset
        )
    }

    override fun payoutById(payoutId: String): Maybe<TractionPayout> {
        return payoutRepository.businessPayoutById(payoutId)
    }
}
