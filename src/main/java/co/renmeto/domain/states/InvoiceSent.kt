/*
 * Singleton invoice state carrying no data, shared as one instance.
 */
package co.renmeto.domain.states

object InvoiceSent : InvoiceStates()
