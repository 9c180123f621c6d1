/*
 * Singleton online order state with no payload, matched by identity.
 */
package co.renmeto.domain.states

object FetchingOrders : OnlineOrderStates()
