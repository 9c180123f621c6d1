/*
 * Singleton sales ticket state without payload, sibling of TicketSaved and TicketDeleted.
 */
package co.renmeto.domain.states

object TicketUpdated : SalesTicketStates()
