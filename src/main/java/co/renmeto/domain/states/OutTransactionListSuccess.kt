/*
 * WalletStates case that wraps a TransactionListResponse from the network response model.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class OutTransactionListSuccess(val data: NetworkResponses.TransactionListResponse): WalletStates()
