/*
 * Wallet state that holds a nullable Double, so null is a separate, allowed value.
 */
package co.renmeto.domain.states

data class BusinessWalletFetched(val data: Double?): WalletStates()
