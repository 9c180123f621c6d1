/*
 * Sales ticket state carrying the loaded tickets as a nullable list.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionSalesTicket

data class TicketLoaded(val tickets: List<TractionSalesTicket>?): SalesTicketStates()
