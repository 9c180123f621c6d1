/*
 * Payload-free TNotificationsStates singleton shared by every reference.
 */
package co.renmeto.domain.states

object PushTokenRegistered : TNotificationsStates()
