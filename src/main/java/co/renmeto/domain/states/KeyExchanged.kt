/*
 * Singleton state derived from TMSStates with no payload, held as one shared instance.
 */
package co.renmeto.domain.states

object KeyExchanged : TMSStates()
