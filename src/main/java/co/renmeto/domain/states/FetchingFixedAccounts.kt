/*
 * Singleton payment state with no payload, shared by every use.
 */
package co.renmeto.domain.states

object FetchingFixedAccounts : PaymentStates()
