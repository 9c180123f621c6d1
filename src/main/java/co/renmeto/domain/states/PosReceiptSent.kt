/*
 * A POSStates value carrying a message string, empty unless one is passed.
 */
package co.renmeto.domain.states

data class PosReceiptSent(val message: String = "") : POSStates()
