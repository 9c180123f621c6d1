/*
 * Auth state wrapping a GUserResponse, with value equality from the data class.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class GUserDetail(val data: NetworkResponses.GUserResponse) : AuthStates()
