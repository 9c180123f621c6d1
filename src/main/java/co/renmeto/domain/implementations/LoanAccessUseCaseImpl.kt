/*
 * Exposes the stored loan eligibility as a repository stream and refreshes it remotely. The
 * refresh call passes through retryAuth, then its status flag maps to the LoanEligibility marker
 * or to FailedOperation with the response message.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.repository.LoanAccessRepository
import co.renmeto.data.room.objects.TractionLoanEligibility
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.LoanEligibility
import co.renmeto.domain.useCases.LoanAccessUseCase

import io.reactivex.Observable

class LoanAccessUseCaseImpl(
    private val loanAccessRepository: LoanAccessRepository = LoanAccessRepository()
) : LoanAccessUseCase {
    override fun localLoanEligibility(): Observable<TractionLoanEligibility> {
        return loanAccessRepository.localEligibility()
    }

    override fun fetchLoanEligibility(): Observable<DataStates> {
        // Success emits only the marker; the eligibility values themselves come from
        // localLoanEligibility.
        return loanAccessRepository.fetchLoanAccessEligibility().retryAuth().map {
            if (it.status) LoanEligibility else FailedOperation(it.message)
        }
    }

}
