/*
 * Singleton sales ticket state with no payload, sibling of TicketDeleted.
 */
package co.renmeto.domain.states

object TicketSaved : SalesTicketStates()
