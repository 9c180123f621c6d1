/*
 * CustomerStates singleton with no fields; only its type sets it apart from OfflineCustomerSaved.
 */
package co.renmeto.domain.states

object OfflineCustomerSynced : CustomerStates()
