/*
 * WalletStates result wrapping a GetPurchasePlanResponse, the same type that
 * PurchaseAirTimeSuccess carries.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class PurchaseMobileDataSuccess(val data: NetworkResponses.GetPurchasePlanResponse) : WalletStates()
