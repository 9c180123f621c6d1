/*
 * Wallet state carrying the network response returned by a beneficiary search.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class SearchBeneficiarySuccess(val data: NetworkResponses.SearchBeneficiaryDataResponse) : WalletStates()
