/*
 * Wallet state wrapping the wallet account detail response, compared by value.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class GetWalletDetailSuccess(val data: NetworkResponses.WalletAccountDetailResponse) : WalletStates()
