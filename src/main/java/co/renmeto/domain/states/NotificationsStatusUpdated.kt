/*
 * NotificationsStates singleton with no payload, so receivers learn nothing beyond its type.
 */
package co.renmeto.domain.states

object NotificationsStatusUpdated: NotificationsStates()
