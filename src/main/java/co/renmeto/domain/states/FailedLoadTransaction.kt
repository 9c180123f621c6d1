/*
 * A WalletStates value holding a message; equal messages make equal instances.
 */
package co.renmeto.domain.states

data class FailedLoadTransaction(val message: String = "") : WalletStates()
