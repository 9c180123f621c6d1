/*
 * Declares loan eligibility access: one call returns an Observable of DataStates and the other an
 * Observable of TractionLoanEligibility.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionLoanEligibility
import co.renmeto.domain.states.DataStates

import io.reactivex.Observable

interface LoanAccessUseCase {
    fun fetchLoanEligibility():Observable<DataStates>
    fun localLoanEligibility(): Observable<TractionLoanEligibility>
}
