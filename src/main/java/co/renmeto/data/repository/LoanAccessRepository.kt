/*
 * Fetches the business's loan-access eligibility from the API and copies each successful result
 * into Room. localEligibility exposes that stored copy. The save runs inside doOnNext, so it
 * happens only on subscription and before subscribers see the response.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.LoanAccessApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionLoanEligibility

import io.reactivex.Observable

class LoanAccessRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: LoanAccessApi = ApiClient.retrofit.create(LoanAccessApi::class.java)
) {

    fun fetchLoanAccessEligibility(): Observable<NetworkResponses.LoanAccessResponse> {
        return api.fetchLoanAccessEligibility()
            .doOnNext {
                // A failed status or null data leaves the stored eligibility untouched.
                if (it.status)
                    it.data?.let { data ->
                        saveLoanEligibility(data)
                    }
            }
    }

    fun localEligibility(): Observable<TractionLoanEligibility> {
        return tractionDb.loanEligibilityDao().loanEligibility()
    }

    private fun saveLoanEligibility(eligibility: ResponseData.LoanAccess.LoanAccessResponse) {
        // The arguments are positional, so their order must match the TractionLoanEligibility
        // constructor: id, membership info, KYC, transaction count, total transaction value,
        // wallet, then eligible.
        tractionDb.loanEligibilityDao().create(
            TractionLoanEligibility(
                eligibility.id,
                eligibility.membershipInfo,
                eligibility.kyc,
                eligibility.transactionsCount,
                eligibility.transactionsTotalValue,
                eligibility.wallet,
                eligibility.eligible
            )
        )
    }
}
