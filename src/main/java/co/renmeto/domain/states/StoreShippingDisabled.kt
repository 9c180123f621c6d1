/*
 * Singleton online order state with no payload; every emission shares one instance.
 */
package co.renmeto.domain.states

object StoreShippingDisabled : OnlineOrderStates()
