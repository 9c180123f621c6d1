/*
 * Wallet state wrapping the network response for a data plan request.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class GetDataPlanSuccess(val data: NetworkResponses.GetDataPlanResponse) : WalletStates()
