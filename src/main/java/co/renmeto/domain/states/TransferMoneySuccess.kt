/*
 * Wallet state wrapping the network response of a money transfer.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class TransferMoneySuccess(val data:NetworkResponses.TransferMoneyResponse) : WalletStates()
