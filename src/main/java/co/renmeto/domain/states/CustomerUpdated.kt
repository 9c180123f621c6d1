/*
 * Singleton customer state with no payload; every use shares the one instance.
 */
package co.renmeto.domain.states

object CustomerUpdated: CustomerStates()
