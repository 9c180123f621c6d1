/*
 * Wallet state wrapping the response from creating a wallet fixed account.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class WalletFixedAccountSuccess(val data: NetworkResponses.CreateWalletFixedAccountResponse) : WalletStates()
