/*
 * Payload-free POSStates singleton shared by every reference.
 */
package co.renmeto.domain.states

object SalesUpdated : POSStates()
