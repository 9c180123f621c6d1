/*
 * Wallet state wrapping the network response that lists KYC document types.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class GetKYCDocumentTypeSuccess(val data: NetworkResponses.GetKYCDocumentTypeResponse) : WalletStates()
