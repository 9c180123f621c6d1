/*
 * KYC state carrying a CreateNewPinResponse from the network response models.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class KycWalletPinValidated(val data: NetworkResponses.CreateNewPinResponse) : KycStates()
