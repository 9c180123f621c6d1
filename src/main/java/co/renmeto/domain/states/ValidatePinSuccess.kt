/*
 * Wallet state wrapping a CreateNewPinResponse as its result payload.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class ValidatePinSuccess(val data: NetworkResponses.CreateNewPinResponse):WalletStates()
