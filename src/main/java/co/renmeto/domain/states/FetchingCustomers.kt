/*
 * Singleton customer state with no payload, matched by identity in checks.
 */
package co.renmeto.domain.states

object FetchingCustomers : CustomerStates()
