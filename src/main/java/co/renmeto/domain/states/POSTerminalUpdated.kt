/*
 * SettingsStates singleton without data, matched by type alone.
 */
package co.renmeto.domain.states

object POSTerminalUpdated: SettingsStates()
