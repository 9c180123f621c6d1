/*
 * Open base under DataStates, extended by every wallet success state in these files.
 */
package co.renmeto.domain.states

open class WalletStates : DataStates()
