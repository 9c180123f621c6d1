/*
 * Open base for the notification cases, so they can be handled as DataStates.
 */
package co.renmeto.domain.states

open class NotificationsStates: DataStates()
