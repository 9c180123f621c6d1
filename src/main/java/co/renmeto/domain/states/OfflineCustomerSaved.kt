/*
 * CustomerStates singleton with no fields, matched by type alone.
 */
package co.renmeto.domain.states

object OfflineCustomerSaved : CustomerStates()
