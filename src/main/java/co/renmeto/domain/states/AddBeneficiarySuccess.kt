/*
 * Wallet state that carries the add-beneficiary network response; data class equality compares
 * that response.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.response.NetworkResponses

data class AddBeneficiarySuccess(val data: NetworkResponses.AddBeneficiaryResponse):
    WalletStates()
