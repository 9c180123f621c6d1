/*
 * Wallet state carrying a nullable list of wallet transactions.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.WalletTransaction

data class WalletTransactionSuccess(val data: List<WalletTransaction>?) : WalletStates()
