/*
 * Singleton invoice state with no payload, shared by every use.
 */
package co.renmeto.domain.states

object FulfilmentUpdated: InvoiceStates()
