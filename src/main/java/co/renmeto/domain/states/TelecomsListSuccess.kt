/*
 * Wallet state wrapping the network response that lists telecoms.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class TelecomsListSuccess(val data:NetworkResponses.GetTelecomsListResponse) : WalletStates()
