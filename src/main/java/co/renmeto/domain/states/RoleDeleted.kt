/*
 * Field-less SettingsStates singleton that receivers match by identity.
 */
package co.renmeto.domain.states

object RoleDeleted : SettingsStates()
