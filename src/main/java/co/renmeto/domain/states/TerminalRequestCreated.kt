/*
 * Singleton request-terminal state without payload, sibling of TerminalPricesLoaded.
 */
package co.renmeto.domain.states

object TerminalRequestCreated:RequestTerminalStates()
