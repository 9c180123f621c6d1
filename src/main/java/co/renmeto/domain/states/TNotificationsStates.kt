/*
 * Open base type under DataStates for the TNotificationsStates family of states.
 */
package co.renmeto.domain.states

open class TNotificationsStates : DataStates()
