/*
 * Open base type under DataStates, extended here by TerminalProvidersLoaded.
 */
package co.renmeto.domain.states

open class SettingsStates:DataStates()
