/*
 * NotificationsStates singleton with no payload; only its type sets it apart from
 * NotificationSaved.
 */
package co.renmeto.domain.states

object NotificationsFetched: NotificationsStates()
