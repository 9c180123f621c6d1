/*
 * OnlineOrderStates singleton with no payload; equality is identity of its single instance.
 */
package co.renmeto.domain.states

object OnlineOrderUpdated: OnlineOrderStates()
