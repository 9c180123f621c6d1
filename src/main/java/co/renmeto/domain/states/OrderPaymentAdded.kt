/*
 * OnlineOrderStates singleton with no fields, matched by type alone.
 */
package co.renmeto.domain.states

object OrderPaymentAdded: OnlineOrderStates()
