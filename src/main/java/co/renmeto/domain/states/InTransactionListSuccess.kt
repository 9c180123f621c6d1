/*
 * Wallet state carrying a transaction list response from the network layer.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class InTransactionListSuccess(val data: NetworkResponses.TransactionListResponse) : WalletStates()
