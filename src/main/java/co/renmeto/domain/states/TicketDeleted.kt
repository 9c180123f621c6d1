/*
 * Singleton sales ticket state with no payload, matched by identity.
 */
package co.renmeto.domain.states

object TicketDeleted : SalesTicketStates()
