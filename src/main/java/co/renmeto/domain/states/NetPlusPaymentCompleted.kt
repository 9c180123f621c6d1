/*
 * TMSStates case that holds a transaction as one plain String and compares by its value.
 */
package co.renmeto.domain.states

data class NetPlusPaymentCompleted(val transaction: String) : TMSStates()
