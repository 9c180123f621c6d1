/*
 * KYC state holding a network response whose payload type is String.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class ImageSaved(val data: NetworkResponses.Responses<String>) : KycStates()
