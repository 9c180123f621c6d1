/*
 * Singleton payment state with no payload, so matching is by identity.
 */
package co.renmeto.domain.states

object SupportTicketCreated:PaymentStates()
