/*
 * Wallet state wrapping the response from creating a virtual account.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class WalletCreatedSuccess(val data: NetworkResponses.CreateVirtualAccountResponse) : WalletStates()
