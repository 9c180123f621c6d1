/*
 * WalletStates case that wraps a BusinessWalletDetailsResponse from the network response model.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class MapVirtualAccountToWalletSuccess(val data: NetworkResponses.BusinessWalletDetailsResponse): WalletStates()
