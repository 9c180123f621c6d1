/*
 * Wallet state that wraps the create-new-pin network response, which must not be null.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class CreatePinSuccess(val data: NetworkResponses.CreateNewPinResponse):
    WalletStates()
