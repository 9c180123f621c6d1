/*
 * Wallet state that wraps the network response to a beneficiary deletion.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class DeleteBeneficiarySuccess(val data: NetworkResponses.DeleteBeneficiaryResponse) : WalletStates()
