/*
 * KYC state that carries a nullable bank list, so null is a different case from an empty list.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionBanks

data class BanksFetched(val banks: List<TractionBanks>?): KycStates()
