/*
 * Notification state that names the affected notification by id; two states with equal ids compare
 * equal.
 */
package co.renmeto.domain.states

data class notificationUpdated(val notificationId: String): TNotificationsStates()
