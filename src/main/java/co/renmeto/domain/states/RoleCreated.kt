/*
 * Payload-free SettingsStates singleton, so one instance covers every emission.
 */
package co.renmeto.domain.states

object RoleCreated : SettingsStates()
