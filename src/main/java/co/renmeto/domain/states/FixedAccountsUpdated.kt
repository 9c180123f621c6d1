/*
 * Singleton payment state with no payload, matched by identity in checks.
 */
package co.renmeto.domain.states

object FixedAccountsUpdated : PaymentStates()
