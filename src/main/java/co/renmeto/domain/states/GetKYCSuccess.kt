/*
 * Wallet state wrapping the KYC document response, compared by value.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class GetKYCSuccess(val data: NetworkResponses.GetKYCDocumentResponse) : WalletStates()
