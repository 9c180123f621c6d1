/*
 * CustomerStates singleton with no payload, shared as one instance.
 */
package co.renmeto.domain.states

object CustomerCreated: CustomerStates()
