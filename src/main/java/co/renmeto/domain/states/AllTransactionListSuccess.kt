/*
 * Wallet state that wraps a transaction list response; equality and hashing follow that response.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class AllTransactionListSuccess(val data: NetworkResponses.TransactionListResponse):
    WalletStates()
