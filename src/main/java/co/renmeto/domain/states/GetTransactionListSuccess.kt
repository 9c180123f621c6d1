/*
 * Wallet state wrapping the transaction list response, compared by value.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class GetTransactionListSuccess(val data: NetworkResponses.TransactionResponse) : WalletStates()
