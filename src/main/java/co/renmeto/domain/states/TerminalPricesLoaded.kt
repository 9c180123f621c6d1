/*
 * Singleton request-terminal state with no payload, matched by identity or type check.
 */
package co.renmeto.domain.states

object TerminalPricesLoaded:RequestTerminalStates()
