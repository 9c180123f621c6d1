/*
 * Singleton invoice state with no payload, shared as one instance.
 */
package co.renmeto.domain.states

object InvoicesFetched : InvoiceStates()
