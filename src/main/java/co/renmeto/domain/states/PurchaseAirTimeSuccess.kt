/*
 * WalletStates result that wraps a single GetPurchasePlanResponse value.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class PurchaseAirTimeSuccess(val data: NetworkResponses.GetPurchasePlanResponse) : WalletStates()
