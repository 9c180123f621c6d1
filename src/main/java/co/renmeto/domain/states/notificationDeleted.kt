/*
 * Notification state with no payload; as an object, every use shares one instance.
 */
package co.renmeto.domain.states

object notificationDeleted: TNotificationsStates()
