/*
 * NotificationsStates singleton with no fields, so identity checks and when-branches can match it
 * directly.
 */
package co.renmeto.domain.states

object NotificationSaved: NotificationsStates()
