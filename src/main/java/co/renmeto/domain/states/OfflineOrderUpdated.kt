/*
 * An OnlineOrderStates value holding only a message, empty by default.
 */
package co.renmeto.domain.states

data class OfflineOrderUpdated(val message: String = "") : OnlineOrderStates()
