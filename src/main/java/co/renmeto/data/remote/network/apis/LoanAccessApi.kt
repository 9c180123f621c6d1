/*
 * Declares one parameterless Retrofit call that fetches loan eligibility as an RxJava Observable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import io.reactivex.Observable
import retrofit2.http.GET

interface LoanAccessApi {

    @GET("/v1/loan/eligibility")
    fun fetchLoanAccessEligibility(): Observable<NetworkResponses.LoanAccessResponse>

}
