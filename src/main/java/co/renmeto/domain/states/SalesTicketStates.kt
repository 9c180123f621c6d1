/*
 * Open base for sales ticket states, which passes null to the DataStates constructor.
 */
package co.renmeto.domain.states

open class SalesTicketStates : DataStates(null)
