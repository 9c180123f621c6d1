/*
 * Wallet state that pairs a nullable beneficiary list with a bank list that must not be null; only
 * the beneficiaries may be missing.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionMyBeneficiary

data class BeneficiaryListSuccess(
    val beneficiaryList: List<TractionMyBeneficiary>?,
    val bankDetails: List<TractionBanks>,
): WalletStates()
